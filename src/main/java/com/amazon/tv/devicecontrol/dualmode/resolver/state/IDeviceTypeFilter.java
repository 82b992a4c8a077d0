/*
 * Lets an object return a view of itself narrowed to the given device types.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;

public interface IDeviceTypeFilter<T> {
    T filter(DeviceType... deviceType);
}
