/*
 * Opens MemberInfoActivity for a contact. It builds a Bundle from the contact's user number, its
 * account and a member-type code derived from its state. It then starts the activity for result
 * with request code 9 through IntentUtil.
 */
package com.cybedor.konka.model.member;

import android.content.Context;
import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.MemberInfoActivity;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.util.IntentUtil;

public class MemberInfoLauncher {
	
	/**
	 * 启动个人资料页
	 * @param member
	 */
	public static void launchMemberInfo(Context context, ContactBean3 member) {
        Bundle bundle = new Bundle();
        // Bundle keys are looked up as string resources through the given context rather than
        // taken from constants.
        bundle.putString(context.getString(R.string.intent_key_userno), member.getUserNo());
        bundle.putString(context.getString(R.string.intent_key_username), member.getAccount());

        // For any other state, the member type is left out of the bundle.
        if("4".equals(member.getState())) {
            bundle.putInt(context.getString(R.string.intent_key_member_type), 8);
        } else if("2".equals(member.getState())) {
            bundle.putInt(context.getString(R.string.intent_key_member_type), 6);
        } else if("3".equals(member.getState())) {
            bundle.putInt(context.getString(R.string.intent_key_member_type), 7);
        } else if("1".equals(member.getState())) {
            bundle.putInt(context.getString(R.string.intent_key_member_type), 2);
        } else if("6".equals(member.getState())) {
            bundle.putInt(context.getString(R.string.intent_key_member_type), 9);
        }
        IntentUtil.startActivityForResult(context, MemberInfoActivity.class,bundle, 9);
    }
}
