/*
 * Provides the shared JSON-to-bean plumbing: subclasses implement fromJson, and the static helpers
 * create instances by reflection, call fromJson, and build lists of beans or strings from JSON
 * array text. The parseResponse helpers apply that parsing to a ResponseBean in place, replacing
 * its String payload with the parsed result. On malformed JSON they overwrite its status and info
 * with two string resources instead. toString reflects over the runtime class's own declared
 * fields.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import com.cybedor.konka.model.member.SystemUserChecker;
import com.cybedor.konka.interf.TApplication;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBean implements Serializable {

    /**
     * A null string gives null without touching the class; any non-null text that is not a JSON
     * object throws JSONException from the JSONObject constructor.
     */
    public static <T extends BaseBean> T parseObject(Class<T> cls, String json) throws JSONException {
        return (json == null ? null : parseObject(cls, new JSONObject(json)));
    }

    /**
     * Needs a no-argument constructor reachable by Class.newInstance; if instantiation fails the
     * error is only printed, fromJson is not called and null is returned.
     */
    public static <T extends BaseBean> T parseObject(Class<T> cls, JSONObject json) throws JSONException {
        T bean = null;
        try {
            bean = cls.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        if (bean != null) {
            bean.fromJson(json);
        }
        return bean;
    }

    /**
     * A null or empty string, or a null class, gives an empty list rather than an exception. Every
     * array element must be a JSON object, and an element whose bean could not be instantiated is
     * added as null, so on success the list size equals the array length.
     */
    public static <T extends BaseBean> ArrayList<T> parseList(String json, Class<? extends T> cls) throws JSONException {
        ArrayList<T> list = new ArrayList<T>();
        if (!TextUtils.isEmpty(json) && cls != null) {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(parseObject(cls, jsonArray.getJSONObject(i)));
            }
        }
        return list;
    }

    /**
     * With a null propertyName each element is read as a string; otherwise each element must be an
     * object and the named property is read with optString, so a missing property adds an empty
     * string. Example: [{"n":"a"},{}] with propertyName "n" gives ["a", ""].
     */
    public static ArrayList<String> parseStringList(String json, String propertyName) throws JSONException {
        ArrayList<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(json)) {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(propertyName == null ? jsonArray.getString(i) : jsonArray.getJSONObject(i).optString(propertyName));
            }
        }
        return list;
    }

    /**
     * Each entry maps a field name to a three-element array: current value, the type's simple name
     * and its modifiers as text. getDeclaredFields covers only the runtime class itself, so
     * superclass fields are left out; an access error is printed and what was collected so far is
     * returned.
     */
    private static HashMap<String, Object[]> describeFields(Object bean) {
        HashMap<String, Object[]> map = new HashMap<String, Object[]>();
        try {
            Field[] fields = bean.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                Object[] values = new Object[3];
                values[0] = field.get(bean);
                values[1] = field.getType().getSimpleName();
                values[2] = Modifier.toString(field.getModifiers());
                map.put(field.getName(), values);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static void parseResponse(ResponseBean response, Class<? extends BaseBean> cls) {
        // Parses only when SystemUserChecker.isSystemUser accepts the response; otherwise the
        // payload is left as it is. The payload must already be a String, since it is cast before
        // parsing.
        if (SystemUserChecker.isSystemUser(response)) {
            try {
                response.setObject(parseObject(cls, (String) response.getObject()));
            } catch (JSONException e) {
                response.setStatus(TApplication.appContext.getString(2131427950));
                response.setInfo(TApplication.appContext.getString(2131427951));
                e.printStackTrace();
            }
        }
    }

    public static void parseResponseField(ResponseBean response, Class<? extends BaseBean> cls, String fieldName) {
        try {
            String js = (String) response.getObject();
            // With a null fieldName the whole payload must be a JSON array; otherwise it must be
            // an object, and a missing field yields an empty string and so an empty list.
            if (fieldName != null) {
                js = new JSONObject(js).optString(fieldName);
            }
            response.setObject(parseList(js, cls));
        } catch (JSONException e) {
            response.setStatus(TApplication.appContext.getString(2131427950));
            response.setInfo(TApplication.appContext.getString(2131427951));
            e.printStackTrace();
        }
    }

    public static void parseResponseWithAdapter(ResponseBean response, Class<? extends BaseBean> cls) {
        try {
            response.setObject(new ListBean((String) response.getObject(), cls));
        } catch (JSONException e) {
            response.setStatus(TApplication.appContext.getString(2131427950));
            response.setInfo(TApplication.appContext.getString(2131427951));
            e.printStackTrace();
        }
    }

    /**
     * Called by parseObject once on a freshly created instance, so implementations fill fields
     * from the given object and need not clear earlier state.
     */
    protected abstract void fromJson(JSONObject jSONObject) throws JSONException;

    public String toString() {
        return getClass().getName() + describeFields(this);
    }
}
