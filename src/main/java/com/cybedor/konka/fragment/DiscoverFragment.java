/*
 * Builds the discover screen. It inflates a layout, finds the title bar and five menu buttons,
 * sends the title's left button to BackClickListener2 and every menu button to one shared
 * MenuClickListener, then sets the title text. The hooks depend on each other's order: initViews
 * needs rootView from createView, and setListeners and loadData need the views that initViews
 * found.
 */
package com.cybedor.konka.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

public class DiscoverFragment extends BaseFragment {

	/**
	 * Package-visible so BackClickListener2 can disable its left button.
	 */
	TitleView titleView;
	private Button circleButton, nearGroupButton, nearPeopleButton, rockButton,
			scanButton;

	@Override
	protected View createView() {
		// Inflated with a null parent, so the root's layout params are not taken from any
		// container.
		rootView = LayoutInflater.from(getActivity()).inflate(
				2130903177, null);
		return rootView;
	}

	@Override
	protected void initViews() {
		this.titleView = (TitleView) rootView.findViewById(R.id.title);
		this.circleButton = (Button) rootView.findViewById(R.id.fdBtnCircle);
		this.nearGroupButton = (Button) rootView
				.findViewById(R.id.fdBtnNearGroup);
		this.nearPeopleButton = (Button) rootView
				.findViewById(R.id.fdBtnNearPeople);
		this.rockButton = (Button) rootView.findViewById(R.id.fdBtnRock);
		this.scanButton = (Button) rootView.findViewById(R.id.fdBtnScan);
	}

	@Override
	protected void setListeners() {
		this.titleView.setLeftButton(2130838152,
				new BackClickListener2(this));
		// One listener serves all five buttons and tells them apart by view id.
		MenuClickListener menuListener = new MenuClickListener(this);
		this.circleButton.setOnClickListener(menuListener);
		this.nearGroupButton.setOnClickListener(menuListener);
		this.nearPeopleButton.setOnClickListener(menuListener);
		this.rockButton.setOnClickListener(menuListener);
		this.scanButton.setOnClickListener(menuListener);
	}

	@Override
	protected void loadData() {
		this.titleView.setTitle(2131427984);
	}

}
