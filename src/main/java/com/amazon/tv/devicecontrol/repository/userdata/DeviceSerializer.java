/*
 * Turns DeviceConfiguration objects into JSON and back, building a fresh Gson for each call.
 * Protocol descriptors are written with their concrete class name so the right subclass can be
 * rebuilt when reading. IR device profiles are always written as JSON null, so their contents
 * never appear in the output. Both public methods lock on the serializer instance.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public class DeviceSerializer {
    private static final String CLASS_NAME = "className";

    public DeviceSerializer() {
    }

    public synchronized String serialize(ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        return this.getGsonSerializer().toJson(deviceConfiguration);
    }

    public synchronized ConfigurationContract.DeviceConfiguration deSerialize(String serializedDeviceConfig) {
        return this.getGsonSerializer().fromJson(serializedDeviceConfig, ConfigurationContract.DeviceConfiguration.class);
    }

    private Gson getGsonSerializer() {
        // Unlike the request serializer, final fields are kept here; only transient and static
        // ones are skipped. The two adapters are registered for the exact types ProtocolDsc and
        // IrDeviceProfile.
        return (new GsonBuilder()).excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().registerTypeAdapter(ConfigurationContract.DeviceConfiguration.ProtocolDsc.class, new InheritedClassAdapter<>()).registerTypeAdapter(Dtos.IrDeviceProfile.class, new IrDeviceProfileClassAdapter()).create();
    }

    /**
     * Handles serialization only, so reading a profile back falls to Gson's default handling.
     */
    public static class IrDeviceProfileClassAdapter implements JsonSerializer<Dtos.IrDeviceProfile> {
        public IrDeviceProfileClassAdapter() {
        }

        @Override
        public JsonElement serialize(Dtos.IrDeviceProfile src, Type typeOfSrc, JsonSerializationContext context) {
            return JsonNull.INSTANCE;
        }
    }

    public static class InheritedClassAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {
        public InheritedClassAdapter() {
        }

        @Override
        public T deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            // The element must be a JSON object holding a className string, as written by
            // serialize below. Class.forName then picks the class to rebuild, and an unknown name
            // becomes a JsonParseException carrying the cause.
            JsonObject jsonObject = element.getAsJsonObject();
            String className = jsonObject.get("className").getAsString();

            try {
                Class<?> cls = Class.forName(className);
                return context.deserialize(element, cls);
            } catch (ClassNotFoundException e) {
                throw new JsonParseException("Unknown element type: " + className, e);
            }
        }

        @Override
        public JsonElement serialize(T src, Type ignored, JsonSerializationContext context) {
            // Serializing with the runtime class keeps the subclass's own fields. getName gives
            // the binary name, such as Outer$Inner for a nested class, which Class.forName accepts
            // on the way back.
            JsonElement element = context.serialize(src, src.getClass());
            element.getAsJsonObject().addProperty("className", src.getClass().getName());
            return element;
        }
    }
}
