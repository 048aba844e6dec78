/*
 * Base for local loads such as database or cache reads, optionally shown behind the loading
 * dialog. run calls fetchData on the executor's thread and hands the result to uiHandler, which
 * calls onDataSuccess or onDataFailure according to isSuccess. The network hooks inherited from
 * ProgressTask are stubs here, since this run never calls them.
 */
package com.cybedor.konka.task;

import android.content.Context;
import android.os.Handler;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Description: DataTask<BR>
 * 用于本地加载数据,如数据库,缓存，带进度条<BR>
 * 
 */
public abstract class DataTask extends ProgressTask {

	/** 子线程返回的结果 */
	protected DataResponse dataResult;

	/**
	 * The handler is created together with the task, so the task must be built on a thread with a
	 * Looper, normally the main thread, for the callbacks to run there.
	 */
	protected Handler uiHandler = new DataTaskHandler(this);

	/**
	 * 默认的构造方法
	 */
	public DataTask() {
		super();
	}

	/**
	 * 带对话框的任务
	 * @param context Context
	 * @param message String
	 * @param cancelable boolean 对话框是否能手动取消
	 */
	public DataTask(Context context, String message, boolean cancelable) {
		super(context, message, cancelable);
	}

	@Override
	public ResponseBean fetchResult() {
		return null;
	}

	@Override
	public void onSuccess(ResponseBean result) {

	}

	@Override
	public void onFailure(ResponseBean result) {

	}

	/**
	 * 子线程执行的加载数据功能，如数据库读取，与本地缓存读取
	 * 
	 * @return result
	 */
	public abstract DataResponse fetchData();

	/**
	 * 加载成功后的回调函数
	 * 
	 * @param result
	 *            DataResponse
	 */
	public abstract void onDataSuccess(DataResponse result);

	/**
	 * 加载失败后的回调函数
	 * 
	 * @param result
	 *            DataResponse
	 */
	public abstract void onDataFailure(DataResponse result);

	@Override
	public void run() {
		this.dataResult = fetchData();
		// fetchData must return a non-null response, because isSuccess is read without a check.
		if (this.dataResult.isSuccess()) {
			com.cybedor.konka.util.HandlerUtil.sendMessage(uiHandler, DataTaskHandler.DATATASKHANDLER_SUCCESS, this.dataResult);
		} else {
			HandlerUtil.sendMessage(uiHandler, DataTaskHandler.DATATASKHANDLER_FAIL, this.dataResult);
		}
	}
}
