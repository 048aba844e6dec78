/*
 * Builds a title-less Dialog from dialog_confirm_view and exposes setters that each fill and
 * reveal one part; any part never set keeps the visibility the layout gives it. Buttons and list
 * rows both report through DialogClickListener and pass the dialog itself, so the listener decides
 * whether to dismiss. Title, message, list and custom view can be combined, and hideButtons
 * removes the whole button bar.
 */
package com.cybedor.konka.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;

/**
 * 确认对话框: title, message, a list or a custom view, and a cancel and a confirm button. A button
 * shows only once it is given a listener; the listeners dismiss the dialog themselves.
 */
public class ConfirmDialog extends Dialog {

    private TextView titleText;

    private TextView messageText;

    private ListView listView;

    private FrameLayout customLayout;

    private View buttonBar;

    private Button confirmButton;

    private Button cancelButton;

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_view);
        titleText = (TextView) findViewById(R.id.confirm_dialog_title);
        messageText = (TextView) findViewById(R.id.confirm_dialog_message);
        listView = (ListView) findViewById(R.id.confirm_dialog_list);
        customLayout = (FrameLayout) findViewById(R.id.confirm_dialog_custom);
        buttonBar = findViewById(R.id.confirm_dialog_buttons);
        confirmButton = (Button) findViewById(R.id.confirm_dialog_confirm);
        cancelButton = (Button) findViewById(R.id.confirm_dialog_cancel);
    }

    /**
     * Overrides Dialog.setTitle to write into the layout's own title view, since the window title
     * bar was removed.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
    }

    public void setConfirmListener(DialogClickListener listener) {
        bindButton(confirmButton, DialogInterface.BUTTON_POSITIVE, listener);
    }

    public void setCancelListener(DialogClickListener listener) {
        bindButton(cancelButton, DialogInterface.BUTTON_NEGATIVE, listener);
    }

    public void setConfirmButton(String text, DialogClickListener listener) {
        confirmButton.setText(text);
        bindButton(confirmButton, DialogInterface.BUTTON_POSITIVE, listener);
    }

    public void setCancelButton(String text, DialogClickListener listener) {
        cancelButton.setText(text);
        bindButton(cancelButton, DialogInterface.BUTTON_NEGATIVE, listener);
    }

    /**
     * Shows the button and forwards each click with the DialogInterface constant for its role and
     * null data. The listener is called without a null check, so it must not be null. Binding the
     * same button again replaces its earlier listener.
     */
    private void bindButton(Button button, final int which, final DialogClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(ConfirmDialog.this, which, null);
            }
        });
    }

    public void setItems(String[] items, DialogClickListener listener) {
        bindList(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items), items, listener);
    }

    /**
     * A checked value below 0 leaves every row unchecked; otherwise that row starts marked.
     */
    public void setSingleChoiceItems(String[] items, int checked, DialogClickListener listener) {
        bindList(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, items), items, listener);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
    }

    /**
     * A row click passes its position as which and its string as data: tapping the third of
     * {"A","B","C"} gives 2 and "C". Positions start at 0, while BUTTON_POSITIVE and
     * BUTTON_NEGATIVE are negative, so one shared listener can tell rows from buttons.
     */
    private void bindList(ArrayAdapter<String> adapter, final String[] items, final DialogClickListener listener) {
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onClick(ConfirmDialog.this, position, items[position]);
            }
        });
    }

    /**
     * Clears the container first, so a second call replaces the earlier view instead of stacking
     * under it.
     */
    public void setCustomView(View view) {
        customLayout.removeAllViews();
        customLayout.addView(view);
        customLayout.setVisibility(View.VISIBLE);
    }

    public void hideButtons() {
        // GONE hides both buttons together and frees their space, even buttons made visible by a
        // listener setter.
        buttonBar.setVisibility(View.GONE);
    }
}
