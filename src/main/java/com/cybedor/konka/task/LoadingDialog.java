/*
 * Keeps one app-wide loading dialog in a static field. show replaces any current dialog with a new
 * full-window one showing the message. dismiss closes the dialog and forgets it.
 * setOnDismissListener attaches to whichever dialog is current.
 */
package com.cybedor.konka.task;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybedor.konka.R;

/**
 * Description: LoadingDialog<BR>
 * 联网加载对话框<BR>
 * 
 */
public class LoadingDialog {
	private static Dialog dialog;

	/** 
	 * 隐藏dialog 
	 */
	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			// The field is cleared after dismissing so that a later setOnDismissListener cannot
			// reach a closed dialog.
			dialog = null;
		}
	}
	
	/** 
	 * 显示dialog 
	 */
	public static void show(Context context, String message, boolean cancelable) {
		// Replacing a dialog that is still showing dismisses it, which also fires any dismiss
		// listener set on it.
		if (dialog != null) {
			if (dialog.isShowing())
				dialog.dismiss();
			dialog = null;
		}

		dialog = new Dialog(context, R.style.loading_dialog);
		View view = View.inflate(context, R.layout.loading_dialog,null);
		
		TextView text = (TextView) view.findViewById(R.id.tv_text);
		text.setText(message);
		dialog.setContentView(view);

		//set window params  
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		//fill the whole window
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		dialog.getWindow().setAttributes(params);
		
		dialog.setCancelable(cancelable);
		dialog.show();

	}
	/**
	 * 设置当对话框取消时的监听事件
	 * @param listener DialogInterface.OnDismissListener
	 */
	public static void  setOnDismissListener(DialogInterface.OnDismissListener listener){
		// This does nothing when no dialog is current, for example after dismiss or before the
		// first show.
		if(dialog!=null){
			dialog.setOnDismissListener(listener);
		}
	}
}
