/*
 * Lists GroupExtra attachments as rows with an image, a title, a subtitle and a remove button. The
 * type string decides whether the remove button is shown. RemoveClickListener deletes the row's
 * item and hides the ListView given through setListView once the list is empty.
 * FilePreviewClickListener opens the preview screen on a row click. Rows are reused through an
 * ImageTextViewHolder stored in the view tag.
 */
package com.cybedor.konka.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.cybedor.konka.R;
import com.cybedor.konka.model.chat.GroupExtra;
import com.cybedor.konka.util.ImageDisplay;

public class FileListAdapter extends BaseAdapter {

    Context context;
    /**
     * Set by setListView. RemoveClickListener hides it when the last item goes, so it must be set
     * before a removal can empty the list.
     */
    ListView listView;
    private String type;// 0 有删除按钮；1 不显示删除按钮
    /**
     * This empty list is replaced by the constructor argument.
     */
    ArrayList<GroupExtra> items = new ArrayList<GroupExtra>();

    public FileListAdapter(Context context, ArrayList<GroupExtra> items, String type) {
        super();
        this.context = context;
        this.items = items;
        this.type = type;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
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
    public View getView(final int position, View view, ViewGroup parent) {
        ImageTextViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lv_img_txt_item, null);
            holder = new ImageTextViewHolder(this);
            holder.avatarImage = (ImageView) view.findViewById(R.id.iv_avatar);
            holder.thumbImage = (ImageView) view.findViewById(R.id.iv_thumb);
            holder.titleText = (TextView) view.findViewById(R.id.tv_file_title);
            holder.subtitleText = (TextView) view.findViewById(R.id.tv_file_subtitle);
            view.setTag(holder);
        } else {
            holder = (ImageTextViewHolder) view.getTag();
        }

        GroupExtra item = items.get(position);

        // The image loader receives the row position as well as the URL, and the image is
        // stretched to fill the view.
        ImageDisplay.showThumbnail(holder.avatarImage, position, item.getImageUrl(), ImageView.ScaleType.FIT_XY, false);
        // 标题
        holder.titleText.setText(item.getTitle());
        // 子标题
        holder.subtitleText.setText(item.getSubtitle());
        // 删除
        if ("1".equals(type)) {
            // Reached only for "1"; any other type, null included, takes the else branch and shows
            // the button.
            holder.thumbImage.setVisibility(View.GONE);
        } else {
            holder.thumbImage.setVisibility(View.VISIBLE);
        }
        // 删除按钮
        holder.thumbImage.setOnClickListener(new RemoveClickListener(this, position));
        // 点击项，进入到文件预览页面
        view.setOnClickListener(new FilePreviewClickListener(this));
        // Listeners are rebuilt on every bind, so a recycled row removes the item at its current
        // position.
        return view;
    }
}
