/*
 * Renders a conversation list in which each ContactBean2 becomes one row with an avatar, a status
 * tag, a name, a time label, an unread badge and a one-line preview. getView recycles rows through
 * ChatViewHolder, then fills each part from string codes on the bean. getFirstLetter picks the
 * avatar style, the tag, the name rule and the sender prefix; getSortLetter can override the tag;
 * getContactId picks how the preview is built. Each view is reassigned on every call, so a
 * recycled row does not show the previous message's values.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.chat.ChatService;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.EmojiSpanner;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class ChatAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied: getCount and getView read the caller's list directly, so the
	 * caller's changes appear after notifyDataSetChanged.
	 */
	private ArrayList<ContactBean2> messages = null;
	private Context context;
	public ChatAdapter(Context context,ArrayList<ContactBean2> messages) {
		this.context = context;
		this.messages = messages;
	}
	 @Override
	    public int getCount() {
	        return messages.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        // Returns null rather than the bean, so callers must read the list itself to get a
	        // row's ContactBean2.
	        return null;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	ContactBean2 message = messages.get(position);
	        ChatViewHolder holder = null;
	        // Child views are inflated and looked up only for a new row; a recycled row reuses the
	        // holder stored in its tag.
	        if (null == convertView) {
	        	convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_list, null);
	            holder = new ChatViewHolder(this);
	            holder.avatar = (ImageView) convertView.findViewById(R.id.icon);
	            holder.name = (TextView) convertView.findViewById(R.id.title);
	            holder.preview = (TextView) convertView.findViewById(R.id.subtitle);
	            holder.time = (TextView) convertView.findViewById(R.id.time);
	            holder.statusIcon = (ImageView) convertView.findViewById(R.id.status_icon);
	            holder.unreadCount = (TextView) convertView.findViewById(R.id.count_unread);
	            convertView.setTag(holder);
	        } else {
	            holder = (ChatViewHolder) convertView.getTag();
	        }
	        // Avatar style follows the first-letter code. "2" prefers the portrait cached in
	        // ChatService.groupPortraits under the dixun number and falls back to the phone-number
	        // value; "7" uses the fixed-size display; any other code uses the plain one.
	        if ("2".equals(message.getFirstLetter())) {
	            if (!TextUtils.isEmpty(ChatService.groupPortraits.get(message.getDixunNumber()))) {
	                ImageDisplay.showCircle(holder.avatar, position, ChatService.groupPortraits.get(message.getDixunNumber()));
	            }else {
	            	ImageDisplay.showCircle(holder.avatar, position, message.getPhoneNumber());
				}
	        } else if ("7".equals(message.getFirstLetter())) {
	            ImageDisplay.showFixedSize(holder.avatar, position, message.getPhoneNumber());
	        } else {
	            ImageDisplay.showPlain(holder.avatar, position, message.getPhoneNumber());
	        }
	        // The sort-letter code "1" takes precedence and shows bg_labslip_medium_2 even when
	        // the first-letter code is "2". Rows matching neither code have the icon removed from
	        // layout with GONE.
	        if ("1".equals(message.getSortLetter())) {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.bg_labslip_medium_2);
            }
	        else if ("2".equals(message.getFirstLetter())) {
	            //群聊-标记
	            holder.statusIcon.setVisibility(View.VISIBLE);
	            holder.statusIcon.setImageResource(R.drawable.icon_tag_group);
	        } else {
	            holder.statusIcon.setVisibility(View.GONE);
	        }
	        
	        // Codes "1" and "3" prefer the bean's name and fall back to the remark name when the
	        // name is empty; every other code shows the remark name.
	        if (!"1".equals(message.getFirstLetter()) && !"3".equals(message.getFirstLetter())) {
	            holder.name.setText(message.getRemarkName());
	        }else {
	            if (TextUtils.isEmpty(message.getName())) {
	                holder.name.setText(message.getRemarkName());
	            }else {
	                holder.name.setText(message.getName());
	            }
	        }
	        // Placeholder preview. It stays only when the content-type code matches none of the
	        // branches below.
	        holder.preview.setText("txt_message " + position);
	        // The department field carries the time string here. An empty one blanks the label so
	        // a recycled row does not keep the previous time.
	        if (!TextUtils.isEmpty(message.getDepartment())) {
	            holder.time.setText(DateUtils.formatDisplayTime(message.getDepartment()));
	        }else {
	            holder.time.setText("");
	        }
	        // Unread count comes from getIndex. A value of 0 or less hides the badge with
	        // INVISIBLE, so it keeps its space; 1 to 99 show the number; above 99 shows "99+". For
	        // example, 150 gives "99+" and 7 gives "7".
	        if (message.getIndex() > 0) {
	            holder.unreadCount.setVisibility(View.VISIBLE);
	            if (message.getIndex() > 99) {
	                holder.unreadCount.setText( "99+");
	            }else {
	                holder.unreadCount.setText(""+message.getIndex());
	            }
	        }else {
	            holder.unreadCount.setVisibility(View.INVISIBLE);
	        }
	        
	        // The content-type code from getContactId selects the preview. Text, voice, image and
	        // video accept both a numeric and a word form, while "14", "22" and "news" have one
	        // form each. A null contact id throws NullPointerException on this first equals.
	        if (message.getContactId().equals("1") || message.getContactId().equals("text")) {//文字和表情
	            try {
	            	// The body comes from getEmail. Tokens matching the pattern, such as
	            	// [emoji_012], become emoji spans.
	            	SpannableString cc=EmojiSpanner.toSpannable(context, 15, message.getEmail(), "\\[emoji_[0-9]{3}\\]");
	                // For first-letter codes "2" and "4", a non-empty sender name is prefixed as
	                // "name:body". The combined string is converted again so its emoji tokens are
	                // rendered too.
	                if ("2".equals(message.getFirstLetter()) || "4".equals(message.getFirstLetter())) {
	                   if (!TextUtils.isEmpty(message.getName())) {
	                	   String aa=message.getName()+":"+message.getEmail();
	                	   SpannableString cc2=EmojiSpanner.toSpannable(context, 15, aa, "\\[emoji_[0-9]{3}\\]");
	                	   
	                       holder.preview.setText(cc2);
	                   }else {
	                	   holder.preview.setText(cc);
	                   }
	                }else {//可能包含自定义<a>数据
	                	// Bodies containing "<a" or "<p" go through Html.fromHtml instead of the
	                	// emoji spannable, so emoji tokens in such bodies stay plain text.
	                	if (message.getEmail().contains("<a")||message.getEmail().contains("<p")) {
							holder.preview.setText(Html.fromHtml(message.getEmail()));
						}else {
							
							holder.preview.setText(cc);
						}
	                }
	            }catch (NumberFormatException e) {   
	                e.printStackTrace();   
	            }catch (SecurityException e) {   
	                e.printStackTrace();   
	            }catch (IllegalArgumentException e) {   
	            	e.printStackTrace(); 
	            }
	        }else if (message.getContactId().equals("2") || message.getContactId().equals("voice")) {//语音
	            // Voice, image, video and name-card previews share one rule: codes "2" and "4" put
	            // a non-empty sender name and a colon before the localized label, and all other
	            // codes show the label alone.
	            if ("2".equals(message.getFirstLetter()) || "4".equals(message.getFirstLetter())) {
	                if (!TextUtils.isEmpty(message.getName())) {
	                    holder.preview.setText(message.getName() + ":" + context.getString(R.string.text_audio));
	                }else {
	                    holder.preview.setText(context.getString(R.string.text_audio));
	                }
	            }else {
	                holder.preview.setText(context.getString(R.string.text_audio));
	            }
	        }else if (message.getContactId().equals("3") || message.getContactId().equals("image")) {//图片
	            if ("2".equals(message.getFirstLetter()) || "4".equals(message.getFirstLetter())) {
                   if (!TextUtils.isEmpty(message.getName())) {
                       holder.preview.setText(message.getName() + ":" + context.getString(R.string.text_pic));
                   }else {
                       holder.preview.setText(context.getString(R.string.text_pic));
                   }
                }else {
                    holder.preview.setText(context.getString(R.string.text_pic));
                }
	        }else if (message.getContactId().equals("4") || message.getContactId().equals("video")) {//视频
	            if ("2".equals(message.getFirstLetter()) || "4".equals(message.getFirstLetter())) {
                    if (!TextUtils.isEmpty(message.getName())) {
                        holder.preview.setText(message.getName() + ":" + context.getString(R.string.text_video));
                    }else {
                        holder.preview.setText(context.getString(R.string.text_video));
                    }
                 }else {
                     holder.preview.setText(context.getString(R.string.text_video));
                 }
            }else if (message.getContactId().equals("14")) {//名片
                if ("2".equals(message.getFirstLetter()) || "4".equals(message.getFirstLetter())) {
                   if (!TextUtils.isEmpty(message.getName())) {
                       holder.preview.setText(message.getName() + ":" + context.getString(R.string.text_name_card));
                   }else {
                       holder.preview.setText(context.getString(R.string.text_name_card));
                   }
                }else {
                    holder.preview.setText(context.getString(R.string.text_name_card));
                }
            }else if (message.getContactId().equals("22")) {//文件
                holder.preview.setText(context.getString(R.string.text_file));
            }else if (message.getContactId().equals("news")) {//新闻
                holder.preview.setText(context.getString(R.string.text_news));
            }
	        
	        return convertView;
	    }
}
