/*
 * Maps each device type to a concrete Device class and instantiates it reflectively, then
 * initializes the new device with the shared DeviceDependencies. Subclasses override initMap to
 * swap in different classes for some types. Any type without an entry falls back to BaseDevice.
 */
package com.amazon.tv.devicecontrol.device;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.impl.Receiver;
import com.amazon.tv.devicecontrol.device.impl.Remote;
import com.amazon.tv.devicecontrol.device.impl.SetTopBox;
import com.amazon.tv.devicecontrol.device.impl.Soundbar;
import com.amazon.tv.devicecontrol.device.impl.Tv;
import com.amazon.tv.devicecontrol.exceptions.NotSupportedDeviceTypeException;

import java.util.HashMap;

public class DeviceFactory {

    private DeviceDependencies deviceDependencies;
    private HashMap<Definitions.DeviceType, Class<? extends Device>> map;

    public DeviceFactory(DeviceDependencies deviceDependencies) {
        this.deviceDependencies = deviceDependencies;
        // initMap runs inside the constructor, so an override in a subclass executes before that
        // subclass's own fields are initialized.
        this.map = initMap();
    }

    public DeviceFactory() {
        // Every dependency is null here, because the builder is left empty.
        this(DeviceDependencies.builder().build());
    }

    public Class<? extends Device> getClass(Definitions.DeviceType type) {
        Class<? extends Device> aClass = map.get(type);
        // Unmapped types, and a null type (HashMap allows a null key), resolve to BaseDevice
        // rather than failing.
        if (aClass == null) {
            aClass = BaseDevice.class;
        }
        return aClass;
    }

    public Device createDevice(Definitions.DeviceType type) {
        Class<? extends Device> aClass = getClass(type);
        Device device;
        try {
            // Needs an accessible no-argument constructor. Reflection and access failures become
            // NotSupportedDeviceTypeException, while exceptions thrown by the constructor or by
            // init propagate unchanged.
            device = aClass.newInstance();
            device.init(deviceDependencies);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new NotSupportedDeviceTypeException();
        }
        return device;
    }

    protected HashMap<Definitions.DeviceType, Class<? extends Device>> initMap() {
        HashMap<Definitions.DeviceType, Class<? extends Device>> map = new HashMap<>();
        map.put(Definitions.DeviceType.AVR, Receiver.class);
        map.put(Definitions.DeviceType.SOUNDBAR, Soundbar.class);
        map.put(Definitions.DeviceType.TV, Tv.class);
        map.put(Definitions.DeviceType.STB, SetTopBox.class);
        map.put(Definitions.DeviceType.REMOTE, Remote.class);
        return map;
    }
}
