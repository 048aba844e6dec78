/*
 * Renders comment rows as styled text. Each comment becomes the normal pattern of nickname and
 * content or, when it replies to someone other than the current user, the reply pattern naming
 * author, addressee and content. The author's nickname and any addressee name are coloured. Then
 * codes matching [emoji_ plus three digits] are turned into emoji by SpanUtils.parseEmoji, and the
 * result is set on the row's cached TextView.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.SpanUtils;

import java.util.ArrayList;

public class MemberListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CommentBean> messages;
    private ListView listView;

    public MemberListAdapter(Context context, ArrayList<CommentBean> messages, ListView listView) {
        this.context = context;
        this.messages = messages;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder = null;
        CommentBean comment = messages.get(position);
        if (convertView == null) {
            holder = new MessageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_comment_list,
                    null);
            holder.messageText = (TextView) convertView.findViewById(R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        String messageFormat = context.getString(R.string.message_pattern_normal);
        SpannableString messageSpans = null;
        // The reply form needs a non-empty addressee id that differs from the current user's id,
        // and a non-empty addressee name. TApplication.currentUser has to be set for this check.
        if ((!TextUtils.isEmpty(comment.getUserCommentId())) && (!TextUtils.equals(comment.getUserCommentId(), TApplication.currentUser.getUserId())) && (!TextUtils.isEmpty(comment.getUserCommentName()))) {
            messageFormat = context.getString(R.string.message_pattern_reply);
            messageSpans = new SpannableString(String.format(messageFormat, comment.getNickName(), comment.getUserCommentName(), comment.getCommentContent()));
            // Takes the addressee as starting two characters after the nickname in the formatted
            // reply. For nickname "Ann" (length 3) the offset is 5, so an addressee "Bob" is
            // coloured over 5 to 8.
            int offset = comment.getNickName().length() + 2;
            SpanUtils.setColor(messageSpans, offset, offset + comment.getUserCommentName().length(), context.getResources().getColor(R.color.ResaleItemTextColor));
        } else {
            messageSpans = new SpannableString(String.format(messageFormat, comment.getNickName(), comment.getCommentContent()));
        }
        // The nickname is coloured from index 0 in both forms, matching patterns that begin with
        // it.
        SpanUtils.setColor(messageSpans, 0, comment.getNickName().length(), context.getResources().getColor(R.color.ResaleItemTextColor));

        // Emoji parsing runs on the already coloured spans, so the colouring is applied first.
        SpannableString sp = SpanUtils.parseEmoji(context, 16, messageSpans, "\\[emoji_[0-9]{3}\\]", 0);
        
        holder.messageText.setText(sp);
        return convertView;
    }

}
