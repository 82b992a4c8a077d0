/*
 * Patch 42 edits stored device configurations on Fire TV Cubes that report physical inputs.
 * performPatchingWork checks the device first. It then visits STB, AVR and soundbar in turn, takes
 * the first device of each type from DeviceManager, drops every FtveApiDsc entry from its protocol
 * list and writes the configuration back through addOrUpdateDevice. It returns true whenever the
 * device check passes, even if no equipment device changed, and false otherwise.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Version 42 removes the FTVE API protocol from the STB, AVR and soundbar device configurations
 * on Fire TV Cubes with physical inputs.
 */
public class PatchForVersion42 extends BaseVersionPatch {
  private static final String TAG = "PatchForVersion42";

  // The patch version
  private static final int VERSION = 42;

  private final DeviceInfo deviceInfo;
  private final DeviceManager deviceManager;
  /**
   * Fixed, immutable visiting order; adding a type here extends the protocol removal to it.
   */
  private final List<Definitions.DeviceType> devicesToRefresh = ImmutableList.of(
      Definitions.DeviceType.STB, Definitions.DeviceType.AVR, Definitions.DeviceType.SOUNDBAR);

  /**
   * Constructor
   */
  PatchForVersion42(
      SharedPreferences preferences,
      DeviceInfo deviceInfo,
      DeviceManager deviceManager,
      IMetricsReporter metricsReporter) {
    super(preferences, metricsReporter);
    this.deviceInfo = deviceInfo;
    this.deviceManager = deviceManager;
  }

  @Override
  protected boolean performPatchingWork() {
    if (shouldExecuteProtocolRemove()) {
      for (Definitions.DeviceType device : devicesToRefresh) {
        Device equipmentDevice = deviceManager.getFirstDeviceOfType(device);

        // Missing devices and devices with no configuration are skipped rather than failing the
        // patch. For example, with an STB configured and no AVR or soundbar, only the STB is
        // updated and the method still returns true.
        if (equipmentDevice == null || equipmentDevice.getConfiguration() == null) {
          Logger.i(TAG, "Equipment device is not setup, moving.");
        } else {
          Logger.i(
              TAG,
              "Remove FtveProtocol from equipment device: " + equipmentDevice.getDeviceType());

          // Only the first device per type is edited. No new configuration is built, so the object
          // passed to addOrUpdateDevice below is the same one whose protocol list was just
          // filtered.
          ListUtils.removeItems(
              equipmentDevice.getConfiguration().getProtocols(),
              protocol -> (protocol instanceof ConfigurationContract.DeviceConfiguration.FtveApiDsc));

          deviceManager.addOrUpdateDevice(equipmentDevice.getConfiguration());
        }
      }
      return true;
    }

    Logger.i(TAG, "Not a 3rd Generation Cube.");
    return false;
  }

  private boolean shouldExecuteProtocolRemove() {
    // The && short-circuits, so isFireTvCube is only queried when the device has physical inputs.
    return deviceInfo.hasPhysicalInputs() && deviceInfo.isFireTvCube();
  }

  @Override
  public int getPatchVersion() {
    return VERSION;
  }
}
