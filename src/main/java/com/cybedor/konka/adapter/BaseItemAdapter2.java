/*
 * Backs a comment list whose rows show author, time, text, avatar, a staff badge and a nested list
 * of replies. Taps and long presses go to listener classes in this package, which read and write
 * this adapter's fields directly. getView inflates or reuses a row and shows the reply hint only
 * on the row at selectedPosition. It then hands filling to bindItem, which subclasses may
 * override. A long press opens a copy menu, or a copy-and-delete menu for the current user's own
 * entries. Delete runs a DeleteTask on PoolExecutor, which edits items and refreshes the list.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.NewsCommentBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.view.CaculSizeListView;

import java.util.ArrayList;

public class BaseItemAdapter2 extends BaseAdapter {

    protected Context context;
    protected ArrayList<NewsCommentBean> items = new ArrayList<NewsCommentBean>();
    /**
     * Index of the row whose reply hint is shown; -1 means none. ActionClickListener sets it,
     * ItemClickListener3 toggles it and NestedItemClickListener clears it.
     */
    protected int selectedPosition = -1;
    protected OnItemActionListener actionListener;
    protected OnEmptyListener emptyListener;

    /**
     * Leaves context null and items empty. A subclass using this constructor must set context
     * itself before getView runs, since inflation and the menus read it.
     */
    public BaseItemAdapter2() {}

    /**
     * Keeps the caller's list itself, so removals made by DeleteTask also show up in the caller's
     * list.
     */
    public BaseItemAdapter2(Context context, ArrayList<NewsCommentBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Fills a holder from the entry in items at this position. The nested list gets a fresh
     * HighlightTextAdapter only when the comment has replies. All three listeners are recreated on
     * each call, because a recycled row may now stand for another position.
     */
    protected void bindItem(View view, BaseItemHolder holder, final int position) {
        final NewsCommentBean comment = items.get(position);
        holder.titleView.setText(comment.getName());
        holder.dateView.setText(comment.getTime());
        holder.subtitleView.setText(comment.getContent());
        ImageDisplay.showPlain(holder.avatar, position, comment.getPortrait());
        // Comparing from the literal means a null flag does not throw; it hides the badge.
        if ("1".equals(comment.getEmployeeFlag())) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }
        if (comment.getReplies().size() > 0) {
            holder.nestedList.setVisibility(View.VISIBLE);
            HighlightTextAdapter nestedAdapter = new HighlightTextAdapter(context, comment);
            holder.nestedList.setAdapter(nestedAdapter);
        } else {
            holder.nestedList.setVisibility(View.GONE);
        }
        holder.replyHint.setOnClickListener(new ActionClickListener(this, position));
        holder.nestedList.setOnItemClickListener(new NestedItemClickListener(this, position));
        holder.nestedList.setOnItemLongClickListener(new NestedItemLongClickListener(this, position));
    }

    public void setEmptyListener(OnEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public void setActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Shows the copy-only menu, where CopyMenuListener copies the text on entry 0.
     */
    protected void showCopyMenu(final String text) {
        String[] menu = context.getResources().getStringArray(R.array.nav_item_menu_copy);
        DialogHelper.showListDialog(context, menu, new CopyMenuListener(this, text));
    }

    /**
     * DeleteTask takes childPosition before position, the reverse of this method's parameters.
     * childPosition -1 deletes the whole comment; any other value deletes the reply at that index.
     */
    protected void deleteItem(String id, int position, int childPosition) {
        PoolExecutor.execute(new DeleteTask(this, id, childPosition, position));
    }

    /**
     * Menu for the user's own entries; ItemMenuListener maps entry 0 to copy and entry 1 to
     * deleteItem. The userId parameter receives a comment id from the long-click listeners.
     */
    protected void showItemMenu(final String userId, final int position, final int childPosition, final String text) {
        String[] menu = context.getResources().getStringArray(R.array.nav_item_menu);
        DialogHelper.showListDialog(context, menu, new ItemMenuListener(this, text, userId, position, childPosition));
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
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseItemHolder holder;
        // The holder is built once per inflated row and stored as its tag; later calls reuse it.
        // Badge, nested list and hint start hidden until they are bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base, null);
            holder = new BaseItemHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_item_avatar);
            holder.titleView = (TextView) convertView.findViewById(R.id.txt_item_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.txt_item_date);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.txt_item_subtitle);
            holder.nestedList = (CaculSizeListView) convertView.findViewById(R.id.lv_item_nested);
            holder.replyHint = (TextView) convertView.findViewById(R.id.txt_item_hint);
            holder.badge = (ImageView) convertView.findViewById(R.id.iv_item_badge);
            holder.badge.setVisibility(View.GONE);
            holder.nestedList.setVisibility(View.GONE);
            holder.replyHint.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (BaseItemHolder) convertView.getTag();
        }
        // Both branches are needed because a recycled row may still show the hint from its old
        // position.
        if (selectedPosition == position) {
            holder.replyHint.setVisibility(View.VISIBLE);
        } else {
            holder.replyHint.setVisibility(View.GONE);
        }
        // Row listeners are replaced on every call so they carry the current position, not the one
        // the recycled view last showed.
        convertView.setOnClickListener(new ItemClickListener3(this, position));
        convertView.setOnLongClickListener(new ItemLongClickListener(this, position));
        bindItem(convertView, holder, position);
        return convertView;
    }

}
