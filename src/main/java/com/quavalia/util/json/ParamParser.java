package com.quavalia.util.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flat JSON reader/writer for the server replies: an object becomes a map of its keys to their
 * values as text (nested objects and arrays stay JSON text, a JSON null becomes null).
 */
public class ParamParser {

	public static HashMap<String, String> parseMap(String json) throws JSONException {
		// Throws JSONException if the text is not a JSON object.
		return toMap(new JSONObject(json));
	}

	public static ArrayList<HashMap<String, String>> parseList(String json) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		JSONArray array = new JSONArray(json);
		for (int i = 0; i < array.length(); i++) {
			// Throws JSONException if any element is not an object.
			list.add(toMap(array.getJSONObject(i)));
		}
		return list;
	}

	public static String mapToJson(Map<String, String> params) throws JSONException {
		JSONObject json = new JSONObject();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// org.json drops a key put with a null value, so null entries are left out.
			json.put(entry.getKey(), entry.getValue());
		}
		return json.toString();
	}

	private static HashMap<String, String> toMap(JSONObject json) throws JSONException {
		HashMap<String, String> map = new HashMap<String, String>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object value = json.get(key);
			// JSONObject.NULL is a single instance, so identity is enough. Other values become
			// their text; for example, 1 becomes "1" and true becomes "true".
			map.put(key, value == JSONObject.NULL ? null : value.toString());
		}
		return map;
	}
}
