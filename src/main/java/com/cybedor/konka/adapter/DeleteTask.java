/*
 * Deletes one comment or reply through CollectApi on the background pool. On success it updates
 * the adapter's data and redraws; on failure it shows the server's message.
 */
package com.cybedor.konka.adapter;

import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class DeleteTask extends ProgressTask {

    final BaseItemAdapter2 adapter;
    final String id;
    final int childPosition;
    final int position;

    DeleteTask(BaseItemAdapter2 adapter, String id, int childPosition, int position) {
        this.adapter = adapter;
        this.id = id;
        this.childPosition = childPosition;
        this.position = position;
    }

    @Override
    public ResponseBean fetchResult() {
        CollectApi api = new CollectApi();
        return api.deleteInformationComment(id);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // childPosition -1 marks a top-level comment, which is removed from items, and
        // emptyListener is called after every such removal, not only when the list becomes empty.
        // Otherwise, for example with position 0 and childPosition 2, the third reply of the first
        // comment is removed.
        if (childPosition == -1) {
            adapter.items.remove(position);
            adapter.emptyListener.onEmpty();
        } else {
            adapter.items.get(position).getReplies().remove(childPosition);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(adapter.context, response.getInfo());
    }
}
