/*
 * Fragment for the second recovery step. The left arrow swaps back to ForgetPassFragment through
 * ForgetPassActivity.replaceFragmentFromView, and the right arrow leaves through IntentUtil.goBack
 * on the hosting activity.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

public class ForgetPassStepTwoFragment extends Fragment implements OnClickListener {

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_forgetpwd_left:

			ForgetPassActivity.replaceFragmentFromView(v, new ForgetPassFragment(), false);

			break;
		case R.id.iv_forgetpwd_right:
			// This path goes back at the activity level instead of swapping fragments, with the
			// same cast to Activity as step one.
			IntentUtil.goBack((Activity) v.getContext());

			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ac_forget_confirm_step_two, container, false);

		TextView title = (TextView) view.findViewById(R.id.tv_forgetpwd_title);
		// The title uses the same string resource as ForgetPassFragment, so both screens show the
		// same heading.
		title.setText(R.string.btn_find_pass);
		view.findViewById(R.id.iv_forgetpwd_left).setOnClickListener(this);
		view.findViewById(R.id.iv_forgetpwd_right).setOnClickListener(this);
		return view;
	}

}
