/*
 * Defines a store that maps each physical address to an Item, which pairs a device's info with its
 * CEC data. It supports put, get, a bulk read, removal that returns the removed entry as an
 * Optional, and full clearing.
 */
package com.amazon.tv.devicecontrol.repository.deviceinfo;

import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.util.Optional;

import java.util.Map;

import lombok.Data;

public interface DeviceInfoStore {

    void put(DiscoveryContract.PhysicalAddress address, Item stateSpace);

    Item get(DiscoveryContract.PhysicalAddress address);

    Map<DiscoveryContract.PhysicalAddress, Item> getAll();

    void clear();

    Optional<Item> remove(DiscoveryContract.PhysicalAddress physicalAddress);

    @Data
    final class Item {
        private final Dtos.DeviceInfo deviceInfo;
        private final Dtos.CecData deviceCecData;
    }
}
