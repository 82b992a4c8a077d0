/*
 * Power table keyed by plain DeviceConfig inputs, adding nothing to the generic PowerTable.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable;

import com.amazon.tv.devicecontrol.device.powercontroltable.input.DeviceConfig;
import com.amazon.tv.devicecontrol.device.powercontroltable.table.PowerTable;

class GeneralPowerControlTable extends PowerTable<DeviceConfig> {

}
