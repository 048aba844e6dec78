/*
 * Holds one ad's path, read from the "s_ad_path" key of a JSON object; a missing key leaves an
 * empty string.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

public class AdBean extends BaseBean {
    private String adPath;

    public String getAdPath() {
        return adPath;
    }

    public void setAdPath(String adPath) {
        this.adPath = adPath;
    }

    @Override
    protected void fromJson(JSONObject json) {
        this.setAdPath(json.optString("s_ad_path"));
    }
}
