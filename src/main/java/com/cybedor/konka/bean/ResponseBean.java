/*
 * Wraps a reply made of a status string, an info string and a payload object. It is built either
 * by the three-argument constructor or by fromJson.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

public class ResponseBean extends BaseBean {
    private String status;
    private String info;
    private Object object;

    public ResponseBean() {
    }

    public ResponseBean(String _status, String _info, Object obj) {
        this.status = _status;
        this.info = _info;
        this.object = obj;
    }

    public String getStatus() {
        return status;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void fromJson(JSONObject obj) {
        status = obj.optString("status");
        info = obj.optString("info");
        // optString turns a nested object or array into its JSON text, so after parsing getObject
        // returns a String, or "" when object is missing, and callers must parse it again.
        object = obj.optString("object");
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public String toString() {
        return "ResponseBean [status=" + status + ", info=" + info + ", object=" + object + "]";
    }
}
