/*
 * Filters SearchableAdapter rows by matching a query against item texts and a per-item index of
 * pinyin variants. Results are capped at the adapter's maxResults. performFiltering copies items
 * into originalItems under the adapter's lock on first use and searches that copy. Matches are
 * gathered in a HashSet so each item is added once, then turned into a list. publishResults
 * installs that list as the adapter's items.
 */
package com.cybedor.konka.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import com.cybedor.konka.model.chat.GroupSetting;

class SearchFilter extends Filter {

    final SearchableAdapter adapter;

    SearchFilter(SearchableAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        if (adapter.originalItems == null) {// 保留原始数据
            synchronized (adapter.lock) {
                adapter.originalItems = new ArrayList<GroupSetting>(adapter.items);
            }
        }
        // For an empty query this copy is copied again, so results from this filter never share a
        // list with originalItems.
        ArrayList<GroupSetting> originalItems = adapter.originalItems;
        if (prefix == null || prefix.length() == 0) {// 当关键字为空时,所有数据
            synchronized (adapter.lock) {
                ArrayList<GroupSetting> list = new ArrayList<GroupSetting>(originalItems);
                results.values = list;
                results.count = list.size();
            }
        } else {// 对数据进行过滤
            // Only the query is lowercased. The prefix checks below compare it with item texts as
            // stored, while index terms are lowercased before their substring test.
            String fitlerString = prefix.toString().toLowerCase();
            ArrayList<GroupSetting> items = originalItems;
            int count = items.size();
            Set<GroupSetting> resultSet = new HashSet<GroupSetting>(count);
            ArrayList<Set<String>> searchIndex = adapter.searchIndex;
            Set<String> terms;
            GroupSetting item;
            for (int i = 0; i < count; i++) {// 遍历所有数据进行过滤
                item = items.get(i);
                if (item != null) {
                    if (item.getKey() != null && item.getKey().startsWith(fitlerString)) {
                        resultSet.add(item);
                    } else if (item.getValue() != null && item.getValue().startsWith(fitlerString)) {
                        resultSet.add(item);
                    } else if (!TextUtils.isEmpty(item.getLabel()) && item.getLabel().startsWith(fitlerString)) {
                        resultSet.add(item);
                    }
                }
                // searchIndex is read at the same index i as originalItems, which relies on the
                // copy keeping the order of the list the index was built from.
                terms = searchIndex.get(i);
                // An item is added if any index term contains the query anywhere; otherwise it is
                // added if its key, value or label contains it. Example: query "an" matches a term
                // "zhang" at index 2.
                for (Object object : terms) {
                    if (object.toString().toLowerCase().indexOf(fitlerString) != -1) {
                        resultSet.add(item);
                    } else if (item.getKey().indexOf(fitlerString) != -1
                            || (item.getValue() != null && item.getValue().indexOf(fitlerString) != -1)
                            || item.getLabel().indexOf(fitlerString) != -1) {
                        resultSet.add(item);
                    }
                }
                // Stops once the set holds maxResults items; with maxResults 10 the loop breaks
                // after the item that brings the size to 10. A value of 0 or less means no cap.
                if (adapter.maxResults > 0 && resultSet.size() > (adapter.maxResults - 1)) {
                    break;
                }
            }
            // The list follows HashSet iteration order, not the original list order.
            ArrayList<GroupSetting> list = adapter.toList(resultSet);
            results.values = list;
            results.count = list.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence prefix, FilterResults results) {
        // Runs on the UI thread; an empty result invalidates the data set instead of only
        // notifying a change.
        adapter.items = (ArrayList<GroupSetting>) results.values;
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
