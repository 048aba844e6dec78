/*
 * Filters FilterableItemAdapter rows case-insensitively by the prefix of an item's key, value or
 * label. performFiltering copies the adapter's items into originalItems the first time and filters
 * from that copy on every call. publishResults installs the result as the adapter's items and
 * notifies the view. A null or empty prefix restores the whole copy.
 */
package com.cybedor.konka.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;

import com.cybedor.konka.model.chat.GroupSetting;

class NameFilter extends Filter {

    final FilterableItemAdapter adapter;

    NameFilter(FilterableItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        if (adapter.originalItems == null) {// 保留原始数据
            // Taken only once; later calls reuse it, so this copy fixes the full set for all later
            // queries.
            adapter.originalItems = new ArrayList<GroupSetting>(adapter.items);
        }
        if (prefix == null || prefix.length() == 0) {// 当关键字为空时,所有数据
            // The copy itself, not a new list, becomes the adapter's items.
            ArrayList<GroupSetting> list = adapter.originalItems;
            results.values = list;
            results.count = list.size();
        } else {// 对数据进行过滤
            // Both the query and the item texts are lowercased before comparing.
            String filterString = prefix.toString().toLowerCase();
            ArrayList<GroupSetting> items = adapter.originalItems;
            int count = items.size();
            ArrayList<GroupSetting> newItems = new ArrayList<GroupSetting>(count);
            GroupSetting item;
            for (int i = 0; i < count; i++) {// 遍历所有数据进行过滤
                item = items.get(i);
                // Null entries are skipped.
                if (item != null) {
                    // The else-if chain stops at the first matching field, so each item is added
                    // at most once. Example: query "ab" keeps key "Abc" (lowercased "abc") and
                    // drops key "cab" unless its value or label starts with "ab".
                    if (item.getKey() != null && item.getKey().toLowerCase().startsWith(filterString)) {
                        newItems.add(item);
                    } else if (item.getValue() != null && item.getValue().toLowerCase().startsWith(filterString)) {
                        newItems.add(item);
                    } else if (!TextUtils.isEmpty(item.getLabel()) && item.getLabel().toLowerCase().startsWith(filterString)) {
                        newItems.add(item);
                    }
                }
            }
            results.values = newItems;
            results.count = newItems.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence prefix, FilterResults results) {
        // publishResults runs on the UI thread, so the list is swapped there.
        adapter.items = (ArrayList<GroupSetting>) results.values;
        // An empty result invalidates the data set instead of only signalling a change.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
