/*
 * Stores the shown staff member as a new-friend entry in the local database, with the given
 * content as its display name.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.database.LocalDao;

class StaffInfoReportRunnable implements Runnable {

	final StaffInfoActivity activity;
	final String content;

	StaffInfoReportRunnable(StaffInfoActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void run() {
		UserBean user = new UserBean();
		// Signature and the three extra fields are fixed values, unlike the rest, which copy the
		// staff record.
		user.setSignature("4");
		user.setExtraThird("1");
		user.setExtraFirst("1");
		user.setExtraSecond(UserBean.SEX_MALE);
		user.setNoteName(activity.staff.getName());
		user.setDisplayName(content);
		user.setRealName(activity.staff.getName());
		user.setNick(activity.staff.getNickName());
		user.setPortrait(activity.staff.getPortrait());
		user.setSex(activity.staff.getSex());
		// The staff signature goes into status.
		user.setStatus(activity.staff.getSignature());
		user.setUserNo(activity.staff.getUserNo());
		user.setUsername(activity.staff.getAccount());
		new LocalDao().saveNewFriend(user);
	}
}
