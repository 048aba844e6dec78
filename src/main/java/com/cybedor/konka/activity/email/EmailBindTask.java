/*
 * Runs the email-binding request as a progress task. fetchResult binds the given email and
 * password to the current user's id through UserApi. A success closes the bind screen, and a
 * failure shows the response's info text as a toast.
 */
package com.cybedor.konka.activity.email;

import android.content.Context;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.util.ToastUtil;

class EmailBindTask extends ProgressTask
{

	final String email;
	final String password;
	final EmailBindActivity bindActivity;

	EmailBindTask(EmailBindActivity activity, Context context, String tip, boolean cancelable, String email, String password)
	{
		super(context, tip, cancelable);
		this.bindActivity = activity;
		this.email = email;
		this.password = password;
	}

	@Override
	public ResponseBean fetchResult()
	{
		UserApi userApi = new UserApi();
		return userApi.bindEmailWithType(TApplication.getCurrentUser().getUserId(), email, password);
	}

	@Override
	public void onSuccess(ResponseBean responseBean)
	{
		bindActivity.finish();
	}

	@Override
	public void onFailure(ResponseBean responseBean)
	{
		ToastUtil.show(bindActivity.context, responseBean.getInfo());
	}
}
