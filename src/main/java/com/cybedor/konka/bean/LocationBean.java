/*
 * Builds a place from a JSON object. fromJson copies the address and name text as is and reads
 * longitude and latitude out of a nested location value through ParamParser. Coordinates stay
 * strings, and extra is set only through its setter.
 */
package com.cybedor.konka.bean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.quavalia.util.json.ParamParser;

public class LocationBean extends BaseBean {
    private String extra;
    private String name;
    private String address;
    private String lng;
    private String lat;

    public String getName() {
        return name;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    protected void fromJson(JSONObject obj) throws JSONException {
        setAddress(obj.optString("address"));
        setName(obj.optString("name"));
        // ParamParser.parseMap turns the location text into a map, and lng and lat are then looked
        // up by exact key; HashMap.get gives null for a key the map lacks.
        HashMap<String, String> map = ParamParser.parseMap(obj.optString("location"));
        setLng(map.get("lng"));
        setLat(map.get("lat"));
    }

    public String getAddress() {
        return address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLng() {
        return lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
