/*
 * Grid adapter for a custom menu that shows at most eight function items unless showAll is set.
 * The cell at position 7 is drawn from a fixed drawable instead of the item's image. Every cell
 * gets a click listener bound to its position. The three helper methods hand work to tasks: reload
 * by namespace and load by user and key on the pool executor, and fetch by token on the task
 * executor. The items and context come from the base adapter.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

/**
 * 自定义菜单adapter
 * 
 */
public class EightGridAdapter extends BaseItemAdapter {

    /**
     * False by default, so getCount caps the grid at eight cells until setShowAll(true) is called.
     */
    private boolean showAll;

    public EightGridAdapter(Context context, ArrayList<FunctionBean> b,
            ArrayList<FunctionBean> extra) {
        super(context, b, extra);
    }

    @Override
    protected View createItemView() {
        return LayoutInflater.from(this.context).inflate(
                R.layout.group_gridview_item, null);

    }

    /**
     * Only changes what getCount returns on its next call; the grid redraws once the adapter is
     * notified.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (this.showAll) {
            count = this.items.size();
        } else {
            int c = 8;
            // Example: 12 items give 8 cells; 5 items give 5 cells.
            count = this.items.size() > c ? c : this.items.size();
        }
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageTextHolder h = null;
        if (convertView == null) {
            convertView = this.createItemView();
            h = new ImageTextHolder(this);
            h.image = (ImageView) convertView.findViewById(2131296948);
            h.title = (TextView) convertView.findViewById(2131296265);

            convertView.setTag(h);
        } else {
            h = (ImageTextHolder) convertView.getTag();
        }
        // Position 7 gets the fixed resource whether or not showAll is on, so with more than eight
        // items shown, the eighth item's own image never appears.
        if (position == 7) {
            h.image.setScaleType(ImageView.ScaleType.FIT_XY);
            h.image.setImageResource(2130838026);
        } else {
            ImageDisplay.showThumbnail(h.image, position, this.items.get(position)
                    .getImage(), ImageView.ScaleType.FIT_XY, false);
        }

        // When the flag is null the title is left alone and keeps any text the reused view already
        // had.
        if (this.items.get(position).getFlag() != null) {
            h.title.setText(this.items.get(position).getFlag());
        }

        // A new listener is attached on every bind, so a recycled view always reports the position
        // it currently shows.
        convertView.setOnClickListener(new ItemClickListener2(this, position));
        return convertView;
    }

    final void executeLoad(String nameSpace) {
        // The loading string is passed as the task message and true as its block flag.
        PoolExecutor.execute(new ReloadTask(this, this.context, this.context
                .getString(R.string.loading), true, nameSpace));
    }

    final void executeLoadPair(String userNo, String nsKey) {
        PoolExecutor.execute(new AudistyleLoadingTask(this, this.context,
                this.context.getString(R.string.loading), true, userNo, nsKey));
    }

    /**
     * 异步获取
     */
    final void fetchAsync(String token) {
        TaskExecutor.execute(new FunctionGridTask2(this, token));
    }
}
