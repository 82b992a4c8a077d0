/*
 * Declares the single lookup that maps a device configuration to its IR device profile, used when
 * user data is assembled.
 */
package com.amazon.tv.devicecontrol.downchannel.userdata.provider;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Dtos;

public interface IrDeviceProfileProviderContract {
    Dtos.IrDeviceProfile getIrDeviceProfile(ConfigurationContract.DeviceConfiguration deviceConfiguration);
}
