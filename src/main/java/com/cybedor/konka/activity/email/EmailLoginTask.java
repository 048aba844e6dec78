/*
 * Binds an employee mailbox through EmployeeMailApi inside a progress task. On success it closes
 * the bind screen and stores the email and password on the current user as one DES-encrypted
 * string. It then opens SendMailWebActivity, which decrypts that string and splits it on '#'; a
 * failure toasts the response's info.
 */
package com.cybedor.konka.activity.email;

import android.content.Context;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.api.EmployeeMailApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.DesCipher;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

class EmailLoginTask extends ProgressTask
{
	final String email;
	final String password;
	final EmailBindActivity bindActivity;

	EmailLoginTask(EmailBindActivity activity, Context context, String tip, boolean cancelable, String email, String password)
	{
		super(context, tip, cancelable);
		this.bindActivity = activity;
		this.email = email;
		this.password = password;
	}

	@Override
	public ResponseBean fetchResult()
	{
		EmployeeMailApi employeeMailApi = new EmployeeMailApi();
		return employeeMailApi.bindEmployeeMail(email, password);
	}

	@Override
	public void onSuccess(ResponseBean responseBean)
	{
		bindActivity.finish();
		String encrypt = "";
		try
		{
			encrypt = DesCipher.encrypt(email + "#" + password);
		} catch (Exception e)
		{
			// If encryption throws, an empty string is stored in place of the credentials.
			encrypt = "";
			e.printStackTrace();
		}
		TApplication.currentUser.setEmailAccount(encrypt);

		IntentUtil.startActivity(bindActivity, SendMailWebActivity.class);
	}

	@Override
	public void onFailure(ResponseBean responseBean)
	{
		ToastUtil.show(bindActivity.context, responseBean.getInfo());
	}
}
