/*
 * Click handler for a function-grid cell that routes by the item's numeric type. Type 0 opens the
 * news screen with one of three news types, or the hotline screen, depending on the url id. Type 1
 * opens the web browser screen with the item, and type 2 launches an external app through the
 * owner. Type 3 opens an email chooser, type 6 starts a load task, and type 1000 opens the
 * more-functions screen for a result. Other types do nothing.
 */
package com.cybedor.konka.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.KonkaHotLineActivity;
import com.cybedor.konka.activity.MoreFunctionActivity;
import com.cybedor.konka.activity.NewsActivity;
import com.cybedor.konka.activity.WebBrowseActivity;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class ItemClickListener implements OnClickListener {

	final BaseItemAdapter owner;
	/**
	 * 位置
	 */
	final int position;

	ItemClickListener(BaseItemAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// getType must hold a decimal integer, because parseInt throws NumberFormatException on
		// anything else, including null.
		switch (Integer.parseInt(owner.items.get(position).getType())) {
		case 0:
			// Url ids are compared as exact strings; a type 0 item with no matching id does
			// nothing.
			if ("402881d6533f350901533fc9e163000c"
					.equals(owner.items.get(position).getUrlId())) {
				Bundle b = new Bundle();
				// The news type is stored under a key read from a string resource.
				b.putInt(owner.context.getString(2131428153),
						BaseItemAdapter.NEWS_TYPE_1);
				IntentUtil.startActivityWithBundle(owner.context, NewsActivity.class, b);
			} else if ("402881d6533f350901533feb71f9000d".equals(owner.items
					.get(position).getUrlId())) {
				Bundle b = new Bundle();
				b.putInt(owner.context.getString(2131428153),
						BaseItemAdapter.NEWS_TYPE_3);
				IntentUtil.startActivityWithBundle(owner.context, NewsActivity.class, b);
			} else if ("402881d6533f350901533fec5790000e".equals(owner.items
					.get(position).getUrlId())) {
				Bundle b = new Bundle();
				b.putInt(owner.context.getString(2131428153),
						BaseItemAdapter.NEWS_TYPE_2);
				IntentUtil.startActivityWithBundle(owner.context, NewsActivity.class, b);
				// 电话热线点击跳转事件
			} else if ("402881d6533f350901533fb93ca20005".equals(owner.items
					.get(position).getUrlId())) {
				IntentUtil.startActivity(owner.context, KonkaHotLineActivity.class);
			}
			break;
		case 1:
			Bundle b = new Bundle();
			b.putSerializable(owner.context.getString(R.string.intent_key_serializable),
					owner.items.get(position));
			IntentUtil.startActivityWithBundle(owner.context, WebBrowseActivity.class, b);
			break;
		// 外部应用
		case 2:
			if ("402881d6533f350901533fb5de850003".equals(owner.items.get(position)
					.getUrlId())) {
				// Passes the package and launcher class of the app to open, plus a label and the
				// item, to the owner's openApp.
				owner.openApp("com.konka.MultiScreen",
						"com.konka.MultiScreen.ui.WelcomeActivity",
						owner.context.getString(R.string.str_str_multi),
						owner.items.get(position));
			}
			break;
		// 邮箱地址点击跳转
		case 3:
			if ("2c2c8aa4475808880147582ae8bf0005".equals(owner.items.get(position)
					.getUrlId())) {
				// A bare mailto: URI with ACTION_SENDTO limits the chooser to apps that handle
				// email, and no recipient is filled in.
				Uri uri = Uri.parse("mailto:");
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				owner.context.startActivity(Intent.createChooser(it,
						"Send Email"));
			}
			break;
		case 1000:
			Bundle bundle = new Bundle();
			// Sends the owner's pinned items rather than the visible ones, and passes 35 as the
			// request code that the result is matched against.
			bundle.putSerializable(owner.context.getString(R.string.intent_key_serializable), owner.pinnedItems);
			IntentUtil.startActivityForResult(owner.context, MoreFunctionActivity.class, bundle, 35);
			break;
        //跳转加载功能
		case 6:
		    // A non-empty URL starts the owner's task with it; otherwise startTaskWithArg receives
		    // the current user's number along with that same empty or null URL.
		    if (!TextUtils.isEmpty(owner.items.get(position).getUrl())) {
		        owner.startTask(owner.items.get(position).getUrl());
		    }else {
		        owner.startTaskWithArg(TApplication.getCurrentUser()
		                .getUserNo(), owner.items.get(position)
		                .getUrl());
		    }
		    break;
		default:
			break;
		}
	}

}
