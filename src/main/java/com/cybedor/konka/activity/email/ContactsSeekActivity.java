/*
 * Lets the user search a fixed sample list of contacts by typing, and hands the current selection
 * back to the screen that opened it. The selection arrives in the extras under "intent_bank_bean"
 * when the layout is requested. Once the views exist, it drives the count hint, and it is returned
 * as the result under "intent_bean" on back press. The autocomplete input filters the sample
 * contacts through FilterableItemAdapter. Item clicks, text changes, the confirm button and the
 * hint each get a listener that is given this activity.
 */
package com.cybedor.konka.activity.email;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter2.FilterableItemAdapter;
import com.cybedor.konka.model.chat.GroupSetting;

import java.util.ArrayList;

public class ContactsSeekActivity extends BaseActivity {

    /**
     * Filled by loadContacts in initData just before the adapter is built from it, so it is empty
     * until then.
     */
    public ArrayList<GroupSetting> contacts = new ArrayList<>();
    /**
     * Cleared and refilled in place rather than reassigned, so the instance returned by
     * onBackPressed is the one filled from the extras.
     */
    ArrayList<GroupSetting> selectedContacts = new ArrayList<>();
    int count;
    TextView countHint;
    AutoCompleteTextView searchInput;

    // fills the list with sample contacts
    private void loadContacts() {
        String[] miscellanies = {"abc", "allen", "bird", "bike", "book", "cray", "david", "demon", "eclipse", "felling", "frank",
                "google", "green", "hill", "hook", "jane doe", "jack", "jay", "king", "kevin", "kobe", "lily", "lucy",
                "mike", "nike", "nail", "open", "open cv", "panda", "pp", "queue", "ray allen", "risk", "tim cook",
                "T-MAC", "tony allen", "x man", "x phone", "yy", "world", "w3c", "zoom", "zhu ziqing"};
        for (int i = 0; i < miscellanies.length; ++i) {
            GroupSetting setting = new GroupSetting();
            setting.setKey(miscellanies[i]);
            setting.setValue(miscellanies[i].concat("@gmail.com"));
            // Each name becomes the key, and the name plus "@gmail.com" becomes the value. The
            // label is 100 plus the index as text: the int sum happens before the string
            // concatenation, so index 0 gives "100" and index 4 gives "104", not "1000" or "1004".
            setting.setLabel(100 + i + "");
            contacts.add(setting);
        }
    }

    @Override
    protected int getLayoutResId() {
        Bundle bundle = getIntent().getExtras();
        // With no extras or no entry under the key, the selection stays empty; otherwise the
        // passed list is copied into selectedContacts.
        if (bundle != null && bundle.getSerializable("intent_bank_bean") != null) {
            selectedContacts.clear();
            selectedContacts.addAll((ArrayList<GroupSetting>) bundle.getSerializable("intent_bank_bean"));
        }
        return R.layout.activity_contact_seek;
    }

    @Override
    protected void initViews() {
        searchInput = (AutoCompleteTextView) findViewById(R.id.contacts_search_input);
        countHint = (TextView) findViewById(R.id.selected_number);
    }

    @Override
    protected void initData() {
        loadContacts();
        FilterableItemAdapter adapter = new FilterableItemAdapter(context, contacts);
        searchInput.setAdapter(adapter);
        // Suggestions appear after a single typed character.
        searchInput.setThreshold(1);

        // The hint is restyled only when a selection was passed in; one selected contact switches
        // it to the selected text, colour and background.
        if (selectedContacts.size() != 0) {
            count = selectedContacts.size();
            if (count == 1) {
                countHint.setText(getString(R.string.contacts_activity_selected));
                countHint.setTextColor(getResources().getColor(R.color.mail_hn));
                countHint.setBackground(getResources().getDrawable(R.drawable.selected_background));
            } else if (count == 0) {
                countHint.setText(getString(R.string.contacts_activity_selected_default));
                countHint.setTextColor(getResources().getColor(R.color.background_color));
                countHint.setBackground(getResources().getDrawable(R.drawable.selected_background_complete));
            }
        }
    }

    @Override
    protected void initListeners() {
        searchInput.setOnItemClickListener(new ContactsSeekItemClickListener(this));
        findViewById(R.id.return_mail_activity).setOnClickListener(new ContactsSeekConfirmClickListener(this));
        searchInput.addTextChangedListener(new ContactsSeekTextWatcher(this));
        countHint.setOnClickListener(new ContactsSeekDoneClickListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation and a hold animation on exit, pairing with the pop-up animation
        // ContactsSelectActivity plays when it opens this screen.
        overridePendingTransition(0, R.anim.animation_hold);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // gets no data; ContactsSelectActivity reads it under "intent_bean" when the request code
        // is REQUEST_SEARCH.
        setResult(RESULT_OK, new Intent().putExtra("intent_bean", selectedContacts));
        super.onBackPressed();
    }
}
