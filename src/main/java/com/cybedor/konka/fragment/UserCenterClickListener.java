/*
 * Routes taps in the user center to their screens by view id. Most items start an activity with no
 * extras. The album and staff-auth items pack current-user fields from TApplication into a bundle,
 * and the sign item starts a sign-in request only when the last known status is "0". Unknown ids
 * are ignored.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BindEmailActivity;
import com.cybedor.konka.activity.MyAnswerListActivity;
import com.cybedor.konka.activity.MyCollectActivity;
import com.cybedor.konka.activity.MyQuestionActivity;
import com.cybedor.konka.activity.NocticeActivity;
import com.cybedor.konka.activity.PersonalAlbumActivity;
import com.cybedor.konka.activity.SettingActivity;
import com.cybedor.konka.activity.StaffAuthActivity;
import com.cybedor.konka.activity.UserInfoActivity;
import com.cybedor.konka.activity.apply.ApplyManagerActivity;
import com.cybedor.konka.activity.integration.MyIntegralActivity;
import com.cybedor.konka.activity.train.MyTrainListActivity;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class UserCenterClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    UserCenterClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album_item:
                // Every value comes from TApplication.getCurrentUser(), so a current user must be
                // set. The keys are string resources that PersonalAlbumActivity has to read back
                // the same way.
                Bundle bundle1 = new Bundle();
                bundle1.putString(fragment.getString(R.string.intent_key_id), TApplication.getCurrentUser()
                        .getUserId());
                bundle1.putString(fragment.getString(R.string.intent_key_username), TApplication
                        .getCurrentUser().getNickName());
                bundle1.putString(fragment.getString(R.string.intent_key_portrait), TApplication
                        .getCurrentUser().getPortrait());
                bundle1.putString(fragment.getString(R.string.intent_key_signature), TApplication
                        .getCurrentUser().getUserNo());
                bundle1.putString(fragment.getString(R.string.intent_key_employee),
                        TApplication.getCurrentUser().getEmployeeFlag());
                // The bundle carries id, nickname, portrait, user number under the signature key,
                // and employee flag.
                IntentUtil.startActivityWithBundle(fragment.getActivity(), PersonalAlbumActivity.class,
                        bundle1);
                break;
            case R.id.settings_item:
                // This case and the ones down to apply_item each open a single activity with no
                // bundle.
                IntentUtil.startActivity(fragment.getActivity(), SettingActivity.class);
                break;
            case R.id.email_item:
                IntentUtil.startActivity(fragment.getActivity(), BindEmailActivity.class);
                break;
            case R.id.avatar:
                IntentUtil.startActivity(fragment.getActivity(), UserInfoActivity.class);
                break;
            case R.id.answer_item:

                IntentUtil.startActivity(fragment.getActivity(), MyAnswerListActivity.class);
                break;
            case R.id.question_item:
                IntentUtil.startActivity(fragment.getActivity(), MyQuestionActivity.class);
                break;
            case R.id.collect_item:
                IntentUtil.startActivity(fragment.getActivity(), MyCollectActivity.class);
                break;

            case R.id.train_item:
                IntentUtil.startActivity(fragment.getActivity(), MyTrainListActivity.class);
                break;
            case R.id.integration_item:
                IntentUtil.startActivity(fragment.getActivity(), MyIntegralActivity.class);
                break;
            case R.id.notice_item:

                IntentUtil.startActivity(fragment.getActivity(), NocticeActivity.class);
                break;
            case R.id.apply_item:

                IntentUtil.startActivity(fragment.getActivity(), ApplyManagerActivity.class);

                break;
            case R.id.sign:
                // Only status "0", the state SignStatusHandler draws with the sign image, sends a
                // request; once the status changes, further taps do nothing.
                if ("0".equals(fragment.signStatus)) {
                    // "1" is the type LoadUserInfoTask checks before showing its success toast.
                    fragment.requestSignStatus("1");
                }
                break;
            case R.id.staffauth_item:
                Bundle bundle2 = new Bundle();
                // Only the current user's employee flag is passed, under the extra_state string
                // resource key.
                bundle2.putString(fragment.getString(R.string.extra_state), TApplication
                        .getCurrentUser().getEmployeeFlag());
                IntentUtil.startActivityWithBundle(fragment.getActivity(), StaffAuthActivity.class, bundle2);
                break;
            // Ids without a case do nothing, so any new view wired to this listener needs its own
            // case here.
            default:
                break;

        }

    }

}
