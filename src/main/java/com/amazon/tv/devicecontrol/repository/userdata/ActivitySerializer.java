/*
 * Turns activity configurations into JSON and back in two forms. The compact form writes each
 * DeviceConfiguration as only its id and, when reading, resolves the id through DeviceManager. Ids
 * it cannot resolve get new placeholder configurations, which are collected in placeholderDevices
 * and then dropped from the activity map. serialize and deSerialize are synchronized because
 * deSerialize clears and refills that shared set. The full form writes devices with all their
 * fields and keeps no placeholder state.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ActivitySerializer {
    private static final String TAG = "ActivitySerializer";
    private static final String PROPERTY_ID = "id";
    /**
     * Placeholder for a device id DeviceManager cannot resolve. Each unresolved id gets its own
     * placeholder instance, tracked in placeholderDevices; deSerialize removes map entries keyed by them.
     */
    private static final ConfigurationContract.DeviceConfiguration EMPTY_DEVICE_CONFIGURATION = new ConfigurationContract.DeviceConfiguration();
    /**
     * Identity-based, so each placeholder instance is tracked separately no matter how
     * DeviceConfiguration defines equals.
     */
    private final Set<ConfigurationContract.DeviceConfiguration> placeholderDevices =
            Collections.newSetFromMap(new IdentityHashMap<ConfigurationContract.DeviceConfiguration, Boolean>());
    DeviceManager deviceManager;

    public ActivitySerializer(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /**
     * Inner, not static, so it can reach the enclosing instance's deviceManager and
     * placeholderDevices.
     */
    public class ActivityDeviceClassAdapter implements JsonSerializer<ConfigurationContract.DeviceConfiguration>, JsonDeserializer<ConfigurationContract.DeviceConfiguration> {

        @Override
        public JsonElement serialize(ConfigurationContract.DeviceConfiguration src, Type typeOfSrc, JsonSerializationContext context) {
            final JsonObject deviceJson = new JsonObject();
            // Only the id is written, so a device with id "tv1" becomes {"id":"tv1"} and its other
            // fields are rebuilt from DeviceManager on read.
            deviceJson.addProperty(PROPERTY_ID, src.getId());
            return deviceJson;
        }

        @Override
        public ConfigurationContract.DeviceConfiguration deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            final JsonObject jsonObject = json.getAsJsonObject();

            // The id property must be present; a JSON null id becomes a null deviceId and skips
            // the lookup below.
            final String deviceId = jsonObject.get(PROPERTY_ID).isJsonNull() ? null : jsonObject.get(PROPERTY_ID).getAsString();
            ConfigurationContract.DeviceConfiguration resultDevice = deviceId != null ? deviceManager.getDeviceConfigurationById(deviceId) : null;
            // Reached for a null id or an id DeviceManager does not know. The error log lists all
            // available devices for diagnosis.
            if (resultDevice == null) {
                Logger.wtf(TAG, String.format("Corrupted UserData was found in the Configuration. " +
                                "Could not find configuration for [DeviceId]: %s in [AvailableDevices] %s",
                        deviceId, deviceManager.getAllDevices()));
                Logger.i(TAG, "Using Empty DeviceConfiguration to avoid Application Crash. " +
                        "Customer should onboard all the appliances again for fixing the issue");
                // A fresh placeholder is returned instead of failing the parse, and it is recorded
                // so getValidActivities can remove its map entry afterwards.
                resultDevice = new ConfigurationContract.DeviceConfiguration();
                placeholderDevices.add(resultDevice);
            }

            return resultDevice;
        }
    }

    /**
     * Locks the same monitor as deSerialize, so the two compact-form methods never overlap on one
     * instance.
     */
    public synchronized String serialize(ConfigurationContract.ActivityConfiguration activityConfiguration) {
        return getGsonSerializer().toJson(activityConfiguration);
    }

    public synchronized ConfigurationContract.ActivityConfiguration deSerialize(
            String activityConfigurationJson) {
        // Cleared first so that only the placeholders made during this parse are removed from this
        // result.
        placeholderDevices.clear();
        final ConfigurationContract.ActivityConfiguration activityConfiguration =
                getGsonSerializer().fromJson(activityConfigurationJson, ConfigurationContract.ActivityConfiguration.class);

        // Strips activities whose device could not be resolved, changing the deserialized map in
        // place.
        activityConfiguration.setActivityMap(getValidActivities(activityConfiguration.getActivityMap()));
        return activityConfiguration;
    }

    /**
     * Not synchronized and no placeholder handling; devices are written in full through
     * DeviceSerializer's adapters for IR profiles and protocol descriptors.
     */
    public String serializeWithFullySerializedDevices(ConfigurationContract.ActivityConfiguration activityConfiguration) {
        return getGsonForFullDeviceSerialization().toJson(activityConfiguration);
    }

    public ConfigurationContract.ActivityConfiguration deserializeFromJsonWithFullySerializedDevices(String activityConfigurationJson) {
        return getGsonForFullDeviceSerialization().fromJson(activityConfigurationJson, ConfigurationContract.ActivityConfiguration.class);
    }

    /**
     * Removes any key equal to the static empty configuration, then every placeholder from the
     * current parse, and returns the same map object.
     */
    private ConcurrentHashMap<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> getValidActivities(ConcurrentHashMap<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> activityMap) {
        activityMap.remove(EMPTY_DEVICE_CONFIGURATION);
        for (ConfigurationContract.DeviceConfiguration placeholder : placeholderDevices) {
            activityMap.remove(placeholder);
        }
        return activityMap;
    }

    /**
     * Builds a new Gson on each call. Complex map keys are needed because the activity map is
     * keyed by DeviceConfiguration, which lets the id-only adapter write each key; without it Gson
     * would turn keys into their string form. Unlike the data-store serializers, final fields are
     * kept here.
     */
    private Gson getGsonSerializer() {

        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC)
                .serializeNulls()
                .registerTypeAdapter(ConfigurationContract.DeviceConfiguration.class, new ActivityDeviceClassAdapter())
                .enableComplexMapKeySerialization()
                .create();
    }

    /**
     * Has no DeviceConfiguration adapter, so devices, including map keys, are written with all
     * their non-transient, non-static fields.
     */
    private Gson getGsonForFullDeviceSerialization() {
        return new GsonBuilder().serializeNulls()
                .excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC)
                .enableComplexMapKeySerialization()
                .registerTypeAdapter(Dtos.IrDeviceProfile.class, new DeviceSerializer.IrDeviceProfileClassAdapter())
                .registerTypeAdapter(ConfigurationContract.DeviceConfiguration.ProtocolDsc.class, new DeviceSerializer.InheritedClassAdapter<ConfigurationContract.DeviceConfiguration.ProtocolDsc>())
                .create();
    }
}
