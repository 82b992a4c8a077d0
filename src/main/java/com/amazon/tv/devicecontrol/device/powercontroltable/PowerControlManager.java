/*
 * Contract for a registry of power tables. addTable stores a table under a device type and an
 * activity option. getPowerControl picks the table for that pair and resolves a PowerControl from
 * the device and activation configuration.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.ActivationConfig;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.Config;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.device.powercontroltable.table.PowerTable;

public interface PowerControlManager {

    void addTable(Definitions.DeviceType deviceType, DevicePowerUtil.ActivityTableOptions option, PowerTable table);
    PowerControl getPowerControl(Definitions.DeviceType deviceType, DevicePowerUtil.ActivityTableOptions option,
                                 Config config, ActivationConfig actionConfig);

}
