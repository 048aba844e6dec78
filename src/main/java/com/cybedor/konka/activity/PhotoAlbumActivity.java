/*
 * Builds a grid of on-device photo albums by grouping the MediaStore image rows by bucket, then
 * returns the picked photos to its caller. initData shows a progress dialog and starts
 * PhotoQueryTask, which is where loadAlbums is used. The item click listener handles opening an
 * album. maxCount comes from the intent with a default of 9. A request 29 result is passed
 * straight back to the caller.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.MediaColumns;
import android.widget.GridView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.AlbumAdapter;
import com.cybedor.konka.bean.PhotoAlbumBean;
import com.cybedor.konka.bean.PhotoBean;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PhotoAlbumActivity extends BaseActivity{

	GridView gridView;
	int maxCount = 9;
	AlbumAdapter adapter;
	ArrayList<PhotoAlbumBean> albums;
	private static final String[] PROJECTION = new String[] {
		ImageColumns.DISPLAY_NAME,
		ImageColumns.LATITUDE,
		ImageColumns.LONGITUDE,
		ImageColumns._ID, 
		ImageColumns.BUCKET_ID,
		 ImageColumns.BUCKET_DISPLAY_NAME,
		 ImageColumns.DATA};
	
	final ArrayList<PhotoAlbumBean> loadAlbums(){
		 ArrayList<PhotoAlbumBean> albums = new ArrayList<PhotoAlbumBean>();
		 // Each row has the columns in PROJECTION, and rows are read by column name rather than by
		 // position.
		 Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION); 
		 // one album per media bucket
		 Map<String, PhotoAlbumBean> bitMaps = new HashMap<String,PhotoAlbumBean>();
		 if (cursor != null) { 
		      while (cursor.moveToNext()) {
		    	  String imgID = cursor.getString(cursor.getColumnIndex(MediaColumns._ID));
		    	  String bucketID = cursor.getString(cursor.getColumnIndex(ImageColumns.BUCKET_ID));
			      String bucket = cursor.getString(cursor.getColumnIndex(ImageColumns.BUCKET_DISPLAY_NAME));		      
		          String imagePath = cursor.getString(cursor.getColumnIndex(MediaColumns.DATA));
		          // Rows whose file fails DirectoryUtils.isFileAvailable are not counted in any
		          // album.
		          if(DirectoryUtils.isFileAvailable(imagePath)){
		        	  if(!bitMaps.containsKey(bucketID)){
			        	  PhotoAlbumBean albumBean = new PhotoAlbumBean();
			        	  albumBean.setName(bucket);
			        	  // The first available image of a bucket supplies the album's cover id.
			        	  albumBean.setBitmap(Integer.parseInt(imgID));
			        	  albumBean.setCount("1");
			        	  albumBean.getBitList().add(new PhotoBean(Integer.valueOf(imgID),imagePath));
			        	  bitMaps.put(bucketID, albumBean);
			         }else
			         {
			        	  PhotoAlbumBean albumBean = bitMaps.get(bucketID);
			        	  // The count is kept as a string. For three images in one bucket it goes
			        	  // "1", then "2", then "3".
			        	  albumBean.setCount(String.valueOf(Integer.parseInt(albumBean.getCount())+1));
			        	  albumBean.getBitList().add(new PhotoBean(Integer.valueOf(imgID),imagePath));
			         }
		          }
		      }
		      cursor.close(); 
		} else {
			ToastUtil.show(this, getString(R.string.no_photo));
			finish();
		}
		 
		 // Album order follows HashMap iteration, not the order of the cursor rows.
		 Iterator<String> it=bitMaps.keySet().iterator();
		   while(it.hasNext()){
			   albums.add(bitMaps.get(it.next()));
		   } 
		return albums;
	}
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_photo_album;
	}
	
	@Override
	protected void initViews() {
		gridView = (GridView) findViewById(R.id.gridView_album);		
	}

	@Override
	protected void initData() {
		DialogUtil.showProgress(PhotoAlbumActivity.this, getString(R.string.data_load));
		new PhotoQueryTask(this).execute();
	}

	@Override
	protected void initListeners() {
		gridView.setOnItemClickListener(new PhotoItemClickListener(this));
	}
	
	@Override
	protected void onAfterSetup() {
		maxCount = getIntent().getIntExtra(getString(R.string.request_photo_count), 9);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if((requestCode == 29) && (resultCode == RESULT_OK)) {
			if( data != null){
				// The result of request 29 is forwarded unchanged with RESULT_OK, and this screen
				// closes, so the caller receives the selection directly.
				setResult(RESULT_OK, data);
				finish();
			}
		}
	}
}
