/*
 * Base for tab fragments that build their view once, in onCreate, by calling createView, init,
 * initViews, setListeners and loadData in that order, and then register a broadcast receiver for a
 * fixed set of chat actions. onCreateView returns that same rootView every time. Subclasses fill
 * in the abstract steps and may override the empty onReceive hook. They may also return true from
 * needsEventBus to turn on the guarded call made in onCreate and its matching call in onDestroy.
 */
package com.cybedor.konka.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.cybedor.konka.R;

public abstract class BaseFragment extends Fragment {
	
	protected View rootView;
	protected RadioGroup radioGroup;
	public IntentFilter filter;
	protected BroadcastReceiver receiver;
	public boolean isViewCreated()
	{
		// This is non-null only after createView has stored the inflated view, which onCreate does
		// before anything else.
		return this.rootView != null;
	}
	
	public void init()
	{
		
	}
	
	protected abstract View createView();
	
	protected abstract void initViews();
	
	protected abstract void setListeners();
	
	protected abstract void loadData();
	protected  void onReceive(Context context, Intent intent){}
	protected boolean needsEventBus()
	{
		return false;
	}
	
	protected void initFilter() {
		filter = new IntentFilter();
		filter.addAction("com.cybedor.konka.contanttab.getnewfriend");
		filter.addAction("com.cybedor.konka.service.ChatService.deletefriendresult");
		filter.addAction("com.cybedor.konka.service.ChatService.sendverifysuccess");
		filter.addAction("com.cybedor.konka.service.ChatService.updateMessageList");
		filter.addAction("com.cybedor.konka.service.ChatService.updatagroupportrait.notice");
		filter.addAction("com.cybedor.konka.service.ChatService.deletenotice");
		filter.addAction("com.cybedor.konka.service.ChatService.audistyle.delet.focus");
		filter.addAction("com.cybedor.konka.service.ChatService.audistyle.getaudistylemenu");
	}
	protected void registerFragmentReceiver() {
		initFilter();
		receiver = new FragmentReceiver(this);
		getActivity().registerReceiver(receiver, filter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters: initViews looks up children of rootView, so createView must set
		// rootView first, and setListeners and loadData then use the views that initViews found.
		createView();
		init();
		initViews();
		setListeners();
		loadData();
		if(needsEventBus()){
			a.a.a.c.a().a(this);
		}
		registerFragmentReceiver();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view can have only one parent, and onCreateView can run again for the same fragment
		// after its old view was torn down, so the kept rootView is detached before it is
		// returned.
		if ((ViewGroup) rootView.getParent() != null)
			((ViewGroup) rootView.getParent()).removeView(rootView);
		
		radioGroup=(RadioGroup)getActivity().findViewById(R.id.main_tab_group);
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		if(needsEventBus()){
			a.a.a.c.a().b(this);
		}
		super.onDestroy();
		// Needs the activity still attached; registerFragmentReceiver must have run, or
		// unregistering throws.
		getActivity().unregisterReceiver(receiver);
	}
	

}
