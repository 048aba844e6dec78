/*
 * List item handler that requests details for the member at the tapped position, passing that
 * member's username.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.bean.MemberInfoBean;

/**
 * 查看详情
 */
class RockListItemClickListener implements AdapterView.OnItemClickListener {
	
	final RockActivity activity;
	
	RockListItemClickListener(RockActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 查看详情
		MemberInfoBean member = activity.rocks.get(position);
		activity.requestRock(member.getUsername());

	}

}
