/*
 * Builds and shows the app's dialogs; every method except the native date picker uses
 * ConfirmDialog. Each static method sets a title, message or items and wires listener classes from
 * this package that act on the user's choice. Several flows depend on the item order in string
 * arrays or on the forced flag in AppUpdateBean. The photo, video, update and exit listeners can
 * cast the context to Activity, so callers must pass an Activity there.
 */
package com.cybedor.konka.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.AppUpdateBean;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;
import com.cybedor.konka.widget.wheel.CustomAccurateWheel;

import java.util.Calendar;

/**
 * 对话框助手<br/>
 *
 */
public class DialogHelper {

	/**
	 * 显示弹出选择框
	 *
	 * @param context activity上下文
	 */
	public static void showPhotoPickDialog(Context context) {
		// PhotoPickListener treats index 0 as the camera and index 1 as the album, so this array's
		// order must match.
		String[] items = context.getResources().getStringArray(R.array.select_image);

		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setTitle(context.getString(R.string.dialog_select_image_title));
		// The listener casts this context to Activity to start the camera.
		dialog.setItems(items, new PhotoPickListener(context));
		dialog.show();
	}



	/**
	 * 显示时间选择框
	 *
	 *
	 * @param context 上下文
	 * @param textView 需要显示日期的输入框
	 */
	
	public static void showTimePickerDialog(Context context, final TextView textView) {
		final ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		// The built-in buttons are hidden; the layout's own confirm button closes the dialog
		// instead.
		dialog.hideButtons();

		View diaView = View.inflate(context, R.layout.fragment_date_picker_dialog, null);
		final CustomAccurateWheel wheel = (CustomAccurateWheel)diaView.findViewById(R.id.date_picker);
		// Only the date wheels stay visible, matching the yyyy-MM-dd text the listeners write.
		wheel.hourWheel.setVisibility(View.GONE);
		wheel.minuteWheel.setVisibility(View.GONE);
		wheel.secondWheel.setVisibility(View.GONE);
		Button btnConfirm = (Button)diaView.findViewById(R.id.btn_confirm_date);

		// The field is rewritten on every wheel change, on confirm and on dismissal, so it tracks
		// the wheel while the dialog is open.
		wheel.setTimeChangeListener(new TimePickerWheelListener(textView, wheel));
		btnConfirm.setOnClickListener(new DateConfirmListener(textView, wheel, dialog));
		dialog.setOnDismissListener(new DateDismissListener(textView, wheel));

		dialog.setCustomView(diaView);
		dialog.show();
	}


	/**
	 * 显示更新对话框
	 *
	 * @param context    activity的上下文
	 * @param updateInfo 更新信息
	 */
	public static void showUpdateDialog(Context context, final AppUpdateBean updateInfo) {
		final ConfirmDialog dialog = new ConfirmDialog(context);
		// Not cancelable: the user must answer through a button.
		dialog.setCancelable(false);

		// Any version string that differs from the running one counts as an update, not only a
		// higher one. A null updateInfo shows the up-to-date message.
		if (updateInfo != null && !updateInfo.getVersion().equals(AccountUtils.getVersionName())) {
			String title = context.getString(R.string.activity_setting_update_hasnew);
			String message = updateInfo.getNote();
			// The same "1" flag makes the confirm listener finish the activity and the cancel
			// listener open MainActivity.
			if (updateInfo.getIsSure().equals("1")) {//强制更新
				title = context.getString(R.string.activity_setting_update_force);
			}
			// A null or empty note falls back to the generic update text.
			if (message == null || message.equals("")) {
				message = context.getString(R.string.activity_setting_update_common);
			}

			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.setConfirmListener(new UpdateConfirmListener(context, updateInfo));
			dialog.setCancelListener(new UpdateCancelListener(updateInfo, context));
		} else {
			dialog.setTitle(context.getString(R.string.activity_setting_update_isnew));
			dialog.setMessage(context.getString(R.string.hint_not_update));
			// There is nothing to install, so confirm only dismisses.
			dialog.setConfirmListener(new NoopDismissListener());
		}
		dialog.show();
	}


