/*
 * Holds a robot news item's id, title and path, which are filled through setters, and turns them
 * into JSON text with toJson; fromJson does nothing.
 */
package com.cybedor.konka.bean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.quavalia.util.json.ParamParser;

public class RobotNewsBean extends BaseBean {
    private String id;
    private String title;
    private String path;

    public String toJson() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("title", title);
        params.put("path", path);
        String json = null;
        try {
            // ParamParser.mapToJson converts the three-entry map. On JSONException the stack trace
            // is printed and null is returned, so callers must handle a null result.
            json = ParamParser.mapToJson(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void fromJson(JSONObject obj) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "RobotNewsBean [id=" + id + ", title=" + title + ", path=" + path + "]";
    }
}
