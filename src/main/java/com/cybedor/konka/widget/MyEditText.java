/*
 * An EditText that reports the paste command from its text context menu to a listener instead of
 * pasting. Every other menu item goes to the normal EditText handling.
 */
package com.cybedor.konka.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cybedor.konka.interf.OnRefreshListener;
import com.cybedor.konka.util.CrashLogger;

public class MyEditText extends EditText {
    
    public MyEditText(Context context) {
        super(context);
    }
    
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Optional; while it is null, a paste is only traced.
     */
    private OnRefreshListener clipboardListener;
    
    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean result;
        switch (id) {
            case android.R.id.paste:
                CrashLogger.trace("粘贴===================================》");
                if (clipboardListener != null) {
                    clipboardListener.onRefresh();
                }
                // The superclass is not called, so no clipboard text is inserted here, and false
                // reports the item as not handled; only the listener gets to act on the paste.
                result = false;
                break;
            default:
                result = super.onTextContextMenuItem(id);
                break;
        }
        return result;
    }
    
    public void setOnClipboardListener(
            OnRefreshListener listener) {
        this.clipboardListener = listener;
    }
    
}
