/*
 * Backs a grid of QuestionTypeBean labels that moveItem can reorder, with one selected cell that
 * removeSelected can delete. getView inflates a fresh cell every time. It then blanks the label of
 * the cell just moved to (once, while drag is off), of the last cell when lastVisible is false,
 * and of the selected cell. Position 0 is drawn in the subtitle colour and disabled unless a later
 * branch re-enables it.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.QuestionTypeBean;

import java.util.List;

public class DragGridAdapter extends BaseAdapter {

    private TextView textView;
    private Context context;
    public List<QuestionTypeBean> items;
    /**
     * moveItem sets justMoved, and the first getView of movedTo clears it while drag is off.
     */
    private boolean dragEnabled = false, justMoved = false;
    boolean lastVisible = true;
    public int selectedPosition = -1;
    /**
     * Target index of the latest moveItem, read by getView.
     */
    private int movedTo;

    public DragGridAdapter(Context context, List<QuestionTypeBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns null for a null or empty list; any other out-of-range index still throws.
     */
    public QuestionTypeBean getItemAt(int index) {
        return (items != null && items.size() != 0) ? items.get(index) : null;
    }

    /**
     * Needs a valid selectedPosition, since -1 makes remove throw; the selection is then reset to
     * none.
     */
    public void removeSelected() {
        items.remove(selectedPosition);
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Inserts the item before removing the original, offsetting indices so the item lands at
     * newIndex. Moving 1→3 in [a,b,c,d,e] adds b at 4, giving [a,b,c,d,b,e], then removes index 1,
     * giving [a,c,d,b,e]. Moving 3→1 adds d at 1, giving [a,d,b,c,d,e], then removes index 4,
     * giving [a,d,b,c,e].
     */
    public void moveItem(int oldIndex, int newIndex) {
        movedTo = newIndex;
        QuestionTypeBean item = getItemAt(oldIndex);
        if (oldIndex < newIndex) {
            items.add(newIndex + 1, item);
            items.remove(oldIndex);
        } else {
            items.add(newIndex, item);
            items.remove(oldIndex + 1);
        }
        justMoved = true;
        notifyDataSetChanged();
    }

    public void addItem(QuestionTypeBean item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the new value shows on the next redraw.
     */
    public void setLastVisible(boolean lastVisible) {
        this.lastVisible = lastVisible;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Read only in getView, where it stops the just-moved cell from being blanked.
     */
    public void setDragEnabled(boolean b) {
        this.dragEnabled = b;
    }

    @Override
    public int getCount() {
        return (items == null ? 0 : items.size());
    }

    @Override
    public Object getItem(int index) {
        return getItemAt(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // No recycling: every call inflates a new cell, and the textView field holds only the cell
        // built last.
        View view = LayoutInflater.from(context).inflate(R.layout.draggable_grid_item, null);
        textView = (TextView) view.findViewById(R.id.item);

        QuestionTypeBean item = getItemAt(position);
        textView.setText(item.getTypeName());
        if (position == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.SubtitleColor));
            textView.setEnabled(false);
        }
        // Shows the moved-to cell empty and selected once; clearing justMoved means the next
        // redraw shows its label again.
        if (justMoved && position == movedTo && !dragEnabled) {
            textView.setText("");
            textView.setSelected(true);
            textView.setEnabled(true);
            justMoved = false;
        }
        // Blanks the label of the last cell while lastVisible is false.
        if (!lastVisible && position == items.size() - 1) {
            textView.setText("");
            textView.setSelected(true);
            textView.setEnabled(true);
        }
        // Only the text is cleared; the cell stays in the grid.
        if (selectedPosition == position) {
            textView.setText("");
        }
        return view;
    }

}
