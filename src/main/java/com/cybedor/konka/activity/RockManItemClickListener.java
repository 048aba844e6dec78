/*
 * Item click handler that takes the member at the tapped position of rockList and passes that
 * member's username to loadRocks.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.bean.MemberInfoBean;

class RockManItemClickListener implements AdapterView.OnItemClickListener {
	
	final RockManActivity activity;
	
	RockManItemClickListener(RockManActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MemberInfoBean user = activity.rockList.get(position);
		activity.loadRocks(user.getUsername());

	}

}
