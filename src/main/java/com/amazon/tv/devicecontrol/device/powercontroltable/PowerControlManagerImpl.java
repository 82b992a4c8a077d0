/*
 * Stores power tables in a two-level map from device type to activity option and resolves a
 * PowerControl for a device. Lookup first checks a fixed CEC-only configuration. It then tries the
 * table for the exact option, then the ANY table for that type. It finally falls back to a
 * per-type default that allows no controls for STB and all controls for other types.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable;

import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceType.STB;
import static com.amazon.tv.devicecontrol.device.powercontroltable.DevicePowerUtil.ActivityTableOptions.ANY;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.device.powercontroltable.DevicePowerUtil.ActivityTableOptions;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.ActivationConfig;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.Config;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.DeviceConfig;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.AllowAllPowerControls;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.AllowNoPowerControls;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PreventOneTouchPlayPowerControl;
import com.amazon.tv.devicecontrol.device.powercontroltable.table.PowerTable;

import java.util.HashMap;
import java.util.Map;

public class PowerControlManagerImpl implements PowerControlManager {

    private static final PowerControl ALLOW_ALL_POWER_CONTROLS = new AllowAllPowerControls();
    private static final PowerControl ALLOW_NO_POWER_CONTROLS = new AllowNoPowerControls();
    private static final PowerControl PREVENT_ONE_TOUCH_PLAY = new PreventOneTouchPlayPowerControl();

    private static final DeviceConfig CEC_ONLY_DEVICE_CONFIG =
            DeviceConfig.builder()
                        .cecSupported(true)
                        .powerToggleSupported(false)
                        .generatedCecDevice(true)
                        .build();

    /**
     * An inner map exists only for device types that have had at least one table added.
     */
    private Map<DeviceType, Map<ActivityTableOptions, PowerTable>> tables =
            new HashMap<>();

    /**
     * Package-private, and returns the live map, so changes made through it affect later lookups.
     */
    Map<DeviceType, Map<ActivityTableOptions, PowerTable>> getTables() {
        return tables;
    }

    @Override
    public void addTable(DeviceType deviceType, ActivityTableOptions option, PowerTable table) {
        // The first table for a type creates its inner map; adding again with the same type and
        // option replaces the earlier table.
        if (tables.get(deviceType) == null) {
            tables.put(deviceType, new HashMap<ActivityTableOptions, PowerTable>());
            tables.get(deviceType).put(option, table);
        } else {
            tables.get(deviceType).put(option, table);
        }
    }

    @Override
    public PowerControl getPowerControl(DeviceType deviceType, ActivityTableOptions option,
                                        Config config, ActivationConfig activationConfig) {
        // A config equal to CEC_ONLY_DEVICE_CONFIG short-circuits to PREVENT_ONE_TOUCH_PLAY before
        // any table is consulted; config must not be null, or this call throws
        // NullPointerException.
        if (config.equals(CEC_ONLY_DEVICE_CONFIG)) {
            return PREVENT_ONE_TOUCH_PLAY;
        }

        // For example, an STB with no table or no matching row gets ALLOW_NO_POWER_CONTROLS, and a
        // TV in the same case gets ALLOW_ALL_POWER_CONTROLS.
        PowerControl defaultControl = deviceType == STB ? ALLOW_NO_POWER_CONTROLS : ALLOW_ALL_POWER_CONTROLS;

        if (tables.get(deviceType) != null) {
            PowerTable table = tables.get(deviceType).get(option);

            // Fall back to the table registered for any activity
            if (table == null) {
                table = tables.get(deviceType).get(ANY);
            }

            if (table != null) {
                // PowerTable is used as a raw type, so the result is cast; a null result means no
                // row matched, and the per-type default is returned.
                PowerControl control = (PowerControl) table.get(config, activationConfig);
                if (control == null) {
                    return defaultControl;
                }
                return control;
            }
        }

        return defaultControl;
    }
}
