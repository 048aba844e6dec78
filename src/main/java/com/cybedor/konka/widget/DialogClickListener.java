package com.cybedor.konka.widget;

/**
 * Callback of a ConfirmDialog: a button (which = DialogInterface.BUTTON_POSITIVE/NEGATIVE, data
 * null) or a list row (which = position, data = the row's text).
 */
public interface DialogClickListener {

    /**
     * Button values are negative and row positions are zero or more, so which alone tells them
     * apart.
     */
    void onClick(ConfirmDialog dialog, int which, Object data);
}
