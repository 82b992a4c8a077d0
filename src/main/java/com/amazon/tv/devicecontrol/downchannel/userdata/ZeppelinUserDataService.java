/*
 * Assembles a snapshot of stored user data (activities, device configurations and preferences)
 * into one ZeppelinUserData object, attaching an IR device profile to every stored device along
 * the way. getUserData reads each storage once, and getDevices writes the looked-up profile onto
 * each device before the list is returned. Two shared Gson instances are kept: a plain one used
 * only inside ProtocolTypeAdapter, and a configured one that applies an activity-map exclusion
 * strategy and routes ProtocolDsc values through that adapter.
 */
package com.amazon.tv.devicecontrol.downchannel.userdata;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.downchannel.userdata.provider.IrDeviceProfileProviderContract;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.userdata.dcos.OnboardingServiceAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

public class ZeppelinUserDataService {
    private final PreferencesStorage preferencesStorage;
    private final ActivityStorage activityStorage;
    private final DeviceStorage deviceStorage;
    private final IrDeviceProfileProviderContract irDeviceProfileProvider;

    /**
     * Plain Gson with no adapters registered; the adapter serializes with this instead of the
     * context so that a ProtocolDsc is not handed back to ProtocolTypeAdapter, which would recurse
     * without end.
     */
    private static final Gson SERIALIZER = new Gson();
    /**
     * Public so callers can serialize the result of getUserData with the same rules; protocol
     * entries come out with an added className field.
     */
    public static final Gson ZEPPELIN_USER_DATA_SERIALIZER = new GsonBuilder()
            .setExclusionStrategies(new OnboardingServiceAdapter.ActivityMapExclusion())
            .registerTypeAdapter(ConfigurationContract.DeviceConfiguration.ProtocolDsc.class, new ProtocolTypeAdapter())
            .create();

    public ZeppelinUserDataService(ActivityStorage activityStorage,
                                   DeviceStorage deviceStorage,
                                   PreferencesStorage preferencesStorage,
                                   IrDeviceProfileProviderContract irDeviceProfileProvider) {
        this.activityStorage = activityStorage;
        this.deviceStorage = deviceStorage;
        this.preferencesStorage = preferencesStorage;
        this.irDeviceProfileProvider = irDeviceProfileProvider;
    }

    public Dtos.ZeppelinUserData getUserData() {
        Dtos.ZeppelinUserData userData = new Dtos.ZeppelinUserData();
        userData.setActivities(activityStorage.getActivities());
        // Devices go through getDevices so that each one carries its IR profile before the list is
        // stored on the DTO.
        userData.setDevices(getDevices());
        userData.setPreferences(preferencesStorage.getPreferencesFull());
        return userData;
    }

    private List<ConfigurationContract.DeviceConfiguration> getDevices() {
        // The list from storage is modified in place and returned as is; an empty list leads to no
        // lookups.
        List<ConfigurationContract.DeviceConfiguration> devices = deviceStorage.getDevices();
        for (ConfigurationContract.DeviceConfiguration deviceConfiguration : devices) {
            // Overwrites any earlier profile; the provider returns null when a device has no IR
            // protocol or no stored profile, so this field can end up null.
            deviceConfiguration.setIrDeviceProfile(irDeviceProfileProvider.getIrDeviceProfile(deviceConfiguration));
        }
        return devices;
    }

    /**
     * Serializes each protocol descriptor with its runtime fields plus the name of its concrete
     * class.
     */
    static class ProtocolTypeAdapter implements JsonSerializer<ConfigurationContract.DeviceConfiguration.ProtocolDsc> {

        @Override
        public JsonElement serialize(ConfigurationContract.DeviceConfiguration.ProtocolDsc src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            // toJsonTree(Object) uses the runtime class, so subclass fields such as those of IrDsc
            // are included; the cast below assumes the result is a JSON object, and className lets
            // a reader tell which ProtocolDsc subclass produced each entry.
            JsonElement jsonElement = SERIALIZER.toJsonTree(src);
            ((JsonObject)jsonElement).addProperty("className", src.getClass().getName());
            return jsonElement;
        }
    }
}
