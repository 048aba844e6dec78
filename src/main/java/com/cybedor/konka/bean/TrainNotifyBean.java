/*
 * Represents one training notice read from JSON by fromJson, with its name, site, start and end
 * times, read flag, and the training, user and detail-page values. All values stay strings. id is
 * not among the keys fromJson reads and is filled only through setId.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

public class TrainNotifyBean extends BaseBean {

    private String createTime;
    private String id;
    /**
     * Kept as the raw string from c_is_read and returned by isRead, so that method yields text
     * rather than a boolean.
     */
    private String isRead;
    private String name;// 培训简述
    private String site;// 培训地点
    private String startTime;// 开始时间
    private String endTime;// 结束时间
    private String trainNotifyId;
    private String userId;
    /**
     * Filled from trainingDeatilUrl, a key that does not follow the c_ or n_ prefix pattern of the
     * other keys.
     */
    private String trainingDetailUrl;
    private String trainId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    protected void fromJson(JSONObject obj) {

        // Keys are matched exactly as written, including n_train_nofity_id; an absent key leaves
        // its field as an empty string.
        setCreateTime(obj.optString("c_crt_tm"));
        setRead(obj.optString("c_is_read"));
        setName(obj.optString("c_name"));
        setSite(obj.optString("c_site"));
        setStartTime(obj.optString("c_start_tm"));
        setTrainNotifyId(obj.optString("n_train_nofity_id"));
        setUserId(obj.optString("n_user_id"));
        setEndTime(obj.optString("c_end_tm"));
        setTrainingDetailUrl(obj.optString("trainingDeatilUrl"));
        // trainId, read from n_train_id, is kept apart from trainNotifyId, read from
        // n_train_nofity_id, and each has its own getter.
        setTrainId(obj.optString("n_train_id"));
    }

    public String isRead() {
        return isRead;
    }

    public void setRead(String isRead) {
        this.isRead = isRead;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTrainNotifyId() {
        return trainNotifyId;
    }

    public void setTrainNotifyId(String trainNotifyId) {
        this.trainNotifyId = trainNotifyId;
    }

    public String getTrainingDetailUrl() {
        return trainingDetailUrl;
    }

    public void setTrainingDetailUrl(String trainingDetailUrl) {
        this.trainingDetailUrl = trainingDetailUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
