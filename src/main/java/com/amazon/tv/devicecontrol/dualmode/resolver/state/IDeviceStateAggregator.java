/*
 * Fixes the aggregation result to a map from each device type to its combined raw state.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.dualmode.state.DeviceRawState;

import java.util.Map;

public interface IDeviceStateAggregator extends IStateAggregator<Map<DeviceType, DeviceRawState>>{
}
