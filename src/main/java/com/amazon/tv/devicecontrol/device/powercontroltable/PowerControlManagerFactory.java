/*
 * Builds PowerControlManager instances preloaded with power tables for TV, AVR, soundbar and
 * set-top box, each under the ANY and CABLE activity options. The default setup registers the
 * tables from DevicePowerUtil. The FTVE setup first runs the default setup on the same manager and
 * then registers FTVE tables for TV and STB under both options.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable;

import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceType.AVR;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceType.SOUNDBAR;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceType.STB;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceType.TV;
import static com.amazon.tv.devicecontrol.device.powercontroltable.DevicePowerUtil.ActivityTableOptions.ANY;
import static com.amazon.tv.devicecontrol.device.powercontroltable.DevicePowerUtil.ActivityTableOptions.CABLE;
import static com.amazon.tv.devicecontrol.device.powercontroltable.DevicePowerUtil.getAvrTable;
import static com.amazon.tv.devicecontrol.device.powercontroltable.DevicePowerUtil.getSoundBarTable;
import static com.amazon.tv.devicecontrol.device.powercontroltable.DevicePowerUtil.getStbTable;
import static com.amazon.tv.devicecontrol.device.powercontroltable.DevicePowerUtil.getTvTable;

public class PowerControlManagerFactory {

    /**
     * Private constructor: only the static setup methods are meant to be called.
     */
    private PowerControlManagerFactory() {

    }

    /**
     * Get the default power control settings.
     * @return The standard set of power control settings
     */
    public static PowerControlManager getDefaultSetup() {
        // Starts from an empty PowerControlManagerImpl.
        return getDefaultSetup(new PowerControlManagerImpl());
    }

    /**
     * Fills the given manager and returns that same instance, so callers can supply their own
     * implementation.
     */
    public static PowerControlManager getDefaultSetup(PowerControlManager manager) {
        // Default
        manager.addTable(TV, ANY, DevicePowerUtil.getTvTable(ANY));
        manager.addTable(AVR, ANY, DevicePowerUtil.getAvrTable(ANY));
        manager.addTable(SOUNDBAR, ANY, DevicePowerUtil.getSoundBarTable(ANY));
        manager.addTable(STB, ANY, DevicePowerUtil.getStbTable(ANY));

        // Cable
        manager.addTable(TV, CABLE, getTvTable(CABLE));
        manager.addTable(AVR, CABLE, getAvrTable(CABLE));
        manager.addTable(SOUNDBAR, CABLE, getSoundBarTable(CABLE));
        manager.addTable(STB, CABLE, getStbTable(CABLE));

        return manager;
    }

    /**
     * Get the default power control settings with FTVE mappings.
     * @return The standard set of power control settings with FTVE mappings
     */
    public static PowerControlManager getFtveSetup() {
        return getFtveSetup(new PowerControlManagerImpl());
    }

    public static PowerControlManager getFtveSetup(PowerControlManager manager) {
        // The default tables are added first. With PowerControlManagerImpl, the FTVE calls that
        // follow then replace the TV and STB entries, while AVR and soundbar keep their default
        // tables.
        getDefaultSetup(manager);
        // FTVE
        manager.addTable(TV, ANY, DevicePowerUtil.getFtveTable(ANY));
        manager.addTable(TV, CABLE, DevicePowerUtil.getFtveTable(CABLE));
        manager.addTable(STB, ANY, DevicePowerUtil.getFtveStbTable(ANY));
        manager.addTable(STB, CABLE, DevicePowerUtil.getFtveStbTable(CABLE));

        return manager;
    }

}
