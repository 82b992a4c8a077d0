/*
 * Keeps devices by key and records which keys were added and which were removed since the last
 * drain, so callers can collect change sets of device configurations. put and remove update the
 * main map and move the key between the two pending maps under the object's lock. getAddedAndClear
 * and getRemovedAndClear take the same lock, turn the pending devices into their configurations
 * and empty that pending map. A key put and then removed before a drain shows up only as removed,
 * and a key removed and then put back shows up only as added.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.util.ListUtils.Select;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 


Concurrent Device Map


Hash table based implementation of the map interface,
which is thread safe and has higher concurrency
operations like get() and put().
 

 
*/

public class ConcurrentDeviceMap extends ConcurrentHashMap<String, Device> {

    private static final String TAG = "ConcurrentDeviceMap";
    /**
     * Maps a device to its configuration; both drain methods share it.
     */
    private static Select<Device, DeviceConfiguration> selector ;
    /**
     * Holds the additions and removals pending since the last drain. A key sits in at most one of
     * the two maps, because put and remove each delete it from the other.
     */
    ConcurrentHashMap<String, Device> devicesToAdd;
    ConcurrentHashMap<String, Device> devicesToRemove;

    static {
        selector  = new Select<Device, DeviceConfiguration>() {
            @Override
            public DeviceConfiguration select(Device item) {
                return item.getConfiguration();
            }
        };
    }


    public ConcurrentDeviceMap() {
        super();
        devicesToAdd = new ConcurrentHashMap<String, Device>();
        devicesToRemove = new ConcurrentHashMap<String, Device>();
    }

    /**
     * Iterates the values without the lock, so concurrent puts may or may not appear; an empty map
     * gives an empty list.
     */
    public List<Device> getByType(final DeviceType type) {
        List<Device> list = new LinkedList<Device>();
        for (Device device : this.values()) {
            if (device.getDeviceType().equals(type)) {
                list.add(device);
            }
        }

        return list;
    }

    @Override
    public synchronized Device put(String key, Device value) {
        Device rval = super.put(key, value);
        devicesToAdd.put(key, value);
        devicesToRemove.remove(key);
        return rval;
    }

    @Override
    public synchronized Device remove(Object key) {
        Device rval = super.remove(key);
        devicesToAdd.remove(key);
        // Only a device that really existed is recorded as removed; removing an absent key still
        // drops any pending addition and logs at wtf level.
        if (rval != null) {
            // The parameter is typed Object, so the key is converted with toString to fit the
            // String-keyed map.
            devicesToRemove.put(key.toString(), rval);
        } else {
            Logger.wtf(TAG, "Removing non existing device: " + key);
        }
        return rval;
    }

    public synchronized Collection<DeviceConfiguration> getAddedAndClear() {
        // Configurations are read from the devices at drain time, not at put time.
        List<DeviceConfiguration> rval =ListUtils.toList(devicesToAdd.values(), selector);
        devicesToAdd.clear();
        return rval;
    }

    public synchronized Collection<DeviceConfiguration> getRemovedAndClear() {
        List<DeviceConfiguration> rval = ListUtils.toList(devicesToRemove.values(), selector);
        devicesToRemove.clear();
        return rval;
    }
}
