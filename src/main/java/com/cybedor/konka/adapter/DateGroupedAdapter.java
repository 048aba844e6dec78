/*
 * Backs a ListView of CircleBean posts grouped by calendar day, with a load-more footer at the
 * bottom. buildDateIndex maps each "yyyy-MM-dd" day to the first position holding that day, and
 * getView shows the date header only on that row. Each row takes one of three layouts depending on
 * its images field: empty, the literal "takePhoto", or a comma-separated URL list that bindItem
 * spreads over up to four photo slots. The loading flag, footerView, listView, handler and context
 * are read and written by LoadMoreScrollListener. buildDateIndex has to run again whenever items
 * change, or headers follow stale positions.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;
import java.util.HashMap;

public class DateGroupedAdapter extends BaseAdapter {

	Context context;
	
	private ArrayList<CircleBean> items;
	
	ListView listView;
	
	Handler handler;
	
	/**
	 * Maps a day string to the lowest index of that day; only the first occurrence is stored, so
	 * days A, A, B give {A=0, B=2}, and a day whose items are not adjacent gets a header only on
	 * its first run.
	 */
	public HashMap<String, Integer> positionByDate = new HashMap<String, Integer>();
	
	/**
	 * True while a page request is outstanding; LoadMoreScrollListener sets it, and in this class
	 * only removeFooter clears it, which blocks duplicate requests in between.
	 */
	public boolean loading;
	
	/**
	 * Starts at 1; nothing in this class changes it.
	 */
	public int page;
	
	public DateGroupedAdapter(Context context, ArrayList<CircleBean> items, ListView listView,
			Handler handler) {
		this.context = context;
		this.items = items;
		this.listView = listView;
		this.handler = handler;
		// The index must exist before the first getView, because isFirstOfDate reads it for every
		// row.
		buildDateIndex();
		// The footer is created hidden with the application context and added inside the
		// constructor, so it is already attached before any caller can hand this adapter to the
		// list.
		footerView = LayoutInflater.from(context.getApplicationContext()).inflate(
				R.layout.listitem_load_more, null);
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);		
		listView.setOnScrollListener(scrollListener);
		loading = false;
		page = 1;		
	}
	
	/**
	 * Picks slots by URL count after splitting on commas. One URL uses photo1 in the first row;
	 * two use photo1 and photo3 across both rows; three add photo4; four or more fill photo1 to
	 * photo4 and ignore the rest. For example, "a,b,c" puts a in photo1, b in photo3 and c in
	 * photo4.
	 */
	private void bindItem(int position, DateGroupViewHolder holder) {
		String imagesUrl[] = items.get(position).getImages().split(",");
		switch (imagesUrl.length) {
		case 1:
			holder.photo1.setVisibility(View.VISIBLE);
			holder.photo2.setVisibility(View.GONE);
			holder.photo3.setVisibility(View.GONE);
			holder.photo4.setVisibility(View.GONE);
			holder.photoRow1.setVisibility(View.VISIBLE);
			holder.photoRow2.setVisibility(View.GONE);
			ImageDisplay.showThumbnail(holder.photo1, position, imagesUrl[0],
					ImageView.ScaleType.FIT_XY, true);
			break;
		case 2:
			holder.photo1.setVisibility(View.VISIBLE);
			holder.photo2.setVisibility(View.GONE);
			holder.photo3.setVisibility(View.VISIBLE);
			holder.photo4.setVisibility(View.GONE);
			holder.photoRow1.setVisibility(View.VISIBLE);
			holder.photoRow2.setVisibility(View.VISIBLE);
			ImageDisplay.showThumbnail(holder.photo1, position, imagesUrl[0],
					ImageView.ScaleType.FIT_XY, true);
			ImageDisplay.showThumbnail(holder.photo3, position, imagesUrl[1],
					ImageView.ScaleType.FIT_XY, true);
			break;
		case 3:
			holder.photo1.setVisibility(View.VISIBLE);
			holder.photo2.setVisibility(View.GONE);
			holder.photo3.setVisibility(View.VISIBLE);
			holder.photo4.setVisibility(View.VISIBLE);
			holder.photoRow1.setVisibility(View.VISIBLE);
			holder.photoRow2.setVisibility(View.VISIBLE);
			ImageDisplay.showThumbnail(holder.photo1, position, imagesUrl[0],
					ImageView.ScaleType.FIT_XY, true);
			ImageDisplay.showThumbnail(holder.photo3, position, imagesUrl[1],
					ImageView.ScaleType.FIT_XY, true);
			ImageDisplay.showThumbnail(holder.photo4, position, imagesUrl[2],
					ImageView.ScaleType.FIT_XY, true);
			break;
		// photo2 is made visible only in this branch, so rows with one to three images keep a
		// gap-free layout in the slots listed above.
		default:
			holder.photo1.setVisibility(View.VISIBLE);
			holder.photo2.setVisibility(View.VISIBLE);
			holder.photo3.setVisibility(View.VISIBLE);
			holder.photo4.setVisibility(View.VISIBLE);
			holder.photoRow1.setVisibility(View.VISIBLE);
			holder.photoRow2.setVisibility(View.VISIBLE);
			ImageDisplay.showThumbnail(holder.photo1, position, imagesUrl[0],
					ImageView.ScaleType.FIT_XY, true);
			ImageDisplay.showThumbnail(holder.photo2, position, imagesUrl[1],
					ImageView.ScaleType.FIT_XY, true);
			ImageDisplay.showThumbnail(holder.photo3, position, imagesUrl[2],
					ImageView.ScaleType.FIT_XY, true);
			ImageDisplay.showThumbnail(holder.photo4, position, imagesUrl[3],
					ImageView.ScaleType.FIT_XY, true);
			break;
		}
		// The badge counts every URL, not just the shown ones: five URLs format group_listItemTag
		// with 5 although only four thumbnails appear, and a single image clears the tag.
		if(imagesUrl.length > 1){
			String picBack = context.getString(R.string.group_listItemTag); 
			holder.tagText.setText(String.format(picBack, imagesUrl.length));			
		} else {
			holder.tagText.setText("");
		}
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener is already non-null
	 * when the constructor attaches it, despite being declared further down.
	 */
	AbsListView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);
	
	/**
	 * The Integer from the map is unboxed before the comparison with position, so values are
	 * compared, not references.
	 */
	private boolean isFirstOfDate(String dateTime, int position) {
		return positionByDate.containsKey(dateTime) && positionByDate.get(dateTime) == position;
	}
	
	/**
	 * Set to null by removeFooter; LoadMoreScrollListener inflates a replacement when it finds
	 * null.
	 */
	View footerView;
	
	/**
	 * 移除底部视图
	 */
	public void removeFooter() {
		// Dropping the reference makes the next load request build a fresh footer; clearing
		// loading re-enables the bottom-of-list trigger even when there was no footer to remove.
		if (footerView != null) {
			listView.removeFooterView(footerView);
			footerView = null;
		}
		loading = false;
	}

	public void buildDateIndex() {
		// Cleared first so items removed or moved since the last build leave no stale day entries.
		positionByDate.clear();
		for (int i = 0; i < items.size(); i++) {
			// The full timestamp is reduced to its day part, so all posts of one day share a key
			// regardless of their time.
			String dateTime = DateUtils.format(items.get(i).getTime(), "yyyy-MM-dd HH:mm:ss",
					"yyyy-MM-dd");
			if (!positionByDate.containsKey(dateTime)) {
				positionByDate.put(dateTime, i);
			}
			CrashLogger.trace(i + "::" + items.get(i).toString());
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DateGroupViewHolder holder;
		// The first use of a row view inflates the layout and resolves all fifteen child views
		// once; later binds read them back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_group, null);
			holder = new DateGroupViewHolder();
			holder.tagText = (TextView) convertView.findViewById(R.id.itemGroupTag);
			holder.dayText = (TextView) convertView.findViewById(R.id.itemGroupDay);
			holder.contentText = (TextView) convertView.findViewById(R.id.itemGroupText);
			holder.monthText = (TextView) convertView.findViewById(R.id.itemGroupMonth);
			holder.photo1 = (ImageView) convertView.findViewById(R.id.photo1);
			holder.photo2 = (ImageView) convertView.findViewById(R.id.photo2);
			holder.photo3 = (ImageView) convertView.findViewById(R.id.photo3);
			holder.photo4 = (ImageView) convertView.findViewById(R.id.photo4);
			holder.photo5 = (ImageView) convertView.findViewById(R.id.photo5);
			holder.dateRow = convertView.findViewById(R.id.dateRow);	
			holder.cardLayout = convertView.findViewById(R.id.cardLayout);
			holder.tagLayout = convertView.findViewById(R.id.itemGroupTagLayout);
			holder.photoRow1 = convertView.findViewById(R.id.photo1s);
			holder.photoRow2 = convertView.findViewById(R.id.photo3s);
			holder.footerRow = convertView.findViewById(R.id.itemGroupContent);
			convertView.setTag(holder);
		} else {
			holder = (DateGroupViewHolder) convertView.getTag();
		}
		CircleBean item = items.get(position);		
		holder.contentText.setText(item.getContentText());
		CrashLogger.trace("content===>"+item.getContentText());
		// Text-only post: plain card background, no tag, no photo5 and no footer row. Each branch
		// sets the visibility of the same five views because a recycled row may still carry
		// another layout's state.
		if(TextUtils.isEmpty(item.getImages())){			
			holder.tagText.setText("");
			holder.cardLayout.setBackgroundResource(R.drawable.bg_img_id_daa_blog);
			holder.photo5.setVisibility(View.GONE);
			holder.tagText.setVisibility(View.GONE);
			holder.contentText.setVisibility(View.VISIBLE);
			holder.tagLayout.setVisibility(View.GONE);
			holder.footerRow.setVisibility(View.GONE);
		}else if(item.getImages().equals("takePhoto")){
			holder.photo5.setVisibility(View.VISIBLE);
			holder.tagText.setVisibility(View.GONE);
			holder.contentText.setVisibility(View.GONE);
			holder.tagLayout.setVisibility(View.GONE);
			holder.footerRow.setVisibility(View.VISIBLE);
			holder.cardLayout.setBackgroundResource(R.drawable.bg_img_id_daa_blog_info);
		}else{
			holder.photo5.setVisibility(View.GONE);
			holder.tagText.setVisibility(View.VISIBLE);
			holder.contentText.setVisibility(View.VISIBLE);
			holder.tagLayout.setVisibility(View.VISIBLE);
			holder.footerRow.setVisibility(View.VISIBLE);
			holder.cardLayout.setBackgroundResource(R.drawable.bg_img_id_daa_blog_info);
			bindItem(position, holder);
		}
		String dateTime = DateUtils.format(item.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
		// Today is formatted to the same day pattern so the two strings can be compared directly.
		String todayStr = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
		// Only the first row of a day shows the header; the today label replaces the day number
		// and clears the month.
		if (isFirstOfDate(dateTime, position)) {
			holder.dateRow.setVisibility(View.VISIBLE);
			if (dateTime.equals(todayStr)) {
				holder.dayText.setText(context.getString(R.string.circle_item_today));
				holder.monthText.setText("");
			} else {
				String day = DateUtils.format(item.getTime(),"yyyy-MM-dd HH:mm:ss", "dd");
				String month = DateUtils.format(item.getTime(), "yyyy-MM-dd HH:mm:ss", "MM月");
				holder.dayText.setText(day);
				holder.monthText.setText(month);
			}
		} else {
			holder.dateRow.setVisibility(View.GONE);
			holder.dayText.setText("");
			holder.monthText.setText("");
		}		
		return convertView;
	}
}
