package com.cybedor.konka.task;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Description: RequestTask<BR>
 * 用于联网加载数据的异步异务，包括progress dialog的加载动画<BR>
 * 
 */
public abstract class RequestTask implements Runnable {

	/** 子线程返回的结果 */
	protected ResponseBean result;

	/** 话框取消时强制取消异步线程 */
	protected Thread thread;

	/** Dialog上显示的文字提示 */
	protected String message = "";

	/** Dialog下面的小提示 */
	protected String hint = "";

	/** 对话框是否可以手动取消 */
	protected boolean cancelable = true;

	/** 发送异步信息回主线程 */
	protected Handler handler = new RequestHandler(this);

	/**
	 * 默认的构造方法
	 */
	public RequestTask() {
	}

	/**
	 * message为空时为静默任务，不显示对话框
	 * @param context Context
	 * @param message String
	 * @param cancelable boolean 对话框是否能手动取消
	 */
	public RequestTask(Context context, String message, boolean cancelable) {
		this.message = message;
		this.cancelable = cancelable;
		// An empty or null message makes the task silent, with no dialog and no dismiss hookup.
		if (!TextUtils.isEmpty(this.message)) {
			LoadingDialog.show(context, this.message, this.cancelable);
			// The listener is attached to the dialog just shown, so dismissing it cancels this
			// task.
			LoadingDialog.setOnDismissListener(new RequestDismissListener(this));
		}
	}

	/**
	 * 子线程执行的联网操作
	 * 
	 * @return ResponseBean 返回的数据
	 */
	public abstract ResponseBean fetchResult();

	/**
	 * 联网成功后的回调函数
	 * @param result ResponseBean status为"0"
	 */
	public abstract void onSuccess(ResponseBean result);

	/**
	 * 返回状态不为成功时的回调函数
	 * @param result ResponseBean status不为"0"
	 */
	public abstract void onFailure(ResponseBean result);

	/**
	 * 取消正在执行的任务
	 */
	public void cancel() {
		if (this.thread != null)
			this.thread.interrupt();
	}

	@Override
	public void run() {
		this.thread = Thread.currentThread();
		this.result = fetchResult();
		// Success here is status "0", unlike ProgressTask's "10000". A null result or status
		// throws on the worker thread.
		if (this.result.getStatus().equals("0")) {
			HandlerUtil.sendMessage(handler, RequestHandler.TASKHANDLER_SUCCESS, result);
		} else {
			HandlerUtil.sendMessage(handler, RequestHandler.TASKHANDLER_FAIL, result);
		}
	}

}
