/*
 * Event carrying a string key and a JSON object payload. The no-argument constructor uses the key
 * "Unknown" and an empty object. The other constructor parses the given string and throws
 * JSONException if the string is not a valid JSON object.
 */
package com.amazon.tv.devicecontrol.bus;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralBusEvent{

    public static final String UNKNOWN_KEY = "Unknown";

    String key;

    public void setEventData(JSONObject eventData) {
        this.eventData = eventData;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public JSONObject getEventData() {
        return eventData;
    }

    JSONObject eventData;

    public GeneralBusEvent() {
        setKey(UNKNOWN_KEY);
        setEventData(new JSONObject());
    }

    public GeneralBusEvent(String key, String eventData) throws JSONException {
        setKey(key);
        JSONObject propertyJson = new JSONObject(eventData);
        setEventData(propertyJson);
    }
}
