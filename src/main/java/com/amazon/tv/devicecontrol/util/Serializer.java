/*
 * Wraps one Gson instance for turning objects into JSON strings or trees and back; each call is
 * synchronized on this object, so concurrent callers take turns.
 */
package com.amazon.tv.devicecontrol.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.lang.reflect.Modifier;

public class Serializer {

    /**
     * Final, transient and static fields are skipped, null fields are written, complex map keys
     * become JSON arrays, and characters like < stay unescaped.
     */
    protected Gson serializer = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .serializeNulls()
            .enableComplexMapKeySerialization()
            .disableHtmlEscaping()
            .create();

    public synchronized String serialize(Object src) {
        return serializer.toJson(src);
    }

    public synchronized <T> T deserialize(String json, Class<T> deserializerType) {
        return serializer.fromJson(json, deserializerType);
    }

    public synchronized JsonObject toJsonObject(Object src) {
        return src == null ? null : (JsonObject) serializer.toJsonTree(src);
    }
}
