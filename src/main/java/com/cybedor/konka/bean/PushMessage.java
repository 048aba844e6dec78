package com.cybedor.konka.bean;

/**
 * A pushed message (article) as kept in the tb_push_message table.
 */
public class PushMessage {
    private String messageId;// 消息ID
    private String title;// 标题
    private String messageType;// 消息类型
    private String message;// 内容
    private String path;// 链接
    private String images;// 图片
    private String isRead;// 阅读状态
    private String sendTime;// 发送时间

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImages() {
        return images;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
