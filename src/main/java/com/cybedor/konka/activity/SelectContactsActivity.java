/*
 * Picks contacts from a list with a letter sidebar, a select-all toggle and a confirm button.
 * onAfterSetup reads a mode extra. Mode "1" carries a group's id, name and image and immediately
 * starts ContactLoadRunnable for that id; mode "0" carries a user name. initData creates the empty
 * contacts list, binds it to IndexedContactAdapter and starts SelectContactsLoadTask. A
 * sendrequestsuccess broadcast closes the page with a toast.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.IndexedContactAdapter;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.LetterIndexView;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 功能描述：选择联系人页面
 */
public class SelectContactsActivity extends BaseActivity {
    TitleView titleView;
    ListView listView;

    private LetterIndexView letterIndexView;

    /**
     * Flips on each toggleSelectAll call and decides whether the next call clears the selection or
     * fills it.
     */
    private boolean allSelected = false;

    ArrayList<ContactBean3> contacts = null;
    IndexedContactAdapter adapter;

    private Button confirmButton;

    TextView letterOverlay;

    /**
     * Only "1" and "0" are handled in onAfterSetup; any other value leaves the source and target
     * fields null.
     */
    String mode;

    String sourceId;
    String sourceName;
    String sourceExtra;
    String targetId;

    ArrayList<String> selectedIds;

    private void requestInvite(String courseId) {

        TaskExecutor.execute(new ContactLoadRunnable(this, courseId));

    }

    private void loadContacts() {

        TaskExecutor.execute(new SelectContactsLoadTask(this, this,
                getString(R.string.loading_contact_info), true));
    }

    /**
     * The selection lives in the adapter's selected map, keyed by list position. Selecting all
     * puts every index with its contact, so three contacts give keys 0, 1 and 2, while deselecting
     * empties the map. notifyDataSetChanged redraws the rows in their new state.
     */
    final void toggleSelectAll() {
        if (allSelected) {
            adapter.selected.clear();
            allSelected = false;
        } else {
            for (int i = 0; i < contacts.size(); i++) {
                adapter.selected.put(i, contacts.get(i));
            }
            allSelected = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_contacts;
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        // Only this action brings the toast and finish; every broadcast, matched or not, is still
        // passed to super.
        if ("com.cybedor.konka.service.ChatService.sendrequestsuccess".equals(action)) {
            DialogUtil.dismissProgress();
            ToastUtil.show(SelectContactsActivity.this, getString(R.string.sign_up_yet));

            finish();
        }
        super.handleBroadcast(context, intent);
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        listView = (ListView) findViewById(R.id.contact_listview);
        letterIndexView = (LetterIndexView) findViewById(R.id.contact_sidebar);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        letterOverlay = (TextView) findViewById(R.id.contact_tvLetterOverlay);

    }

    @Override
    protected void initData() {
        contacts = new ArrayList<ContactBean3>();
        titleView.setTitle(R.string.select_contact_name);

        adapter = new IndexedContactAdapter(this, contacts, listView);
        listView.setAdapter(adapter);

        // Runs after the adapter is bound, so the adapter and its contacts list already exist when
        // the load starts.
        loadContacts();
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.all_select), new SelectContactsClickListener(SelectContactsActivity.this));
        listView.setOnItemClickListener(new SelectContactsItemClickListener(SelectContactsActivity.this));
        confirmButton.setOnClickListener(new SelectContactsDoneListener(SelectContactsActivity.this));
        setupStatusBar();
    }

    @Override
    protected void onAfterSetup() {

        Intent intent = getIntent();

        mode = intent.getStringExtra(getString(R.string.ChatType));

        if ("1".equals(mode)) {
            sourceId = intent.getStringExtra(getString(R.string.IntentId));
            sourceName = intent.getStringExtra(getString(R.string.GroupName));
            sourceExtra = intent.getStringExtra(getString(R.string.GroupHeadImage));

            requestInvite(sourceId);
        } else if ("0".equals(mode)) {
            targetId = intent.getStringExtra(getString(R.string.UserName));
        }

    }

    /**
     * 展示右侧拼音索引栏
     */
    public void setupStatusBar() {
        letterIndexView.setVisibility(View.VISIBLE);

        letterIndexView
                .setupLetters(new SelectContactsIndexListener(this));
    }

}
