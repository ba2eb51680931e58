package com.ixvivia.plugin;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JSON and text helpers for the script's parameters. Text that is not a JSON object gives an empty
 * map.
 */
public class Tools {

	private static final String TAG = "Tools";
	/**
	 * Matches a backslash, a u and exactly four hex digits, with the digits in group 1.
	 */
	private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

	/**
	 * Values come as org.json reads them: Integer, Double, String, JSONObject, ...
	 */
	public static HashMap<String, Object> JsonStringToMap(String json) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		try {
			JSONObject obj = new JSONObject(json);
			for (Iterator<String> keys = obj.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, obj.get(key));
			}
		} catch (JSONException e) {
			// For "not json" or "", the constructor throws, so the text is logged under the tag
			// Tools and the empty map is returned.
			Log.e(TAG, "not a JSON object: " + json, e);
		}
		return map;
	}

	/**
	 * Each value comes as its text.
	 */
	public static HashMap<String, String> JsonStringToStringMap(String json) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (Map.Entry<String, Object> entry : JsonStringToMap(json).entrySet()) {
			map.put(entry.getKey(), entry.getValue().toString());
		}
		return map;
	}

	/**
	 * Nested maps are written as JSON objects.
	 */
	public static String MapToJsonString(HashMap<String, Object> map) {
		return new JSONObject(map).toString();
	}

	/**
	 * Turns each \\uXXXX escape into its character and leaves other text as it is.
	 */
	public static String unicodeToString(String str) {
		Matcher matcher = UNICODE_ESCAPE.matcher(str);
		return matcher.replaceAll(match -> Matcher.quoteReplacement(
				String.valueOf((char) Integer.parseInt(match.group(1), 16))));
	}
}
