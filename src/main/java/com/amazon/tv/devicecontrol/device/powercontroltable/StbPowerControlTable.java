/*
 * Power table whose lookups take StbDeviceConfig inputs, with no behavior beyond the generic
 * PowerTable.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable;

import com.amazon.tv.devicecontrol.device.powercontroltable.input.StbDeviceConfig;
import com.amazon.tv.devicecontrol.device.powercontroltable.table.PowerTable;

public class StbPowerControlTable extends PowerTable<StbDeviceConfig> {

}
