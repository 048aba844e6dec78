/*
 * Shows the photos of one PhotoAlbumBean in a GridView, one checkbox per cell. Thumbnails come
 * from an AsyncBitmapLoader keyed by position and photo id. loadVisibleThumbnails limits the
 * loader to the visible positions and resumes it, and each bind's ThumbnailLoadCallback places the
 * finished bitmap and refreshes the grid. A cell's checked state is read from its photo bean's
 * isCheck. The constructor replaces the grid's scroll and touch listeners with ones built on this
 * adapter.
 */
package com.cybedor.konka.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.PhotoAlbumBean;
import com.cybedor.konka.util.AsyncBitmapLoader;

import java.util.HashMap;

public class PhotoGridAdapter extends BaseAdapter {

	// 记录选中项目索引
	public HashMap<Integer, Integer> selectedPositions = new HashMap<Integer, Integer>();
	
	AsyncBitmapLoader imageLoader;

	Context context;

	PhotoAlbumBean album;

	OnPositionSelectedListener listener;

	private RelativeLayout.LayoutParams itemParams;

	boolean scrolling = false;
	
	boolean touching = false;

	private GridView gridView;

	/**
	 * The default 9 is always replaced by the constructor's selectedCount.
	 */
	int maxSelection = 9;

	/**
	 * 每列的宽度 不会在改变
	 */
	private int columnWidth = 100;

	public PhotoGridAdapter(Context context, int selectedCount, PhotoAlbumBean album,
			GridView gridView, OnPositionSelectedListener listener) {
		this.context = context;
		this.maxSelection = selectedCount;
		this.album = album;
		this.gridView = gridView;
		this.listener = listener;
		// The context must be an Activity; any other Context fails this cast with a
		// ClassCastException.
		WindowManager wm = ((Activity) context).getWindowManager();
		// The cell side is a third of the display width minus 20 pixels; a 1080-pixel-wide display
		// gives 360 - 20 = 340.
		columnWidth = wm.getDefaultDisplay().getWidth() / 3 - 20;
		itemParams = new RelativeLayout.LayoutParams(columnWidth, columnWidth);
		itemParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageLoader = new AsyncBitmapLoader(1, R.drawable.img_load);
		this.gridView.setOnScrollListener(scrollListener);
		this.gridView.setOnTouchListener(touchListener);
		clearSelections();
	}

	/**
	 * 清空选择
	 */
	private void clearSelections() {
		selectedPositions.clear();
	}

	/**
	 * Initialized before the constructor body runs, so both listeners are non-null when the
	 * constructor attaches them.
	 */
	AbsListView.OnScrollListener scrollListener = new ScrollStateListener(this);

	View.OnTouchListener touchListener = new TouchStateListener(this);

	public void loadVisibleThumbnails() {
		int from = gridView.getFirstVisiblePosition();
		int to = gridView.getLastVisiblePosition();
		int limit = this.getCount();
		// The last visible position is clamped to the last photo index: with 10 photos and
		// position 12, the range ends at 9. An empty album gives an end of -1.
		if (to >= limit) {
			to = limit - 1;
		}
		imageLoader.setRange(from, to);
		imageLoader.resume();
	}

	@Override
	public int getCount() {
		return album.getBitList().size();
	}

	@Override
	public Object getItem(int position) {
		return album.getBitList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.griditem_photo_checkbox,
					null);
			holder = new CheckHolder(this);
			holder.container = convertView.findViewById(R.id.container);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			convertView.setTag(holder);
		} else {
			holder = (CheckHolder) convertView.getTag();
		}
		// Whatever loadBitmap returns now is shown at once; the callback may put a finished bitmap
		// on the same holder later.
		holder.icon.setImageBitmap(imageLoader.loadBitmap(position, album.getBitList()
				.get(position).getPhotoId(), new ThumbnailLoadCallback(this, holder)));
		boolean checked = album.getBitList().get(position).isCheck();
		holder.checkBox.setChecked(checked);
		// A new listener per bind carries this position, holder and the checked state read just
		// above.
		holder.checkBox.setOnClickListener(new CheckToggleListener(this, position, holder, checked));
		return convertView;
	}
}
