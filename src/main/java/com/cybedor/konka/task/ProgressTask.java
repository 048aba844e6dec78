/*
 * Base for network tasks. The Context constructor shows the shared loading dialog for a non-empty
 * message and makes dismissing it call cancel(). run, on a worker thread, records that thread,
 * calls fetchResult and sends the result to handler. TaskHandler then closes the dialog and calls
 * onSuccess when the status equals "10000", or onFailure otherwise. loadCachedList,
 * loadCachedObject and newResponse are helpers that subclasses can use inside their fetch methods.
 */
package com.cybedor.konka.task;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.HandlerUtil;

import org.json.JSONException;

/**
 * Description: ProgressTask<BR>
 * 用于联网加载数据的异步异务，包括progress dialog的加载动画<BR>
 * 
 */
public abstract class ProgressTask extends Object implements Runnable {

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
	protected Handler handler = new TaskHandler(this);

	/**
	 * 默认的构造方法
	 */
	public ProgressTask() {
	}

	/**
	 * message为空时为静默任务，不显示对话框
	 * @param context Context
	 * @param message String
	 * @param cancelable boolean 对话框是否能手动取消
	 */
	public ProgressTask(Context context, String message, boolean cancelable) {
		this.message = message;
		this.cancelable = cancelable;
		if (!TextUtils.isEmpty(this.message)) {
			LoadingDialog.show(context, this.message, this.cancelable);
			// The listener must be set after show, because show puts a new dialog in the static
			// field and only that dialog gets the listener.
			LoadingDialog.setOnDismissListener(new DialogCancelListener(this));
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
	 * @param result ResponseBean status为"10000"
	 */
	public abstract void onSuccess(ResponseBean result);

	/**
	 * 返回状态不为成功时的回调函数
	 * @param result ResponseBean status不为"10000"
	 */
	public abstract void onFailure(ResponseBean result);

	/**
	 * 加载缓存中的数据
	 * @param key 缓存中的键
	 * @return ResponseBean
	 */
	public ResponseBean loadCachedList(String key, Class<? extends BaseBean> object) {
		// The cache is looked up per user by TApplication.currentUser's id, so a current user must
		// be set.
		String cacheString = CacheManager.getInstance(TApplication.currentUser.getUserId(), Context.MODE_PRIVATE).getString(key, null);
		if (!TextUtils.isEmpty(cacheString)) {
			try {
				ListBean<? extends BaseBean> cacheList = new ListBean<BaseBean>(cacheString, object);
				// Only a parsed list with at least one item counts. An empty list, unparsable JSON
				// or a missing key all return null.
				if (cacheList.getModelList() != null && cacheList.getModelList().size() > 0)
					return new ResponseBean("10000", "",cacheList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public ResponseBean loadCachedObject(String key, Class<? extends BaseBean> object) {
		String cacheString = CacheManager.getInstance(TApplication.currentUser.getUserId(), Context.MODE_PRIVATE).getString(key, null);
		if (!TextUtils.isEmpty(cacheString)) {
			try {
				// A successful parse is wrapped with status "10000", the status that run treats as
				// success.
				return new ResponseBean("10000", "",BaseBean.parseObject(object, cacheString));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public DataResponse newResponse(boolean success, String info, Object data){
		// Success is reported only when data is present: newResponse(true, "", null) gives a
		// failed response, which DataTask sends to onDataFailure.
		if(success && data!=null){
			return new DataResponse(success, info, data);
		}else{
			return new DataResponse(false, info, data);
		}
	}

	/**
	 * 取消正在执行的任务
	 */
	public void cancel() {
		// This does nothing until run has started, because thread is still null before then.
		if (this.thread != null)
			this.thread.interrupt();
	}

	@Override
	public void run() {
		this.thread = Thread.currentThread();
		this.result = fetchResult();
		// fetchResult must return a bean with a non-null status. The comparison is exact, so any
		// status other than "10000" goes to onFailure.
		if (this.result.getStatus().equals("10000")) {
			com.cybedor.konka.util.HandlerUtil.sendMessage(handler, TaskHandler.TASKHANDLER_SUCCESS, result);
		} else {
			com.cybedor.konka.util.HandlerUtil.sendMessage(handler, TaskHandler.TASKHANDLER_FAIL, result);
		}
	}

}
