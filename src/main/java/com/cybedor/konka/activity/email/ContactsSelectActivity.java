/*
 * Shows a checkable list of contacts and keeps the selection made on the search screen. Tapping
 * the search filter sends the current selection to ContactsSeekActivity for a result and hides the
 * title bar. onActivityResult shows the bar again and takes over the returned list. The list
 * itself holds one fixed entry built in initData, shown through CheckableListAdapter.
 */
package com.cybedor.konka.activity.email;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter2.CheckableListAdapter;
import com.cybedor.konka.model.chat.GroupSetting;
import com.cybedor.konka.util.IntentUtil;

import java.util.ArrayList;

public class ContactsSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the search screen's reply.
     */
    private static final int REQUEST_SEARCH = 51;
    /**
     * Sent to the search screen and replaced from its result; cleared and refilled in place rather
     * than reassigned.
     */
    ArrayList<GroupSetting> selectedContacts = new ArrayList<>();
    private CheckableListAdapter adapter;
    private ListView listView;
    private ArrayList<GroupSetting> allContacts = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_select;
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.checkable_list);
    }

    @Override
    protected void initData() {
        titleView.setTitle(R.string.contacts_activity_title);
        GroupSetting groupSetting = new GroupSetting();
        groupSetting.setEnabled(true);
        groupSetting.setKey("EMAA");
        allContacts.add(groupSetting);
        adapter = new CheckableListAdapter(context, allContacts);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.contacts_activity_selected), new ContactsSelectConfirmClickListener(this));
        findViewById(R.id.search_filter).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The title bar hidden by onClick is shown again here only when the search screen answers
        // this request with RESULT_OK.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK) {
            titleView.setVisibility(View.VISIBLE);
            ArrayList<GroupSetting> selectedBundle = (ArrayList<GroupSetting>) data.getSerializableExtra("intent_bean");
            // A null or empty returned list keeps the previous selection, so an empty answer never
            // clears it.
            if (selectedBundle != null && selectedBundle.size() != 0) {
                selectedContacts.clear();
                selectedContacts.addAll(selectedBundle);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_filter:
                Bundle bundle = new Bundle();
                // The key matches what ContactsSeekActivity reads in getLayoutResId.
                bundle.putSerializable("intent_bank_bean", selectedContacts);
                IntentUtil.startActivityForResult(context, ContactsSeekActivity.class, bundle, REQUEST_SEARCH);
                // Pop-up enter animation with no exit animation, the counterpart of the hold
                // animation the search screen plays when it finishes.
                overridePendingTransition(R.anim.animation_pop_up, 0);
                titleView.setVisibility(View.GONE);
                break;
        }
    }
}
