/*
 * Lists ContactBean3 entries grouped by head character. rebuildIndex records the first position of
 * each head char, and getView shows the letter header only on that row. Each row shows a portrait
 * (a bundled drawable for the special ids "-100", "-110" and "-120", otherwise a loaded image), a
 * note name or nickname, a signature, a checked flag, an employee badge and an unread count.
 * Headers are read from indexByName as it stands, so after items change, rebuildIndex has to run
 * before the headers match.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;
import java.util.HashMap;

public class BlackListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ContactBean3> items;
    /**
     * Head character to the position of its first item in items; filled by rebuildIndex.
     */
    public HashMap<String, Integer> indexByName = new HashMap<String, Integer>();

    public BlackListAdapter(Context context, ArrayList<ContactBean3> items) {
        this.context = context;
        this.items = items;
        rebuildIndex();
    }

    /**
     * True only when key is indexed and its first position equals index. For example, head chars
     * A, A, B give A→0 and B→2, so rows 0 and 2 show a header and row 1 does not.
     */
    private boolean isIndexOf(String key, int index) {
        if (indexByName.containsKey(key)) {
            int currentIndex = indexByName.get(key).intValue();
            return currentIndex == index;
        }
        return false;
    }

    /**
     * Scans in order and keeps only the first position per head char. One header per group
     * therefore only comes out when the list is sorted by head char. A null head char is stored as
     * a key too, since HashMap allows it.
     */
    public void rebuildIndex() {
        indexByName.clear();
        for (int i = 0; i < items.size(); i++) {
            if (!indexByName.containsKey(items.get(i).getHeadChar())) {
                indexByName.put(items.get(i).getHeadChar(), i);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ContactViewHolder2 holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.contact_friend_item, null);
            holder = new ContactViewHolder2(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.contactFriendItem_index);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.contactFriendItem_name);
            holder.detailText = (TextView) convertView.findViewById(R.id.contactFriendItem_detail);
            holder.countText = (TextView) convertView.findViewById(R.id.contactFriendItem_message_count);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.contactFriendItem_headImage);
            holder.flagView = (ImageView) convertView.findViewById(R.id.imageView_select);
            holder.vipView = (ImageView) convertView.findViewById(R.id.contactFriendItem_vip_flag);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder2) convertView.getTag();
        }
        ContactBean3 user = items.get(position);
        // These three user ids take a bundled drawable from getPortraitId and hide the signature
        // line.
        if ("-100".equals(user.getUserId()) || "-110".equals(user.getUserId()) || "-120".equals(user.getUserId())) {
            holder.avatarView.setImageResource(user.getPortraitId());
            holder.detailText.setVisibility(View.GONE);

        } else {
            ImageDisplay.showPlain(holder.avatarView, position, user.getPortrait());
            holder.detailText.setVisibility(View.VISIBLE);

        }
        // Only the exact string "1" shows the badge; null or any other value hides it.
        if ("1".equals(user.getEmployeeFlag())) {
            holder.vipView.setVisibility(View.VISIBLE);
        } else {
            holder.vipView.setVisibility(View.GONE);
        }
        if (isIndexOf(user.getHeadChar(), position)) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(items.get(position).getHeadChar());
        } else {
            holder.titleText.setVisibility(View.GONE);
        }

        if (user.isChecked()) {
            holder.flagView.setVisibility(View.VISIBLE);
        } else {
            holder.flagView.setVisibility(View.GONE);
        }

        // The note name wins over the nickname; TextUtils.isEmpty treats null and "" alike, so
        // either falls back to the nickname.
        if (!TextUtils.isEmpty(items.get(position).getNoteName()))
            holder.subtitleText.setText(items.get(position).getNoteName());
        else
            holder.subtitleText.setText(items.get(position).getNickName());

        // Counts over 99 are capped: 150 shows "99+", 7 shows "7", and zero or less hides the
        // badge.
        if (user.getCounts() > 0) {
            holder.countText.setVisibility(View.VISIBLE);
            if (user.getCounts() > 99) {
                holder.countText.setText("99+");
            } else {
                holder.countText.setText(user.getCounts() + "");
            }
        } else {
            holder.countText.setVisibility(View.GONE);

        }
        // The signature is set even on the special rows, where detailText was hidden above.
        holder.detailText.setText(items.get(position).getSignature());
        return convertView;
    }

}
