/*
 * Registers the user built in activity.registerInfo through UserApi on a background task. On
 * success it makes the returned user current, sets up that user's database, saved session,
 * directories and chat service, then opens the main screen and finishes the loading screen. On
 * failure it only shows the response info.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.chat.ChatService;
import com.cybedor.konka.database.DatabaseSchema;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

/**
 * 注册
 */
class RegisterTask extends ProgressTask {
	
	final RegisterActivity activity;

	RegisterTask(RegisterActivity activity, Context context,String progressMessage, boolean cancelable) {
		super(context,progressMessage, cancelable);
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		return new UserApi().register(activity.registerInfo);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		ToastUtil.show(activity, activity.getString(R.string.register_ok));
		
		// The response object is cast to UserInfoBean, so a success response must carry one.
		activity.userInfo = (UserInfoBean) response.getObject();
		// The user is made current before the setup steps below, so they all run with the new user
		// already in place.
		TApplication.setCurrentUser(activity.userInfo);
		
		// 初始化数据库
		DatabaseSchema.initDatabase(activity.userInfo.getUserNo());
		
		// 保存会话信息
		activity.saveUser();
		
		// 创建根目录
		DirectoryUtils.initDirectories();
		
		// 启动服务
		activity.startService(new Intent().setClass(activity, ChatService.class));
				
		// 跳转主界面
		IntentUtil.startActivityAndFinish(activity, MainActivity.class);
		LoadingActivity.finishLoading();

	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity, response.getInfo());

	}

}
