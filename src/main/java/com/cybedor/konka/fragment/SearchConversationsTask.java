/*
 * Filters the fragment's conversations off the main thread and shows the matches. The key is
 * converted to pinyin and upper-cased, and each message decides with matchesKeyword. onPostExecute
 * then swaps the results into filteredMessages and refreshes the adapter.
 */
package com.cybedor.konka.fragment;

import android.os.AsyncTask;

import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.util.PinyinUtil;

import java.util.ArrayList;

class SearchConversationsTask extends AsyncTask<String, Integer, ArrayList<ContactBean2>> {

    MessageListFragment fragment;

    protected ArrayList<ContactBean2> searchMessages(String... inputKey) {

        // Only the first argument is used; executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        String key = PinyinUtil.toPinyin(inputKey[0]).toUpperCase();
        ArrayList<ContactBean2> searchedMessages = new ArrayList<ContactBean2>();
        // The scan walks the full messages list, not the filtered one, so each search starts from
        // every conversation.
        for (int msg = 0; msg < fragment.messages.size(); msg++) {
            ContactBean2 message = fragment.messages.get(msg);
            if (message.matchesKeyword(key)) {
                searchedMessages.add(message);
            }
        }
        return searchedMessages;
    }

    protected void showResults(ArrayList<ContactBean2> resultList) {
        // Clearing and refilling keeps filteredMessages the same object, so anything holding that
        // reference sees the new contents.
        fragment.filteredMessages.clear();
        fragment.filteredMessages.addAll(resultList);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    protected ArrayList<ContactBean2> doInBackground(String... params) {
        return searchMessages(params);
    }

    @Override
    protected void onPostExecute(ArrayList<ContactBean2> result) {
        showResults(result);
    }

}
