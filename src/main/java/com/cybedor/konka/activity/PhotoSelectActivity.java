/*
 * Shows the photos of one album as a selectable grid, limited to maxCount picks, with a text box
 * and a confirm button. onAfterSetup reads the limit and the serialized PhotoAlbumBean from the
 * intent. initData builds the grid only when an album arrived. The selection listener, the confirm
 * listener and the exit prompt callback are helper classes that receive this activity.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.OnPositionSelectedListener;
import com.cybedor.konka.adapter.PhotoGridAdapter;
import com.cybedor.konka.bean.PhotoAlbumBean;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.view.TitleView;

public class PhotoSelectActivity extends BaseActivity{

	private TitleView titleBar;
	private GridView gridView;
	PhotoGridAdapter adapter;
	private int maxCount = 9;
	PhotoAlbumBean album;
	Button confirmButton;
	EditText editText;
	private OnPositionSelectedListener selectListener;
	Handler handler = new PhotoSelectHandler(this);	
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_photo_select;
	}
	
	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title_view);
		gridView = (GridView) findViewById(R.id.gridView_photo);
		confirmButton = (Button) findViewById(R.id.confirm);
		editText = (EditText) findViewById(R.id.content);
	}

	@Override
	protected void initData() {
		if(album != null){
			// The adapter gets selectListener, which is assigned in initListeners, so it is
			// non-null here only if initListeners has already run.
			adapter = new PhotoGridAdapter(this, maxCount, album,gridView, selectListener);
			gridView.setAdapter(adapter);
			titleBar.setTitle(album.getName());	
		}		
	}
	
	final void promptExit(){

		DialogUtil.showProgress(PhotoSelectActivity.this,
				getString(R.string.photo_selected_exception),
				new PhotoSelectExitCallback(this));		
	}

	@Override
	protected void initListeners() {
		titleBar.showBackButton();
		selectListener = new PhotoSelectListener(this);
		confirmButton.setOnClickListener(new ConfirmButtonListener(this));		
	}
	
	@Override
	protected void onAfterSetup() {
		// Falls back to 9 when the caller passes no limit.
		maxCount = getIntent().getIntExtra(getString(R.string.request_photo_count), 9);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			album = (PhotoAlbumBean) bundle.getSerializable(getString(R.string.album_bean));
		}
	}
}
