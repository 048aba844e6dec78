/*
 * Hosts the conversation list. Background tasks load conversations, and updateList copies the
 * results into messages and filteredMessages, redraws the adapter bound to filteredMessages, and
 * broadcasts the summed index of all messages as a total. Conversations reload on every resume and
 * on four chat-service broadcasts. Row taps and long presses go to listener classes that call back
 * into the package-private members here. Deletes, clears, read marks and chat opening each run as
 * a task on TaskExecutor.
 */
package com.cybedor.konka.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ChatAdapter;
import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ConfirmDialog;

import java.util.ArrayList;

public class MessageListFragment extends BaseFragment {

    private ListView listView;

    TitleView titleView;

    /**
     * Full conversation list and the source of the broadcast total; filteredMessages is what the
     * adapter shows and what row positions index.
     */
    ArrayList<ContactBean2> messages = new ArrayList<ContactBean2>();
    ArrayList<ContactBean2> filteredMessages = new ArrayList<ContactBean2>();
    ChatAdapter adapter;
    SearchConversationsTask searchTask = null;

    final void openChat(String userId) {
        TaskExecutor.execute(new OpenChatRunnable(this, userId));
    }

    void showDeleteDialog(String userId, int position) {
        ConfirmDialog deleteDialog = new ConfirmDialog(getActivity());
        deleteDialog.setTitle(getString(R.string.promotion));
        deleteDialog.setMessage(getString(R.string.delete_chat));
        deleteDialog.setConfirmButton(getString(R.string.action_delete),
                new DeleteConfirmListener(this, userId, position));
        deleteDialog.setCancelButton(getString(R.string.action_cancel),
                new DismissDialogListener(this));
        deleteDialog.show();
    }

    /**
     * With isFiltered 1, both lists are replaced by mDatas; any other value ignores mDatas and
     * only redraws and recounts. adapter must already exist, so this relies on loadData having
     * run. Example: indexes 2, 0 and 3 in messages broadcast a total of 5.
     */
    void updateList(ArrayList<ContactBean2> mDatas, int isFiltered) {
        if (isFiltered == 1) {
            messages.clear();
            messages.addAll(mDatas);
            filteredMessages.clear();
            filteredMessages.addAll(messages);
        }

        adapter.notifyDataSetChanged();

        int count = 0;
        if (messages != null) {
            for (int msg = 0; msg < messages.size(); msg++) {
                count += messages.get(msg).getIndex();
            }

            // Broadcast the summed count to the message tab
            Intent intent = new Intent();
            // The total is summed over messages, not filteredMessages, so it stays the same
            // whatever the shown list holds.
            intent.putExtra(getString(R.string.totalNumber), count);
            intent.setAction("com.cybedor.konka.messagetab.newmessagetips");
            getActivity().sendBroadcast(intent);
        }
    }

    final void markRead(String userId) {
        TaskExecutor.execute(new MarkReadRunnable(this, userId));
    }

    final void deleteConversation(String userId, int position) {
        TaskExecutor.execute(new DeleteConversationTask(this, position, userId));
    }

    final void showClearDialog(String userId, int position) {

        DialogHelper.showMessageWithButton(getActivity(), "",
                TApplication.appContext.getString(R.string.clearxianshi),
                new ClearConfirmListener(this, userId, position));

    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        // A delete-friend result reloads only when its refresh extra is true; the other three
        // actions always reload. super.onReceive runs afterwards for every action.
        if (intent.getAction().equals("com.cybedor.konka.service.ChatService.deletefriendresult")) {
            if (intent.getBooleanExtra(getString(R.string.action_refresh), false)) {
                loadConversations();
            }
        } else if (intent.getAction().equals(
                "com.cybedor.konka.service.ChatService.updatagroupportrait.notice")) {
            loadConversations();
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.updateMessageList")) {
            loadConversations();
        } else if (intent.getAction().equals(
                "com.cybedor.konka.service.ChatService.audistyle.delet.focus")) {
            loadConversations();
        }

        super.onReceive(context, intent);
    }

    @Override
    protected View createView() {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message, null);
        return rootView;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) rootView.findViewById(R.id.titleView);
        listView = (ListView) rootView.findViewById(R.id.listView);
    }

    @Override
    protected void setListeners() {
        titleView.setLeftButton(R.drawable.back_new, new TitleBackListener(this));

        listView.setOnItemClickListener(new MessageItemClickListener(this));

        listView.setOnItemLongClickListener(new MessageItemLongClickListener(this));
    }

    @Override
    protected void loadData() {

        titleView.setTitle(getString(R.string.message));

        // The adapter is given filteredMessages, and updateList refills that same list object in
        // place before notifying the adapter.
        adapter = new ChatAdapter(getActivity(), filteredMessages);
        listView.setAdapter(adapter);

    }

    public void loadConversations() {
        TaskExecutor.execute(new LoadConversationsTask(this));
    }

    @Override
    public void onResume() {
        // Conversations reload on every resume, before the base class's onResume runs.
        loadConversations();
        super.onResume();
    }

}
