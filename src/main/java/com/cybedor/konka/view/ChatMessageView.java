/*
 * Renders one comment row: the commenter's name, an optional reply target, and the comment text
 * with emoji codes handled by EmojiSpanner. The text comes from one of two string templates. Which
 * one is chosen depends on whether the comment replies to someone other than the current user and
 * names them. Binding happens once, inside the constructor, and only for a non-null message. The
 * remaining setters attach click listeners and a tag to the row.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.EmojiSpanner;

public class ChatMessageView extends RelativeLayout {

  private Context context;

  /** 根单元视图 **/
  private View itemView;

  /** 消息 **/
  private CommentBean message;

  /** 评论内容视图 **/
  private TextView messageView;

  /** 评论者视图 **/
  private TextView fromView;

  /** 回复对话 **/
  private TextView toView;

  public ChatMessageView(Context context, CommentBean message) {
    super(context);
    // message must be set before initView, because initView binds it.
    this.message = message;
    initView(context);
  }

  /** 绑定消息数据 **/
  private void bindMessage() {
    /** 设置评论人姓名 **/
    fromView.setText(message.getNickName());
    /** 回复对话 **/
    String replyTemplate = context.getString(R.string.reply_default);

    /** 设置评论人姓名 **/
    String nicname = message.getNickName();

    // Starts as the plain reply_default template, which is used when no valid reply target exists.
    String talkTemplate = replyTemplate;

    /** 回复昵称 **/
    String replyNicname;

    // A reply is shown only when the reply id is non-empty, differs from the current user's id,
    // and has a non-empty name. Any other case falls back to the plain template.
    boolean replyValid = true;

    /** 判断有回复ID */
    if (!TextUtils.isEmpty(message.getUserCommentId())) {

      /** 判断回复ID不为当前用户ID */
      if (!TextUtils.equals(message.getUserCommentId(), TApplication.currentUser.getUserId())) {

        /** 判断回复昵称不为空 */
        if (!TextUtils.isEmpty(message.getUserCommentName())) {
          replyValid = true;
        } else {
          replyValid = false;
        }
      } else {
        replyValid = false;
      }
    } else {
      replyValid = false;
    }

    /** 如果符合回复条件 **/
    if (replyValid) {
      talkTemplate = context.getString(R.string.reply_template);
      /** 回复人昵称 **/
      replyNicname = message.getUserCommentName();

      /** 显示回复 **/
      toView.setText(replyNicname);
      // The reply template gets commenter, reply target and content in that order. The plain
      // template in the other branch gets only commenter and content.
      replyTemplate = String.format(talkTemplate, nicname, replyNicname,
          message.getCommentContent());
    } else {
      /** 仅显示评论 **/
      replyTemplate = String.format(talkTemplate, nicname,
          message.getCommentContent());
    }
    /** 获得表情资源内容 */
    try {

      // Codes matching an emoji_ tag with three digits in brackets, such as [emoji_012], go to
      // EmojiSpanner with the value 15. If one of the caught exceptions occurs, it is printed and
      // messageView is left without this text.
      SpannableString spannableString = EmojiSpanner.toSpannable(context, 15,
          replyTemplate, "\\[emoji_[0-9]{3}\\]");
      messageView.setText(spannableString);

    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }

  /** 初始化布局 **/
  private void initView(Context context) {
    this.context = context;
    itemView = LayoutInflater.from(this.context).inflate(
        R.layout.item_chat_group_talk, null);
    addView(itemView);

    /** 评论人名称 **/
    fromView = (TextView) itemView.findViewById(R.id.tv_chat_group_talk_from);
    /** 评论人名称,如果是回复 */
    toView = (TextView) itemView.findViewById(R.id.tv_chat_group_talk_to);
    /** 评论内容 **/
    messageView = (TextView) itemView
        .findViewById(R.id.tv_chat_group_talk_item);
    // A null message leaves the three text views as inflated.
    if (message != null) {
      bindMessage();
    }
  }

  /** 监听回复和评论对象 **/
  public void setItemClick(View.OnClickListener listener) {

    itemView.setOnClickListener(listener);
  }

  /** 设置信息标志 */
  public void setMyTag(Object object) {
    itemView.setTag(object);
  }

  /** 设置留言人 */
  public void setOnChatFromClick(View.OnClickListener listener) {
    fromView.setOnClickListener(listener);
  }

  /** 设置留言回复人 */
  public void setOnChatToClick(View.OnClickListener listener) {
    toView.setOnClickListener(listener);
  }
}
