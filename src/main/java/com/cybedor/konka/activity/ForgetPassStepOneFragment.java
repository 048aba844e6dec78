/*
 * Fragment for the first recovery step; it inflates its layout and wires the back view, whose tap
 * calls IntentUtil.goBack on the hosting activity.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

public class ForgetPassStepOneFragment extends Fragment implements OnClickListener {

	@Override
	public void onClick(View v) {
       switch(v.getId()){
		case R.id.back:
			// The cast assumes the view's context is an Activity; any other context type would
			// throw ClassCastException.
			IntentUtil.goBack((Activity)v.getContext());
			break;
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ac_forget_confirm_step_one, container, false);
		 view.findViewById(R.id.back).setOnClickListener(this);
		 return view;
	}
}
