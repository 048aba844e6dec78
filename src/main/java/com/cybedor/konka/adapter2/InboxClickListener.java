/*
 * Opens the screen for one tapped conversation, passing the bean and the mail type in a Bundle.
 * Types "1" and "3" open EmailDetailsActivity, and "2" opens SendMailActivity.
 */
package com.cybedor.konka.adapter2;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.email.EmailDetailsActivity;
import com.cybedor.konka.activity.email.SendMailActivity;
import com.cybedor.konka.model.chat.ConversationBean;
import com.cybedor.konka.util.IntentUtil;

class InboxClickListener implements View.OnClickListener {

	final InboxAdapter adapter;
	
	final ConversationBean message;
	
	InboxClickListener(InboxAdapter adapter, ConversationBean bean) {
		this.adapter = adapter;
		this.message = bean;
	}

	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		args.putSerializable(adapter.context.getString(R.string.intent_mail_bean), message);
		// mailType is read at click time, not when the row was bound, so changing it on the
		// adapter changes where existing rows lead. Any value other than "1", "2" or "3" builds
		// the bundle but starts nothing.
		if ("1".equals(adapter.mailType)) {
			args.putSerializable(adapter.context.getString(R.string.intent_mail_type), "1");
			IntentUtil.startActivityWithBundle(adapter.context, EmailDetailsActivity.class, args);
		} else if ("2".equals(adapter.mailType)){
			args.putSerializable(adapter.context.getString(R.string.intent_mail_type), "2");
			IntentUtil.startActivityWithBundle(adapter.context, SendMailActivity.class, args);
		} else if ("3".equals(adapter.mailType)) {
			args.putSerializable(adapter.context.getString(R.string.intent_mail_type), "3");
			IntentUtil.startActivityWithBundle(adapter.context, EmailDetailsActivity.class, args);
		}
	}
	
}
