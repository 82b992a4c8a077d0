/*
 * Reads and writes numeric values inside one nested JSON object, stored under a fixed element key
 * of a shared outer JSONObject. setJson must be called before set, get or getKeys, because each of
 * them goes through the outer object. Reads never create the nested object, while set creates it
 * on demand. JSON errors are logged and swallowed, so callers see null or an empty iterator rather
 * than an exception.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfStateAdapter {

    private JSONObject json;
    private String elementKey;

    public ConfStateAdapter(String elementKey) {
        this.elementKey = elementKey;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void set(String key, double value) {
        try {
            getOrCreateElement().put(key, value);
        } catch (JSONException e) {
            Logger.d("ConfStateAdapter", e.getMessage());
        }
    }

    /**
     * If the value at elementKey is missing, or is not a JSON object (getElement throws and is
     * logged), a new empty object replaces it, so any non-object value stored there is overwritten
     * on the first set.
     */
    private JSONObject getOrCreateElement() throws JSONException {
        JSONObject element = null;
        try {
            element = getElement();
        } catch (JSONException e) {
            Logger.d("ConfStateAdapter", e.getMessage());
        }
        if (element == null) {
            element = new JSONObject();
            json.put(elementKey, element);
        }
        return element;
    }

    private JSONObject getElement() throws JSONException {
        JSONObject element = null;
        if (json.has(elementKey)) {
            element = json.getJSONObject(elementKey);
        }
        return element;
    }

    /**
     * Returns null when the nested object is absent, when the key is missing, or when the value
     * cannot be read as a double.
     */
    public Double get(String key) {
        try {
            JSONObject element = getElement();
            if (element == null) {
                return null;
            }
            return element.getDouble(key);
        } catch (JSONException e) {
            Logger.d("ConfStateAdapter", e.getMessage());
            return null;
        }
    }

    public Iterator<String> getKeys() {
        JSONObject element = null;
        try {
            element = getElement();
        } catch (JSONException e) {
            Logger.d("ConfStateAdapter", e.getMessage());
        }

        return element != null ? element.keys() : new ArrayList<String>().iterator();
    }

}