	/**
	 * 显示日期选择框
	 *
	 * @param context 上下文
	 * @param date 指定的日期，格式 yyyy-MM-dd
	 * @param callback 用户选择的结果
	 */
	public static void showDatePickerDialog(Context context, String date, DatePickerDialog.OnDateSetListener callback) {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);

		// A null or empty date falls back to today.
		if (TextUtils.isEmpty(date)) {
			Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DATE);
		} else {
			String[] dates = date.split("-");
			// Text that does not split into exactly three parts also means today. Three parts that
			// are not numbers throw NumberFormatException.
			if (dates.length != 3) {
				Calendar c = Calendar.getInstance();
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				day = c.get(Calendar.DATE);
			} else {
				year = Integer.parseInt(dates[0]);
				// The month in the text is one-based and the picker's is zero-based, so 03 becomes
				// 2.
				month = Integer.parseInt(dates[1]) - 1;
				day = Integer.parseInt(dates[2]);
			}
		}

		DatePickerDialog dialog = new DatePickerDialog(context, callback, year, month, day);
		dialog.show();
	}

	/**
	 * 显示日期选择框
	 *
	 * @param context 上下文
	 * @param date 指定的日期，格式 yyyy-MM-dd
	 * @param callback 用户选择的结果
	 */
	public static void showDatePickerWithCallback(Context context, String date, DialogClickListener callback) {
		// Wraps the callback so it receives the chosen date as a yyyy-MM-dd string instead of
		// separate fields.
		showDatePickerDialog(context, date, new DatePickedListener(callback));
	}

	/**
	 * 显示消息提示窗口, 确定后回调
	 *
	 * @param context 应用context
	 * @param message 提示的消息内容
	 * @param callback 用户点击之后的回调
	 */
	public static void showMessageDialog(Context context, String title, String message, DialogClickListener callback) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		// A null or empty title falls back to the app name; showConfirmDialog and
		// showMessageWithButton apply the same rule.
		if (! TextUtils.isEmpty(title)) {
			dialog.setTitle(title);
		} else {
			dialog.setTitle(context.getString(R.string.app_name));
		}
		dialog.setMessage(message);
		dialog.setConfirmListener(callback);
		// Cancel only closes the dialog; the caller's callback handles confirm alone.
		dialog.setCancelListener(new CloseDialogListener());
		dialog.show();
	}

	/**
	 * 显示消息确认窗口
	 *
	 * @param context 应用context
	 * @param message 提示的消息内容
	 * @param okCallback 用户点击确定之后的回调
	 * @param cancelCallback 用户点击取消之后的回调
	 */
	public static void showConfirmDialog(Context context, String title, String message, DialogClickListener okCallback, DialogClickListener cancelCallback) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		if (! TextUtils.isEmpty(title)) {
			dialog.setTitle(title);
		} else {
			dialog.setTitle(context.getString(R.string.app_name));
		}
		dialog.setMessage(message);
		dialog.setConfirmListener(okCallback);
		dialog.setCancelListener(cancelCallback);
		dialog.show();
	}

	/**
	 * 显示单选列表框
	 *
	 * @param context 应用context
	 * @param callback 用户点击之后的回调
	 */
	public static void showSingleChoiceDialog(Context context, String title, String value, String[] items, DialogClickListener callback) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		// checked stays -1 when value matches no item, including a null value, which leaves
		// nothing preselected. If items repeat, the first match is selected.
		int checked = -1;
		for (int i = 0; i < items.length; i ++) {
			if (items[i].equals(value)) {
				checked = i;
				break;
			}
		}
		dialog.setTitle(title);
		dialog.setSingleChoiceItems(items, checked, callback);
		dialog.show();
	}

	/**
	 * 显示单选列表框
	 *
	 * @param context 应用context
	 * @param callback 用户点击之后的回调
	 */
	public static void showSingleChoiceDialogByValue(Context context, String value, String[] items, DialogClickListener callback) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		int checked = -1;
		for (int i = 0; i < items.length; i ++) {
			if (items[i].equals(value)) {
				checked = i;
				break;
			}
		}
		// Same as showSingleChoiceDialog, but no title is set.
		dialog.setSingleChoiceItems(items, checked, callback);
		dialog.show();
	}

	/**
	 * 跳转到登陆页面
	 *
	 * @param context activity上下文
	 * @param newTask true:创建新的任务  false:当前任务
	 */
	public static void showLoginDialog(Context context, boolean newTask) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setTitle(context.getString(R.string.app_name));
		dialog.setMessage(context.getString(R.string.hint_need_login));

		Bundle bundle = new Bundle();
		// The bundle carries false under the key named by R.string.intent_key_islogin.
		bundle.putBoolean(context.getString(R.string.intent_key_islogin), false);
		// The listener picks EverLoginActivity when a saved account name exists and LoginActivity
		// otherwise.
		dialog.setConfirmListener(new LoginRedirectListener(newTask, context, bundle));
		dialog.show();
	}

	/**
	 * 显示列表选择框
	 *
	 * @param context 上下文
	 * @param items 选项
	 * @param callback 用户点击之后的回调
	 */
	public static void showListDialog(Context context, String[] items, DialogClickListener callback) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setTitle(context.getString(R.string.hint_select_oper));
		dialog.setItems(items, callback);
		dialog.show();
	}


	/**
	 * 显示弹出选择框
	 *
	 * @param context activity上下文
	 */
	public static void showVideoPickDialog(Context context) {
		// VideoPickListener treats index 0 as in-app recording and index 1 as picking an existing
		// video.
		String[] items = context.getResources().getStringArray(R.array.select_video);

		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setTitle(context.getString(R.string.dialog_select_video_title));
		dialog.setItems(items, new VideoPickListener(context));
		dialog.show();
	}

	/**
	 * 显示选择对话框
	 *
	 * @param context 上下文
	 * @param message 消息内容
	 * @param callback 确定或者取消的回调
	 */
	public static void showOkCancelDialog(Context context, String message, DialogClickListener callback) {
		ConfirmDialog confirmDialog = new ConfirmDialog(context);
		confirmDialog.setTitle(context.getString(R.string.app_name));
		confirmDialog.setMessage(message);
		// One callback serves both buttons, so it must tell them apart by the arguments
		// ConfirmDialog passes.
		confirmDialog.setConfirmButton(context.getString(R.string.ok), callback);
		confirmDialog.setCancelButton(context.getString(R.string.cancel), callback);
		confirmDialog.show();
	}



	/**
	 * 显示消息提示窗口, 确定后回调
	 *
	 * @param context 应用context
	 * @param message 提示的消息内容
	 * @param callback 用户点击之后的回调
	 */
	public static void showMessageWithButton(Context context, String title, String message, DialogClickListener callback) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		if (! TextUtils.isEmpty(title)) {
			dialog.setTitle(title);
		} else {
			dialog.setTitle(context.getString(R.string.app_name));
		}
		dialog.setMessage(message);
		// Only a confirm button is set, and there is no cancel listener.
		dialog.setConfirmButton(context.getString(R.string.ok), callback);
		dialog.show();
	}

	/**
	 * 退出app
	 *
	 * @param context 上下文
	 */
	public static void showExitDialog(Context context) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.setTitle(context.getString(R.string.app_name));
		dialog.setMessage(context.getString(R.string.warning_exits_system));
		// Confirm finishes the activity and resets TApplication state; cancel just dismisses.
		dialog.setConfirmListener(new ExitAppListener(context));
		dialog.setCancelListener(new DismissDialogListener());
		dialog.show();
	}
}
