/*
 * Routes a tap on a conversation row to a chat screen, choosing by the row's first-letter type
 * code. Every branch reads the tapped ContactBean2 from the fragment's filteredMessages, so
 * position must index that list exactly as the adapter shows it. Code "6" opens
 * OfficialChatActivity with a bundle. Code "7" looks up a stored account and either opens
 * AudistyleChatActivity or asks the fragment to clear the row. All other codes rebuild
 * TApplication.chatManager, save it, zero the row's index, mark it read, and then open a
 * one-to-one or group chat.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleChatActivity;
import com.cybedor.konka.activity.GroupChatActivity;
import com.cybedor.konka.activity.OfficialChatActivity;
import com.cybedor.konka.bean.ChatObjectInfoBean;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.chat.UserSettingsStore;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageListFragment fragment;

    MessageItemClickListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if ("6".equals(fragment.filteredMessages.get(position).getFirstLetter())) {
            final Bundle bundle = new Bundle();
            // Bundle keys come from string resources. The phone-number field is sent under the
            // usericon key and the job title under the company key, so any change here must be
            // matched wherever those keys are read.
            bundle.putString(fragment.getString(R.string.bundle_id), fragment.filteredMessages
                    .get(position).getDixunNumber());
            bundle.putString(fragment.getString(R.string.bundle_chat_username), fragment.filteredMessages
                    .get(position).getUsername());
            bundle.putString(fragment.getString(R.string.bundle_chat_usericon), fragment.filteredMessages
                    .get(position).getPhoneNumber());
            bundle.putString(fragment.getString(R.string.action_user_company), fragment.filteredMessages
                    .get(position).getJobTitle());
            bundle.putString(fragment.getString(R.string.action_user_note), fragment.filteredMessages
                    .get(position).getRemarkName());
            IntentUtil.startActivityWithBundle(fragment.getActivity(), OfficialChatActivity.class, bundle);
        } else if ("7".equals(fragment.filteredMessages.get(position).getFirstLetter())) {

            LocalDao localDao = new LocalDao();
            // The account is looked up in local storage by the row's number. A null result means
            // there is no stored account, so the row is offered for clearing instead of being
            // opened.
            PublicAccountBean accountBean = localDao.getAudistyle(fragment.filteredMessages.get(position)
                    .getDixunNumber());
            if (accountBean == null) {
                fragment.showClearDialog(fragment.filteredMessages.get(position).getDixunNumber(), position);
            } else {
                // Only the found-account path marks the row read; the clear-dialog path leaves it
                // unread.
                fragment.markRead(fragment.filteredMessages.get(position).getDixunNumber());
                final Bundle bundle = new Bundle();
                bundle.putSerializable(fragment.getString(R.string.common_dispacher), accountBean);
                IntentUtil.startActivityWithBundle(fragment.getActivity(), AudistyleChatActivity.class, bundle);
            }

        } else {
            // A fresh bean replaces the shared chat state, so no field from the previously opened
            // conversation carries over.
            TApplication.chatManager = new ChatObjectInfoBean();
            TApplication.chatManager.setChatObjectId(fragment.filteredMessages.get(position)
                    .getDixunNumber());
            TApplication.chatManager.setChatObjectNick(fragment.filteredMessages.get(position)
                    .getRemarkName());
            TApplication.chatManager.setChatObjectDixunNumber(fragment.filteredMessages.get(position)
                    .getJobTitle());
            TApplication.chatManager.setExtraOne(fragment.filteredMessages.get(position).getSortLetter());
            // The note is set only for types "3" and "1" with a non-empty name; otherwise it keeps
            // whatever a new ChatObjectInfoBean starts with.
            if (("3".equals(fragment.filteredMessages.get(position).getFirstLetter()) || "1"
                    .equals(fragment.filteredMessages.get(position).getFirstLetter()))
                    && !TextUtils.isEmpty(fragment.filteredMessages.get(position).getName())) {
                TApplication.chatManager.setChatObjectNote(fragment.filteredMessages.get(position)
                        .getName());
            }
            TApplication.chatManager.setChatObjectUsername(fragment.filteredMessages.get(position)
                    .getUsername());
            TApplication.chatManager.setPortrait(fragment.filteredMessages.get(position).getPhoneNumber());
            TApplication.chatManager.setChatType(fragment.filteredMessages.get(position).getFirstLetter());

            // The settings are saved before the list refresh and navigation, so saving happens
            // even when the type matches no screen below.
            UserSettingsStore.saveUserSettings(TApplication.chatManager);

            // Zeroing the index lowers the total that updateList broadcasts. This also reaches
            // messages when both lists hold the same bean objects, as updateList with 1 leaves
            // them. Passing 0 keeps both lists and only redraws and recounts.
            fragment.filteredMessages.get(position).setIndex(0);
            fragment.updateList(fragment.filteredMessages, 0);
            fragment.markRead(fragment.filteredMessages.get(position).getDixunNumber());
            // Types "3" and "1" go through openChat on a background task, "2" and "4" start
            // GroupChatActivity, and any other type opens nothing.
            if (!(TApplication.chatManager.getChatType().equals("3"))
                    && !(TApplication.chatManager.getChatType().equals("1"))) {
                if (TApplication.chatManager.getChatType().equals("2")
                        || TApplication.chatManager.getChatType().equals("4")) {

                    IntentUtil.startActivity(fragment.getActivity(), GroupChatActivity.class);
                }
            } else {

                fragment.openChat(fragment.filteredMessages.get(position).getDixunNumber());
            }
        }

    }

}
