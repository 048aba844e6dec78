/*
 * Fragment for the password-recovery screen. It inflates its layout, sets the title text and swaps
 * itself for a step fragment through ForgetPassActivity.replaceFragmentFromView. The left arrow
 * leads to ForgetPassStepOneFragment and the right arrow to ForgetPassStepTwoFragment.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybedor.konka.R;

public class ForgetPassFragment extends Fragment implements OnClickListener {

	@Override
	public void onClick(View v) {
		   switch(v.getId()){
		   case R.id.iv_forgetpwd_left:
			   ForgetPassActivity.replaceFragmentFromView(v, new ForgetPassStepOneFragment(), false);
			   
			   break;
		   case R.id.iv_forgetpwd_right:
			   ForgetPassActivity.replaceFragmentFromView(v, new ForgetPassStepTwoFragment(), false);
			   break;
		   }
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ac_forget_password, container, false);

		TextView title = (TextView)view.findViewById(R.id.tv_forgetpwd_title);
		title.setText(R.string.btn_find_pass);
		
		view.findViewById(R.id.iv_forgetpwd_right).setOnClickListener(this);
		 view.findViewById(R.id.iv_forgetpwd_left).setOnClickListener(this);
		 // setupone is also given this listener, but onClick has no case for its id, so a tap on
		 // it falls through the switch with no effect.
		 view.findViewById(R.id.setupone).setOnClickListener(this);
		return view;
	   }

}
