/*
 * Handles a tap on one grid cell of EightGridAdapter by reading the FunctionBean at its fixed
 * position and starting the screen or action chosen by its type code. The type string is parsed as
 * an int, and each case branches further on the bean's url id, flag, url or node id. One Bundle is
 * created per click and reused by the cases that pass extras. Some cases call back into the
 * adapter through executeLoad, executeLoadPair or openApp instead of starting activities directly.
 */
package com.cybedor.konka.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.KonkaHotLineActivity;
import com.cybedor.konka.activity.MoreActivity;
import com.cybedor.konka.activity.NewsActivity;
import com.cybedor.konka.activity.QuestionActivity;
import com.cybedor.konka.activity.WebBrowseActivity;
import com.cybedor.konka.activity.email.EmailBindActivity;
import com.cybedor.konka.activity.email.SendMailWebActivity;
import com.cybedor.konka.activity.integration.IntegralExchangeActivity;
import com.cybedor.konka.activity.recruit.PersonalActivity;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.UserSession;

/**
 * item点击监听器，响应用户点击操作
 *
 */
class ItemClickListener2 implements View.OnClickListener {
	final EightGridAdapter menu;
	final int position;
	ItemClickListener2(EightGridAdapter menu, int position) {
		this.menu = menu;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// The bean is the same object stored in menu.items, so the setName and setUrl calls below
		// change the list entry itself.
		FunctionBean bean = menu.items.get(position);
        // A non-numeric type makes parseInt throw NumberFormatException, which this method does
        // not catch. Numbers not listed fall to default and do nothing.
        switch (Integer.parseInt(menu.items.get(position).getType())) {
            case 0:
            case 4:
            	// Fixed url ids choose the news mode passed under intent_key_code: NEWS_TYPE_1,
            	// NEWS_TYPE_3 for either of two ids, or NEWS_TYPE_2. Otherwise a "新闻" flag opens
            	// NewsActivity with no mode, and any other cell does nothing.
            	if ("402881d6533f350901533fc9e163000c".equals(menu.items.get(position).getUrlId())) {
                    Bundle modeBundle = new Bundle();
                    modeBundle.putInt(menu.context.getString(R.string.intent_key_code), BaseItemAdapter.NEWS_TYPE_1);
                    IntentUtil.startActivityWithBundle(menu.context, NewsActivity.class, modeBundle);
                }else if ("402881d6533f350901533feb71f9000d".equals(menu.items.get(position).getUrlId())||"402881d6533f350901533fecfd8e000f".equals(menu.items.get(position).getUrlId())) {
                	Bundle modeBundle = new Bundle();
                    modeBundle.putInt(menu.context.getString(R.string.intent_key_code), BaseItemAdapter.NEWS_TYPE_3);
                    IntentUtil.startActivityWithBundle(menu.context, NewsActivity.class, modeBundle);
                } else if ("402881d6533f350901533fec5790000e".equals(menu.items.get(position).getUrlId())) {
                    Bundle modeBundle = new Bundle();
                    modeBundle.putInt(menu.context.getString(R.string.intent_key_code), BaseItemAdapter.NEWS_TYPE_2);
                    IntentUtil.startActivityWithBundle(menu.context, NewsActivity.class, modeBundle);
                }else if ("新闻".equals(menu.items.get(position).getFlag())) {
            		IntentUtil.startActivity(menu.context, NewsActivity.class);
            	}
                break;
            case 1:
            	 // The flag becomes the title and the content becomes the url before the bean is
            	 // passed to WebBrowseActivity.
            	 bean.setName(bean.getFlag());
            	 bean.setUrl(bean.getContent());
            	 bundle.putSerializable(menu.context.getString(R.string.intent_key_serializable), bean);
                IntentUtil.startActivityWithBundle(menu.context, WebBrowseActivity.class, bundle);
                break;
            case 2:
            	// Only this one url id opens the external app; other type 2 cells do nothing.
            	if ("402881d6533f350901533fb5de850003".equals(menu.items.get(position).getUrlId())) {
                    menu.openApp("com.konka.MultiScreen", "com.konka.MultiScreen.ui.WelcomeActivity", menu.context.getString(R.string.multi_screen_service), menu.items.get(position));
                }
            	break;
            case 6:
            	// A non-empty url goes to executeLoad. Otherwise executeLoadPair gets the current
            	// user's number together with the empty url value.
            	if (!TextUtils.isEmpty(menu.items.get(position).getUrl())) {
                    menu.executeLoad(menu.items.get(position).getUrl());
                } else {
                    menu.executeLoadPair(TApplication.getCurrentUser().getUserNo(), menu.items.get(position).getUrl());
                }
                break;
            case 7:
                bundle.putString(menu.context.getString(R.string.param_user_id), menu.items.get(position).getFlag());
                bundle.putSerializable(menu.context.getString(R.string.param_proposer), menu.items.get(position).getNodes());
                IntentUtil.startActivityWithBundle(menu.context, PersonalActivity.class, bundle);
                break;
            case 8:
            	// These url-id checks do not stop the node-id switch below, so one cell can
            	// trigger both.
            	if ("402881d6533f350901533fb93ca20005".equals(menu.items.get(position).getUrlId())) {
	        		IntentUtil.startActivity(menu.context, KonkaHotLineActivity.class);
	        	}else if("402881d65359fbb301535a5821bc0003".equals(menu.items.get(position).getUrlId())){
	        		// The statistics call runs on PoolExecutor and is not awaited before
	        		// QuestionActivity starts.
	        		PoolExecutor.execute(new SyncRunnable(this));
	        		IntentUtil.startActivity(menu.context, QuestionActivity.class);
	        	}
            	
                try {
                    // A missing or non-numeric node id is caught and ignored, leaving only the
                    // url-id effect above.
                    switch (Integer.parseInt(menu.items.get(position).getNodeId())) {
                        case 3:
                        	// Without a login, a login dialog is shown. With a login, an unset
                        	// mail url shows a toast, an unset mail bind opens EmailBindActivity
                        	// with key_source "2", and otherwise SendMailWebActivity opens.
                        	if (UserSession.isLoggedIn()) {
                        		boolean logoutMust=TextUtils.isEmpty(TApplication.currentUser.getEmployeeMailBind());
                        		if(TextUtils.isEmpty(TApplication.currentUser.getEmployeeMailUrl())){//邮箱跳转地址是否设置
                        			Toast.makeText(menu.context, "您的邮箱跳转地址还未绑定，请联系管理员导入", Toast.LENGTH_SHORT).show();
                        		}else{//邮箱跳转地址有设置
                        			if (logoutMust) {//绑定邮箱密码
                                		bundle = new Bundle();
                                		bundle.putString(menu.context.getString(R.string.key_source), "2");
                                		IntentUtil.startActivityWithBundle(menu.context, EmailBindActivity.class, bundle);
                            		} else {
                                		IntentUtil.startActivity(menu.context, SendMailWebActivity.class);
                            		}
                        		}
                        		
                            } else {
                                DialogHelper.showLoginDialog(menu.context, false);
                            }
                            break;
                        case 11:
                        	// Same bean rewrite as type 1, reached here through node id 11.
                        	bean.setUrl(bean.getContent());
                       	 	bean.setName(bean.getFlag());
                       	 	bundle.putSerializable(menu.context.getString(R.string.intent_key_serializable), bean);
                       	 IntentUtil.startActivityWithBundle(menu.context, WebBrowseActivity.class, bundle);
                        	break;
                        case 5://积分商城
                        	IntentUtil.startActivity(menu.context, IntegralExchangeActivity.class);
                        	break;
                    }
                } catch (NumberFormatException e) {
                }
            	
                break;
            case 1000://跳转到更多界面
                // The pinned items go to MoreActivity, started for a result with request code 35.
                // Whatever handles that result must check the same code.
                bundle.putSerializable(menu.context.getString(R.string.intent_key_serializable), menu.pinnedItems);
                IntentUtil.startActivityForResult(menu.context, MoreActivity.class, bundle, 35);
                break;
               
            default:
                break;
        }
	}
}
