/*
 * Shows a list of news entries, one item_comment_single row each, with title, creation date,
 * author, visit count and a center-cropped title image. Rows are recycled through a CommentHolder
 * stored as the view tag. The list is the caller's own and is read on each getView.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NewsDetailBean> items;

    public CommentAdapter(Context context, ArrayList<NewsDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns null for every position, so getItemAtPosition on the host list yields null. Callers
     * must index the list they passed in.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsDetailBean news = items.get(position);
        CommentHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // from the tag.
        if (convertView == null) {
            holder = new CommentHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_single, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.txt_comment_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.txtDate);
            holder.avatar = (ImageView) convertView.findViewById(R.id.imgPortrait);
            holder.summaryView = (TextView) convertView.findViewById(R.id.txtSummary);
            holder.detailView = (TextView) convertView.findViewById(R.id.txtDetail);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        // Every field is reset on each call so a recycled row keeps nothing from its old entry.
        // The date keeps only year, month and day.
        holder.dateView.setText(DateUtils.format(news.getCreateTime(), "yyyy-MM-dd"));
        holder.titleView.setText(news.getTitle());
        holder.summaryView.setText(news.getAuthor());
        holder.detailView.setText(news.getVisitCount());
        ImageDisplay.showThumbnail(holder.avatar, position, news.getTitleImg(), ScaleType.CENTER_CROP, true);
        return convertView;
    }

}
