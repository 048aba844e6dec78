/*
 * Lists friend and group requests, each with avatar, nickname, a message and an action button. The
 * button's label and state depend on the signature code. Codes "2", "5" and "6" build message
 * sentences from nick, real name and string resources; other codes show the status text. Each
 * button gets a FriendRequestClickListener carrying the request and its position, which broadcasts
 * the matching intent.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class FriendRequestAdapter extends BaseAdapter {

    private ArrayList<UserBean> items;
    /**
     * Package-private so FriendRequestClickListener can read string resources and send broadcasts
     * through it.
     */
    Context context;

    public FriendRequestAdapter(Context context, ArrayList<UserBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the click listener receives the request object directly
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FriendRequestHolder holder;
        // The holder is made once per inflated row and reused from the tag afterwards.
        if (convertView == null) {
            holder = new FriendRequestHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_request, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.img_request_photo);
            holder.nameView = (TextView) convertView.findViewById(R.id.txtName);
            holder.messageView = (TextView) convertView.findViewById(R.id.txtMessage);
            holder.actionButton = (Button) convertView.findViewById(R.id.btnAction);
            holder.badge = (ImageView) convertView.findViewById(R.id.img_request_badge);
            convertView.setTag(holder);
        } else {
            holder = (FriendRequestHolder) convertView.getTag();
        }
        final UserBean request = items.get(position); 
        holder.nameView.setText(request.getNick());
        // Code "2" appends a resource string to the nick. Code "5" puts the invite string between
        // nick and real name, and code "6" puts the join string between real name and nick. Any
        // other code shows getStatus().
        if (request.getSignature().equals("2")) {
            holder.messageView.setText(request.getNick() + context.getString(R.string.friends_upergun) );
        } else if (request.getSignature().equals("5")) {
            holder.messageView.setText(request.getNick() + context.getString(R.string.friends_invite) + request.getRealName());
        } else if (request.getSignature().equals("6")) {
            holder.messageView.setText(request.getRealName()+ context.getString(R.string.friends_requestjoin) + request.getNick());
        } else {
            holder.messageView.setText(request.getStatus());
        }
        // The badge is touched only when the flag is non-empty; otherwise it keeps whatever
        // visibility the row already had.
        if (!TextUtils.isEmpty(request.getEmployeeFlag())) {
            if (request.getEmployeeFlag().equals("1")) {
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                holder.badge.setVisibility(View.GONE);
            }
        }
        ImageDisplay.showPlain(holder.avatar, position, request.getPortrait());
        // Codes "2", "5" and "6" are pending and get an enabled agree button. Code "3" is shown
        // disabled as rejected. Any other code gets an empty, disabled button.
        if (request.getSignature().equals("2") || request.getSignature().equals("5")
                || request.getSignature().equals("6")) {
            holder.actionButton.setText(context.getString(R.string.friends_agree));
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.base_blue));
            holder.actionButton.setEnabled(true);

            holder.actionButton.setBackgroundResource(R.drawable.base_button_blue);
        } else if (request.getSignature().equals("3")) {
            holder.actionButton.setText(context.getString(R.string.friends_rejected));
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.line_blue));
            holder.actionButton.setEnabled(false);
            holder.actionButton.setBackground(null);
        } else {
            holder.actionButton.setText("");
            holder.actionButton.setEnabled(false);
            holder.actionButton.setBackground(null);
        }
        // A new listener is set on every bind so a recycled row's button acts on its current
        // request and position. A disabled button does not receive the click.
        holder.actionButton.setOnClickListener(new FriendRequestClickListener(this, request, position));
        return convertView;
    }
}
