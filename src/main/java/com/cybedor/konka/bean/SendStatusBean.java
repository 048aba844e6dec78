/*
 * Holds the result of a send, parsed from server JSON: a client id read from finalClientId, a
 * message and a status string. Absent keys become "" through optString.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

public class SendStatusBean extends BaseBean {
    private String clientId;
    private String message;
    private String status;

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void fromJson(JSONObject json) {
        setClientId(json.optString("finalClientId"));
        setMessage(json.optString("message"));
        setStatus(json.optString("status"));
    }

    public String getMessage() {
        return this.message;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
