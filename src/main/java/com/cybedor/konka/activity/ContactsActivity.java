/*
 * Shows the contact list: three fixed rows at the top, then contacts loaded in the background,
 * with a search box, a letter index bar, and add, open, long-press and delete actions. initData
 * creates the lists, puts the fixed rows into displayList and binds the adapter to that same list
 * object before starting any load. Later changes to displayList therefore appear after
 * notifyDataSetChanged. Reloads are triggered by a successful delete broadcast, by request 9
 * returning result 10 and by a successful add-friend result. A new-friend broadcast instead queues
 * a count refresh. Background work goes to TaskExecutor or PoolExecutor runnables that are handed
 * this activity.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.BlackListAdapter;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.sort.GroupOrderComparator;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.LetterIndexView;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;

public class ContactsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 界面控件
     */
    ListView listView;
    EditText searchEdit;

    private TitleView titleView;   //标题
    private LetterIndexView letterIndex;

    /**
     * 动态效果文本提示
     */
    TextView floatingHint;

    Context context;
    /**
     * The three fixed rows built by addDefaultEntries; they are added to displayList at index 0
     * but also kept in this separate list.
     */
    ArrayList<ContactBean3> systemContacts = null;  //默认项数据（新朋友、群聊、漂流瓶）
    ArrayList<ContactBean3> friends = null;  //服务器返回的全部好友
    ArrayList<ContactBean3> allFriends = null;
    /**
     * Backing list of the adapter: the same object is passed to BlackListAdapter, so it has to be
     * changed in place; assigning a new list to this field would leave the adapter on the old one.
     */
    ArrayList<ContactBean3> displayList = null;

    BlackListAdapter adapter;
    /**
     * Index into allFriends used by setRemarkName; it does not index displayList.
     */
    int selectedIndex;

    /**
     * 处理消息Handler
     */
    Handler handler = new ContactsHandler(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.view_title);
        listView = (ListView) findViewById(R.id.contacts_list);
        searchEdit = (EditText) findViewById(R.id.contacts_search_edt);
        letterIndex = (LetterIndexView) findViewById(R.id.letter_index_view);
        floatingHint = (TextView) findViewById(R.id.floating_header);
    }

    @Override
    protected void initData() {
        context = this;
        titleView.setTitle(R.string.title_contacts);
        friends = new ArrayList<ContactBean3>();
        allFriends = new ArrayList<ContactBean3>();
        displayList = new ArrayList<ContactBean3>();

        systemContacts = new ArrayList<ContactBean3>();
        // Runs after displayList exists and before the adapter is bound, so the first draw already
        // shows the three fixed rows.
        addDefaultEntries();

        adapter = new BlackListAdapter(context, displayList);
        listView.setAdapter(adapter);

        // Two background jobs start here: the full contact load on PoolExecutor, shown with a
        // loading message, and a CountNewFriendsRunnable on TaskExecutor.
        loadContactsWithDialog();
        refreshFriends();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();    //返回键
        titleView.setRightButton(R.drawable.contacts_add, new OpenContactAddFromListClickListener(this));
        listView.setOnItemClickListener(new ContactItemClickListener(this));
        listView.setOnItemLongClickListener(new ContactItemLongClickListener(this));


        searchEdit.addTextChangedListener(new ContactSearchWatcher(this));

        /**
         * 设置字母索引状态栏
         */
        setupStatusBar();
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        // Both branches compare the action string; a broadcast with any other action only reaches
        // super.handleBroadcast.
        if (intent.getAction().equals("com.cybedor.konka.contanttab.getnewfriend")) { //刷新好友列表
            refreshFriends();
        } else if (intent.getAction().equals(
                "com.cybedor.konka.service.ChatService.deletefriendresult")) {
            // The progress dialog is dismissed before the result is read, so it closes on success
            // and failure alike; only success reloads the list, and a missing result extra counts
            // as failure.
            DialogUtil.dismissProgress();
            boolean result = intent.getBooleanExtra(
                    getString(R.string.intent_extra_response_result),
                    false);
            if (result) {
                ToastUtil
                        .show(this, getString(R.string.msg_delete_friend_success));
                loadContactsWithDialog();
            } else {
                ToastUtil.show(this, getString(R.string.msg_delete_friend_fail));
            }
        }
        // Runs after the local branches for every broadcast, including the ones handled above.
        super.handleBroadcast(context, intent);
    }

    public void setupStatusBar() {
        letterIndex.setVisibility(View.VISIBLE);
        letterIndex.setupLetters(new LetterIndexListener(this));
    }

    /**
     * Queues SyncContactsRunnable on TaskExecutor; onClick calls it right after resetting the
     * count on row 0.
     */
    public void loadNewFriendCount() {
        TaskExecutor.execute(new SyncContactsRunnable(this));
    }

    /**
     * Queues CountNewFriendsRunnable on TaskExecutor; it runs at start-up and on each new-friend
     * broadcast.
     */
    public void refreshFriends() {
        TaskExecutor.execute(new CountNewFriendsRunnable(this));
    }

    /**
     * Reloads contacts on PoolExecutor, passing this activity in two arguments, the loading
     * message and true.
     */
    public void loadContactsWithDialog() {
        PoolExecutor.execute(new ContactsLoader(this, this,
                getString(R.string.msg_load), true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 9 with result -1, the value of Android's RESULT_OK, updates the note name in
        // place without a reload; the same request with result 10 reloads the whole list.
        if (9 == requestCode
                && -1 == resultCode) {
            setRemarkName(data.getStringExtra(getString(R.string.intent_key_note_name)));
        } else if (9 == requestCode
                && 10 == resultCode) {
            loadContactsWithDialog();
        } else if (2 == requestCode
                && RESULT_OK == resultCode) {
            // Only the request 2 branch checks data for null; it reloads only when the add-friend
            // flag is true, and a missing flag counts as false.
            if (data != null) {
                boolean addFriendSuccess = data.getBooleanExtra(
                        getString(R.string.add_friend_success), false);
                if (addFriendSuccess) {

                    loadContactsWithDialog();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 设置好友备注名
     */
    public void setRemarkName(String remarkName) {
        // selectedIndex points into allFriends, not displayList, and is set when a friend's row is
        // opened. A new note name can move the entry, so the list is re-sorted and the adapter
        // index rebuilt before the view refresh.
        allFriends.get(selectedIndex).setNoteName(remarkName);
        GroupOrderComparator comparator = new GroupOrderComparator();
        Collections.sort(allFriends, comparator);
        adapter.rebuildIndex();
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新联系人列表状态
     */

    void updateItemState(int index, int counts) {
        // Unlike setRemarkName, this indexes displayList; index 0 is the first fixed row for as
        // long as displayList still begins with the rows from addDefaultEntries.
        ContactBean3 contact = displayList.get(index);
        contact.setCounts(counts);
        adapter.notifyDataSetChanged();
    }


    /**
     * 弹出删除确认窗口
     */

    final void showDeleteDialog(String userId) {
        // Confirm hands userId to DeleteFriendListener; cancel goes to DismissListener.
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(context.getString(R.string.warm_tips));
        dialog.setMessage(context
                .getString(R.string.contact_confirm_delete_friend));
        dialog.setConfirmListener(new DeleteFriendListener(this, userId));
        dialog.setCancelListener(new DismissListener(this));
        dialog.show();
    }


    /**
     * 添加默认项（新朋友、群聊、漂流瓶）
     */
    private void addDefaultEntries() {
        // Each fixed row gets a negative string id, head char "!" and a drawable portrait; ids
        // -100, -110 and -120 go to the new-friends, group-chat and drift-bottle rows, in that
        // order.
        ContactBean3 cb = new ContactBean3();
        cb.setUserId("-100");
        cb.setHeadChar("!");
        cb.setNickName(getString(R.string.label_contacts_new_friends));
        cb.setPortraitId(R.drawable.pic_newfriends);
        systemContacts.add(cb);
        ContactBean3 cb2 = new ContactBean3();
        cb2.setUserId("-110");
        cb2.setHeadChar("!");
        cb2.setNickName(getString(R.string.label_contacts_group_chat));
        cb2.setPortraitId(R.drawable.pic_contact_chat);
        systemContacts.add(cb2);
        ContactBean3 cb3 = new ContactBean3();
        cb3.setUserId("-120");
        cb3.setHeadChar("!");
        cb3.setNickName(getString(R.string.label_drift_bottle));
        cb3.setPortraitId(R.drawable.pic_contact_driftbottle);
        systemContacts.add(cb3);
        // addAll at index 0 puts the rows before anything already in displayList; here the list is
        // still empty, so they become rows 0 to 2.
        displayList.addAll(0, systemContacts);
    }

    /**
     * 拉取最新好友
     */
    final void loadRecommendations() {
        // Queues RefreshFriendsRunnable on TaskExecutor.
        TaskExecutor.execute(new RefreshFriendsRunnable(this));
    }


    @Override
    public void onClick(View v) {
        // Only the new-friends icon is handled; clicks on any other view id do nothing.
        switch (v.getId()) {

            case R.id.item_group_new_icon: //打开新朋友列表
                Intent httpIntent = new Intent();
                // Broadcasts a new-friend count of 0 on the messagetab.newfriendtips action, then
                // clears the count on row 0 and queues a sync before opening NewFriendsActivity.
                httpIntent.putExtra(
                        context.getString(R.string.intent_extra_new_friends_count),
                        0);
                httpIntent.setAction("com.cybedor.konka.messagetab.newfriendtips");
                context.sendBroadcast(httpIntent);

                updateItemState(0, 0);
                loadNewFriendCount();
                IntentUtil.startActivity(context, NewFriendsActivity.class);
                break;
            default:
                break;
        }
    }
}
