/*
 * Provides getters over org.json objects that tolerate missing values. Each getter rejects a null
 * object or key with IllegalArgumentException. It returns a default when the key is absent or
 * holds JSON null, and otherwise delegates to the matching JSONObject getter. The directive
 * parsers use these getters so optional fields fall back to null, false, 0 or "" instead of
 * throwing. A present value of the wrong type still throws JSONException from the library.
 */
package amazon.speech.model.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    /**
     * Missing object, string and array keys all resolve to null through these defaults.
     */
    public static final JSONObject DEFAULT_JSON_OBJECT = null;
    public static final String DEFAULT_STRING = null;
    private static final Integer DEFAULT_INT = Integer.valueOf(-1);
    private static final Long DEFAULT_LONG = Long.valueOf(-1);
    public static final JSONArray DEFAULT_JSON_ARRAY = null;

    /**
     * An absent key gives DEFAULT_JSON_OBJECT and a JSON null gives null, so both cases return
     * null. A value that is not an object throws JSONException.
     */
    public static JSONObject getJSONObject(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject == null) {
            throw new IllegalArgumentException("jsonObject is null");
        } else if (key == null) {
            throw new IllegalArgumentException("key is null");
        } else if (!jsonObject.has(key)) {
            return DEFAULT_JSON_OBJECT;
        } else {
            if (jsonObject.isNull(key)) {
                return null;
            }
            return jsonObject.getJSONObject(key);
        }
    }

    /**
     * Absent and JSON-null keys both give DEFAULT_JSON_ARRAY, which is null. A value that is not
     * an array throws JSONException.
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject == null) {
            throw new IllegalArgumentException("jsonObject is null");
        } else if (key == null) {
            throw new IllegalArgumentException("key is null");
        } else if (!jsonObject.has(key)) {
            return DEFAULT_JSON_ARRAY;
        } else {
            if (jsonObject.isNull(key)) {
                return DEFAULT_JSON_ARRAY;
            }
            return jsonObject.getJSONArray(key);
        }
    }

    /**
     * Uses DEFAULT_STRING as the default, so keys that are missing or JSON null give null.
     */
    public static String getString(JSONObject jsonObject, String key) throws JSONException {
        return getString(jsonObject, key, DEFAULT_STRING);
    }

    /**
     * The caller chooses the default. Example: with {"a":null}, key "a" and default "x", the
     * method returns "x". The Speak parser passes "" so that its optional text fields are not
     * null.
     */
    public static String getString(JSONObject jsonObject, String key, String defaultValue) throws JSONException {
        if (jsonObject == null) {
            throw new IllegalArgumentException("jsonObject is null");
        } else if (key == null) {
            throw new IllegalArgumentException("key is null");
        } else if (!jsonObject.has(key)) {
            return defaultValue;
        } else {
            if (jsonObject.isNull(key)) {
                return defaultValue;
            }
            return jsonObject.getString(key);
        }
    }

    /**
     * The default is returned exactly as given and may be null. A present value goes through
     * JSONObject.getLong, so a value the library cannot read as a number throws JSONException.
     */
    public static Long getLong(JSONObject jsonObject, String key, Long defaultValue) throws JSONException {
        if (jsonObject == null) {
            throw new IllegalArgumentException("jsonObject is null");
        } else if (key == null) {
            throw new IllegalArgumentException("key is null");
        } else if (!jsonObject.has(key)) {
            return defaultValue;
        } else {
            if (jsonObject.isNull(key)) {
                return defaultValue;
            }
            return Long.valueOf(jsonObject.getLong(key));
        }
    }

    /**
     * A caller that passes a non-null default always gets a non-null result, which lets the
     * parsers call booleanValue() without a null check.
     */
    public static Boolean getBoolean(JSONObject jsonObject, String key, Boolean defaultValue) throws JSONException {
        if (jsonObject == null) {
            throw new IllegalArgumentException("jsonObject is null");
        } else if (key == null) {
            throw new IllegalArgumentException("key is null");
        } else if (!jsonObject.has(key)) {
            return defaultValue;
        } else {
            if (jsonObject.isNull(key)) {
                return defaultValue;
            }
            return Boolean.valueOf(jsonObject.getBoolean(key));
        }
    }

    /**
     * Handles null the same way as getLong but reads the value through getInt.
     */
    public static Integer getInt(JSONObject jsonObject, String key, Integer defaultValue) throws JSONException {
        if (jsonObject == null) {
            throw new IllegalArgumentException("jsonObject is null");
        } else if (key == null) {
            throw new IllegalArgumentException("key is null");
        } else if (!jsonObject.has(key)) {
            return defaultValue;
        } else {
            if (jsonObject.isNull(key)) {
                return defaultValue;
            }
            return Integer.valueOf(jsonObject.getInt(key));
        }
    }

    /**
     * Returns null when the key is absent or JSON null. Otherwise it returns a new list the size
     * of the array, so ["a",null] gives [a, null]. A value that is not an array throws
     * JSONException.
     */
    public static List<String> getStringList(JSONObject jsonObject, String key) throws JSONException {
        List<String> ret;
        if (jsonObject == null) {
            throw new IllegalArgumentException("jsonObject is null");
        } else if (key == null) {
            throw new IllegalArgumentException("key is null");
        } else if (!jsonObject.has(key)) {
            return null;
        } else {
            if (jsonObject.isNull(key)) {
                return null;
            }
            JSONArray array = jsonObject.getJSONArray(key);
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                // JSON null elements are kept as null entries so that list positions match array
                // indexes.
                if (array.isNull(i)) {
                    list.add(null);
                } else {
                    list.add(array.getString(i));
                }
            }
            ret = list;
        }
        return ret;
    }
}
