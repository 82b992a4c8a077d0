/*
 * Turns the console's text into the values the app's callers pass. dto reads CLASS=JSON into the
 * class that type parses, clientValue types a bare argument from the matching method of
 * DeviceControlApi's nested interfaces, and both end in the shared gson. That gson reads
 * ProtocolDsc through the app's DeviceSerializer adapter and turns a JSONObject or its subclass to
 * and from its plain JSON. printingMessenger makes a Messenger that only prints what it receives.
 */
package com.amazon.tv.devicecontrol.host;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Host: the console's values that the app's callers pass: DTOs as CLASS=JSON read with the app's own adapters (the
 * JSON that the content provider's rows hold), AutoParcelable contents typed by the app's client interfaces, and a
 * Messenger that prints what it receives.
 */
final class ConsoleValues {
    /**
     * DTOs as the app's DeviceSerializer reads and writes them (ProtocolDsc with its className); a DTO that is a
     * JSONObject (e.g. Dtos.DeviceState) as its plain JSON.
     */
    final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC)
            .enableComplexMapKeySerialization()
            .registerTypeAdapter(ConfigurationContract.DeviceConfiguration.ProtocolDsc.class,
                    new DeviceSerializer.InheritedClassAdapter<ConfigurationContract.DeviceConfiguration.ProtocolDsc>())
            .registerTypeHierarchyAdapter(JSONObject.class, (JsonSerializer<JSONObject>) (object, type, context) ->
                    JsonParser.parseString(object.toString()))
            .registerTypeHierarchyAdapter(JSONObject.class, (JsonDeserializer<JSONObject>) (json, type, context) -> {
                // Because the adapter is a hierarchy adapter, type can be a JSONObject subclass,
                // so that subclass is made through its public no-argument constructor and then
                // filled. A class without one, or unreadable JSON, becomes a JsonParseException.
                try {
                    JSONObject given = new JSONObject(json.toString());
                    JSONObject object = (JSONObject) TypeToken.get(type).getRawType().getConstructor().newInstance();
                    for (Iterator<String> names = given.keys(); names.hasNext(); ) {
                        String name = names.next();
                        object.put(name, given.get(name));
                    }
                    return object;
                } catch (JSONException | ReflectiveOperationException e) {
                    throw new JsonParseException(e);
                }
            })
            .create();

    /** CLASS=JSON (CLASS may have type arguments, CLASS<ARG,...>) read as the app's serializer reads it. */
    Object dto(String text) throws ClassNotFoundException {
        // The first '=' splits class from JSON, so the JSON may hold '=' itself; only the class
        // part is trimmed.
        int eq = text.indexOf('=');
        if (eq < 0) {
            throw new IllegalArgumentException("CLASS=JSON expected: " + text);
        }
        return gson.fromJson(text.substring(eq + 1), type(text.substring(0, eq).trim()));
    }

    /** A type written as in Java source, nested classes with $: a.b.C or a.b.C<a.b.D,...>. */
    static Type type(String name) throws ClassNotFoundException {
        // Without '<' the whole name goes to Class.forName, so a nested class must be written with
        // $ as in a.b.Outer$Inner.
        int open = name.indexOf('<');
        if (open < 0) {
            return Class.forName(name);
        }
        List<Type> arguments = new ArrayList<>();
        int depth = 0;
        int start = open + 1;
        // The loop stops before the last character, the closing '>'. Only commas at depth 0 split
        // the arguments, so for java.util.Map<java.lang.String,java.util.List<java.lang.Integer>>
        // the two arguments are java.lang.String and java.util.List<java.lang.Integer>, each
        // parsed again by recursion.
        for (int i = start; i < name.length() - 1; i++) {
            char c = name.charAt(i);
            depth += c == '<' ? 1 : c == '>' ? -1 : 0;
            if (c == ',' && depth == 0) {
                arguments.add(type(name.substring(start, i).trim()));
                start = i + 1;
            }
        }
        // The last argument has no comma after it, so it is added here.
        arguments.add(type(name.substring(start, name.length() - 1).trim()));
        return TypeToken.getParameterized(Class.forName(name.substring(0, open)), arguments.toArray(new Type[0]))
                .getType();
    }

    /**
     * An AutoParcelable's content given without CLASS=: its type is taken from the method of the same name in the
     * app's client interfaces (DeviceControlApi.*); a list as a,b,c (enums by name) or JSON. Else the text itself.
     */
    Object clientValue(String name, int count, int index, String text) {
        // The first public method found with the same name and parameter count wins, even if
        // another nested interface also has one. index must be below count.
        for (Class<?> part : DeviceControlApi.class.getClasses()) {
            for (Method client : part.getMethods()) {
                // A trailing Async is dropped, so fooAsync takes its types from foo.
                if (client.getName().equals(name.replaceFirst("Async$", "")) && client.getParameterCount() == count) {
                    return value(client.getGenericParameterTypes()[index], text);
                }
            }
        }
        return text;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object value(Type type, String text) {
        // Text starting with [ goes to gson as a JSON array. Other text for a parameterized
        // collection is split at every comma, and each item is converted by the element type. For
        // List<SomeEnum> the text A,B gives [A, B].
        Class<?> raw = TypeToken.get(type).getRawType();
        if (Collection.class.isAssignableFrom(raw) && !text.startsWith("[") && type instanceof ParameterizedType) {
            List<Object> items = new ArrayList<>();
            for (String item : text.split(",")) {
                items.add(value(((ParameterizedType) type).getActualTypeArguments()[0], item));
            }
            return items;
        } else if (raw.isEnum()) {
            // Enum.valueOf throws IllegalArgumentException for a name that isn't a constant.
            return Enum.valueOf((Class) raw, text);
        } else if (raw == String.class) {
            // A String is returned as written, so it needs no JSON quotes.
            return text;
        }
        return gson.fromJson(text, type);
    }

    /** A Messenger whose Handler, on the main looper, prints each message it receives. */
    static Messenger printingMessenger(String key) {
        return new Messenger(new Handler(Looper.getMainLooper(), message -> {
            StringBuilder data = new StringBuilder();
            // peekData doesn't create a Bundle, so a message without data prints data={}.
            Bundle bundle = message.peekData();
            for (String name : bundle == null ? new ArrayList<String>() : bundle.keySet()) {
                data.append(data.length() == 0 ? "" : ", ").append(name).append('=').append(bundle.get(name));
            }
            System.out.println("  " + key + " message what=" + message.what + " arg1=" + message.arg1 + " arg2="
                    + message.arg2 + " data={" + data + "}");
            // Returning true tells the Handler that the message is handled.
            return true;
        }));
    }
}
