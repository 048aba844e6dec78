/*
 * Adapts a list of PhotoAlbumBean entries into list rows. Each row shows a small MediaStore
 * thumbnail and the album name followed by its count. A row is inflated once, its two child views
 * are cached in an AlbumViewHolder stored as the view's tag, and that holder is reused when the
 * list recycles the row.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.PhotoAlbumBean;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {

	private List<PhotoAlbumBean> albums;

	private Context context;

	public AlbumAdapter(List<PhotoAlbumBean> albums, Context context) {
		this.albums = albums;
		this.context = context;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder = null;
		if (convertView == null) {
			RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(context).inflate(
					R.layout.listitem_album, null);
			holder = new AlbumViewHolder();
			holder.thumbnail = (ImageView) itemView.findViewById(R.id.itemAlbumImage);
			holder.nameView = (TextView) itemView.findViewById(R.id.itemAlbumName);
			itemView.setTag(holder);
			convertView = itemView;
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}

		// The thumbnail is fetched synchronously on every bind, with the value from getBitmap
		// passed as the image id and MICRO_KIND as the size, so each visible row costs one
		// content-resolver query.
		Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(
				context.getContentResolver(), albums.get(position).getBitmap(),
				MediaStore.Images.Thumbnails.MICRO_KIND, null);
		holder.thumbnail.setImageBitmap(bitmap);
		// For example, an album named "Camera" with count 12 renders as "Camera ( 12 )".
		holder.nameView.setText(albums.get(position).getName() + " ( "
				+ albums.get(position).getCount() + " )");
		return convertView;
	}
}
