/*
 * Holds the views of one item_base row. BaseItemAdapter2.getView finds them once and stores the
 * holder as the row's tag, and bindItem in the adapter or a subclass fills them.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.view.CaculSizeListView;

public class BaseItemHolder {

    final BaseItemAdapter2 adapter;
    protected ImageView avatar;
    protected TextView titleView;
    protected TextView dateView;
    protected TextView subtitleView;
    protected CaculSizeListView nestedList;
    protected TextView replyHint;
    protected ImageView badge;

    protected BaseItemHolder(BaseItemAdapter2 adapter) {
        this.adapter = adapter;
    }
}
