/*
 * Routes a tap on the function grid by the tapped FunctionBean's numeric type string, and within
 * some types by its fixed urlId, flag or nodeId. Most branches build a Bundle keyed by string
 * resources and start a screen through IntentUtil. Type 2 launches an external app through the
 * activity, type 6 adds or removes a saved function, and type 1000 reopens MoreActivity for a
 * result with the whole selection. A type with no matching branch does nothing.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.email.EmailBindActivity;
import com.cybedor.konka.activity.email.SendMailWebActivity;
import com.cybedor.konka.activity.integration.IntegralExchangeActivity;
import com.cybedor.konka.activity.recruit.PersonalActivity;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.UserSession;

class MoreActivityItemClickListener implements OnItemClickListener {
	
	final MoreActivity activity;
	
	MoreActivityItemClickListener(MoreActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Bundle bundle = new Bundle();
		// item is the same object as the list entry, so the setName and setUrl calls below change
		// the entry itself.
		FunctionBean item = activity.selectedItems.get(position);
		// A type that is not a decimal number throws NumberFormatException from this call, unlike
		// the nodeId parse below, which is caught.
		switch (Integer.parseInt(activity.selectedItems.get(position).getType())) {
		  case 0:
			 	
				// Three fixed urlIds open NewsActivity in add, sort or remove mode through the
				// intent_key_code int. Otherwise an item whose flag is the fixed news label opens
				// it with no mode.
				if("402881d6533f350901533fc9e163000c".equals(activity.selectedItems.get(position).getUrlId())){
					Bundle modeBundle = new Bundle();
					
					modeBundle.putInt(activity.context.getString(R.string.intent_key_code), MoreActivity.TYPE_ADD);
					IntentUtil.startActivityWithBundle(activity.context, NewsActivity.class, modeBundle);
				}else if("402881d6533f350901533feb71f9000d".equals(activity.selectedItems.get(position).getUrlId())){
					//排序
					Bundle modeBundle = new Bundle();
					modeBundle.putInt(activity.context.getString(R.string.intent_key_code), MoreActivity.TYPE_SORT);
					IntentUtil.startActivityWithBundle(activity.context, NewsActivity.class, modeBundle);
				}else if("402881d6533f350901533fec5790000e".equals(activity.selectedItems.get(position).getUrlId())){
					//删除
					Bundle modeBundle = new Bundle();
					modeBundle.putInt(activity.context.getString(R.string.intent_key_code), MoreActivity.TYPE_REMOVE);
					IntentUtil.startActivityWithBundle(activity.context, NewsActivity.class, modeBundle);
				}
				else if("新闻".equals(activity.selectedItems.get(position).getFlag())){
					IntentUtil.startActivity(activity.context, NewsActivity.class);
				}
				
			break;
		case 1:
		   // The flag becomes the page title and the content becomes the URL before the item is
		   // passed as a Serializable to the browser.
		   item.setName(item.getFlag());
		   item.setUrl(item.getContent());
		   bundle.putSerializable(activity.context.getString(R.string.intent_key_serializable), item);
		   IntentUtil.startActivityWithBundle(activity.context, WebBrowseActivity.class, bundle);
		   break;
		   case 2:// 应用类
				activity.selectedItems.get(position).getUrlId();
				// Only one fixed urlId is handled here. It starts the external app by package and
				// activity class name, passing a string resource and the item along.
				if("402881d6533f350901533fb5de850003".equals(activity.selectedItems.get(position).getUrlId())){
					activity.launchFunction("com.konka.MultiScreen",
							"com.konka.MultiScreen.ui.WelcomeActivity",
							activity.context.getString(R.string.function_more_kp),
							activity.selectedItems.get(position));
				}
			break;
		   case 6:
			   
			   	// A non-empty url removes the function by that url. Otherwise the function is
			   	// saved for the current user with that same empty url.
			   	if(!TextUtils.isEmpty(activity.selectedItems.get(position).getUrl())) {
			   		activity.deleteFunction(activity.selectedItems.get(position).getUrl());
				} else {
					activity.saveFunctions(TApplication.getCurrentUser()
							.getUserId(), activity.selectedItems.get(position).getUrl());
				}
			break;
		   case 7:
			   // The flag is sent as the user id and the nodes as the proposer.
			   bundle.putString(activity.context.getString(R.string.param_user_id), activity.selectedItems.get(position).getFlag());
			   bundle.putSerializable(activity.context.getString(R.string.param_proposer), activity.selectedItems.get(position).getNodes());
			   IntentUtil.startActivityWithBundle(activity.context, PersonalActivity.class, bundle);
			break;
		   
		   case 8:// 应用为内部应用
			    // The urlId checks and the nodeId switch below are independent, so one item can
			    // match both and start two screens.
			    if("402881d6533f350901533fb93ca20005".equals(activity.selectedItems.get(position).getUrlId())){
			    	//打开
					IntentUtil.startActivity(activity.context, KonkaHotLineActivity.class);
			    }else if("402881d65359fbb301535a5821bc0003".equals(activity.selectedItems.get(position).getUrlId())){
			    	//打开
			    	PoolExecutor.execute(new MoreItemClickTaskRunnable(this));
					// The statistics call was just queued on PoolExecutor, so it runs off the UI
					// thread while this screen opens.
					IntentUtil.startActivity(activity.context, QuestionActivity.class);
			    }
				
				try {
					// A nodeId that is not a number is caught and ignored, as is any nodeId other
					// than 3, 5 and 11.
					switch (Integer.parseInt(activity.selectedItems.get(position)
							.getNodeId())) {
					case 3:// 发邮件
						// A logged-out user gets the login dialog. For a logged-in user, a missing
						// mail URL gives a toast, a missing mail binding opens the bind screen
						// with source "2", and otherwise the mail web page opens.
						if (UserSession.isLoggedIn()) {
							boolean isNoAuth = TextUtils.isEmpty(TApplication.currentUser.getEmployeeMailBind());
							boolean isNoBindUrl = TextUtils.isEmpty(TApplication.currentUser.getEmployeeMailUrl());
							if(isNoBindUrl){
								Toast.makeText(activity.context, "您的邮箱跳转地址还未绑定，请联系管理员导入", Toast.LENGTH_SHORT).show();
							} else {
								 // 判断是否绑定了邮箱地址
								if (isNoAuth) {
									Bundle bindBundle = new Bundle();
									bindBundle.putString(activity.context.getString(R.string.key_source), "2");
									// 跳转到 邮箱绑定界面
									IntentUtil.startActivityWithBundle(activity.context, EmailBindActivity.class, bindBundle);
								} else {
									IntentUtil.startActivity(activity.context, SendMailWebActivity.class);
								}
							}
						} else {
							DialogHelper.showLoginDialog(activity.context, false);
						}

						break;
					case 5:// 积分兑换
						IntentUtil
								.startActivity(activity.context, IntegralExchangeActivity.class);

						break;
					case 11:
						// This is the same rewrite as type 1: content becomes the URL and flag
						// becomes the name.
						item.setUrl(item.getContent());
						item.setName(item.getFlag());
						bundle.putSerializable(activity.context.getString(R.string.intent_key_serializable), item);
						IntentUtil.startActivityWithBundle(activity.context, WebBrowseActivity.class, bundle);
						break;

					default:
						break;
					}
				} catch (NumberFormatException ne) {

				}
			break;
		   
		case 4:
			// Type 4 repeats the type 0 routing exactly.
			if("402881d6533f350901533fc9e163000c".equals(activity.selectedItems.get(position).getUrlId())){
				Bundle modeBundle = new Bundle();
				modeBundle.putInt(activity.context.getString(R.string.intent_key_code), MoreActivity.TYPE_ADD);
				IntentUtil.startActivityWithBundle(activity.context, NewsActivity.class, modeBundle);
			}else if("402881d6533f350901533feb71f9000d".equals(activity.selectedItems.get(position).getUrlId())){
				//排序
				Bundle modeBundle = new Bundle();
				modeBundle.putInt(activity.context.getString(R.string.intent_key_code), MoreActivity.TYPE_SORT);
				IntentUtil.startActivityWithBundle(activity.context, NewsActivity.class, modeBundle);			
			}else if("402881d6533f350901533fec5790000e".equals(activity.selectedItems.get(position).getUrlId())){
	                //删除
	                Bundle modeBundle = new Bundle();
	                modeBundle.putInt(activity.context.getString(R.string.intent_key_code), MoreActivity.TYPE_REMOVE);
	                IntentUtil.startActivityWithBundle(activity.context, NewsActivity.class, modeBundle);
			}else if("新闻".equals(activity.selectedItems.get(position).getFlag())){
				IntentUtil.startActivity(activity.context, NewsActivity.class);
			}
						
			break;
		 case 1000:// 应用为"更多"App
			  // The whole selectedItems list goes as the serializable extra, and 35 is the request
			  // code the result returns with.
			  bundle.putSerializable(activity.context.getString(R.string.intent_key_serializable), activity.selectedItems);
			  IntentUtil.startActivityForResult(activity.context, MoreActivity.class, bundle, 35);
		   break;
		default:
			break;
		}
									

	}

}
