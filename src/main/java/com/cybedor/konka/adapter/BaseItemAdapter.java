/*
 * Backs a grid of function items. getView inflates or reuses a cell, shows either a fixed "add"
 * drawable for type "1000" or a thumbnail of the item's image, and binds a click listener to the
 * row's position. The package-private starters run RefreshTask, AudioInfoTask or FunctionGridTask
 * in the background, each handed this adapter. openApp launches an installed app by explicit
 * component, or shows a download dialog when the app is absent. items drives the count and every
 * row, while pinnedItems is stored but not read in this class.
 */
package com.cybedor.konka.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.AppUtil;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

public class BaseItemAdapter extends BaseAdapter {

    protected Context context;
    protected ArrayList<FunctionBean> items;
    protected ArrayList<FunctionBean> pinnedItems;
    protected static int NEWS_TYPE_1 = 1;
    protected static int NEWS_TYPE_2 = 2;
    protected static int NEWS_TYPE_3 = 3;

    public BaseItemAdapter(Context context, ArrayList<FunctionBean> items,
            ArrayList<FunctionBean> pinnedItems) {
        this.context = context;
        this.items = items;
        this.pinnedItems = pinnedItems;
    }

    /**
     * Runs a RefreshTask on the pool executor for the given page, passing this adapter, the
     * context and the loading-dialog message string.
     */
    final void startTask(String pageId) {
        RefreshTask task = new RefreshTask(this, context, context.getString(R.string.NoticeDialog_loadMessage), true, pageId);
        PoolExecutor.execute(task);
    }

    /**
     * Same as startTask but builds an AudioInfoTask, which also receives the username.
     */
    final void startTaskWithArg(String pageId, String username) {
        AudioInfoTask task = new AudioInfoTask(this, context, context.getString(R.string.NoticeDialog_loadMessage), true, pageId, username);
        PoolExecutor.execute(task);
    }

    /**
     * Goes through TaskExecutor rather than PoolExecutor; the task gets only this adapter and the
     * value, with no loading message.
     */
    void refreshMenu(String value) {
        FunctionGridTask task = new FunctionGridTask(this, value);
        TaskExecutor.execute(task);
    }

    /**
     * Inflated with a null parent, so the grid does not supply layout params at inflation time;
     * subclasses can override this to give a different cell layout.
     */
    protected View createItemView() {
        return LayoutInflater.from(context).inflate(R.layout.function_grid_view_item, null);
    }

    /**
     * When the package is installed, it starts the named activity with a MAIN/LAUNCHER intent; any
     * exception from startActivity is printed and reported with an "open failed" toast. Otherwise
     * it shows a message dialog with an empty title, whose confirm listener is given this adapter
     * and the item.
     */
    protected void openApp(String packageName, String clazz, String message, FunctionBean item) {
        if (AppUtil.isAppInstalled(packageName)) {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packageName, clazz);
            mainIntent.setComponent(cn);
            try {
                context.startActivity(mainIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtil.show(context, context.getString(R.string.open_failed));
            }

        } else {

            DialogHelper.showMessageDialog(context, "", message,
                    new DownloadConfirmListener(this, item));
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder = null;
        if (convertView == null) {
            convertView = createItemView();
            holder = new ImageTextHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.imageview_image);
            holder.title = (TextView) convertView.findViewById(R.id.textview_title);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder) convertView.getTag();

        }
        // Type "1000" marks the add tile, drawn from a bundled drawable instead of a loaded
        // thumbnail; getType() must be non-null here.
        if (items.get(position).getType().equals("1000")) {
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.image.setImageResource(R.drawable.function_item_add);
        } else {
            ImageDisplay.showThumbnail(holder.image, position, items.get(position).getImage(),
                    ImageView.ScaleType.FIT_XY, false);
        }
        // When the name is null the text is left as it was, so a recycled cell keeps whatever
        // title it last showed.
        if (items.get(position).getName() != null) {
            holder.title.setText(items.get(position).getName());
        }
        // A new listener is attached on every bind so the click carries the current position, not
        // the one the recycled view was first built for.
        convertView.setOnClickListener(new ItemClickListener(this, position));
        return convertView;
    }

}
