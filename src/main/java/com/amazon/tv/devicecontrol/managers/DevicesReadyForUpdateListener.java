package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.device.Device;

import java.util.Collection;
import java.util.List;

/**
 * Listener for devices update event
 */
public interface DevicesReadyForUpdateListener {
    /**
     * When update is performed through this event, devices returned here will be saved to disk.
     *
     * @param devices devices to do update from
     * @return devices to save
     */
    List<Device> onDevicesReadyForUpdate(Collection<Device> devices);
}
