/*
 * Shows nine album background choices in a grid, each item pairing a thumbnail drawable with the
 * full-size cover drawable at the same index; item taps go to AlbumCoverItemClickListener.
 */
package com.cybedor.konka.activity;

import android.widget.GridView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.IconGridAdapter;
import com.cybedor.konka.bean.Cover;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

public class  AlbumCoverActivity extends BaseActivity {
	
    /**
     * Public and static, so the full-size ids can be read by index without an instance; their
     * order must match thumbIds.
     */
    public static int[] coverIds = new int[] {
    	R.drawable.bg_album_1,
    	R.drawable.bg_album_2,
    	R.drawable.bg_album_3,
    	R.drawable.bg_album_4,
    	R.drawable.bg_album_5,
    	R.drawable.bg_album_6,
    	R.drawable.bg_album_7,
    	R.drawable.bg_album_8,
    	R.drawable.bg_album_9,
    };
    private TitleView titleBar;
	private GridView gridView;
	private IconGridAdapter adapter;
	private ArrayList<Cover> covers;
    private int[] thumbIds = new int[] {
    	R.drawable.bg_album_thumb_1,
    	R.drawable.bg_album_thumb_2,
    	R.drawable.bg_album_thumb_3,
    	R.drawable.bg_album_thumb_4,
    	R.drawable.bg_album_thumb_5,
    	R.drawable.bg_album_thumb_6,
    	R.drawable.bg_album_thumb_7,
    	R.drawable.bg_album_thumb_8,
    	R.drawable.bg_album_thumb_9,
    };

    private void initCovers() {
		covers = new ArrayList<Cover>();
		// Indexes coverIds within thumbIds' bounds, so both arrays need equal length: a longer
		// thumbIds would throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < thumbIds.length; i++) {
			Cover cover = new Cover();
			cover.setThumbResId(thumbIds[i]);
			cover.setCoverResId(coverIds[i]);
			covers.add(cover);
		}
		adapter = new IconGridAdapter(this, covers);
		gridView.setAdapter(adapter);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_selecte_album_cover;
	}
	@Override
	protected void initViews() {
		titleBar  = (TitleView) findViewById(R.id.title_bar);
		gridView = (GridView) findViewById(R.id.icon_grid);
	}
	@Override
	protected void initData() {
		titleBar.setTitle(R.string.select_background_text);
		// initCovers sets the adapter on gridView, so initViews must have bound it first.
		initCovers();
	}
	@Override
	protected void initListeners() {
		titleBar.showBackButton();
		gridView.setOnItemClickListener(new AlbumCoverItemClickListener(
				AlbumCoverActivity.this));
	}
}
