/*
 * Builds the per-device part of an activity. Each entry of the activity map, keyed by device
 * configuration, becomes a DeviceActivity holding the device id and the names of the functions to
 * run when the activity starts. ActivityTransformer calls transformer for every activity it
 * converts.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.v2.DeviceActivity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.ListUtils.ElementMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

public class DeviceActivityTransformer {

  private DeviceActivityTransformer() {
  }

  public static List<DeviceActivity> transformer(ActivityConfiguration input) {
    // The ListUtils result is copied into a new ArrayList, so the caller receives its own
    // ArrayList.
    return new ArrayList<>(getDeviceActivity(input.getActivityMap().entrySet()));
  }

  private static List<DeviceActivity> getDeviceActivity(Set<Entry<DeviceConfiguration, ActivityDsc>> activityMap) {
    return ListUtils.transform(activityMap, getElementMapper());
  }

  private static ElementMapper<Entry<DeviceConfiguration, ActivityDsc>, DeviceActivity> getElementMapper() {
    return new ElementMapper<Entry<DeviceConfiguration, ActivityDsc>, DeviceActivity>() {
      @Override
      public DeviceActivity apply(Entry<DeviceConfiguration, ActivityDsc> entry) {
        DeviceConfiguration deviceConfiguration = entry.getKey();
        DeviceActivity deviceActivity = new DeviceActivity();
        deviceActivity.setId(deviceConfiguration.getId());
        // Only the activate list of the ActivityDsc is carried over. The function enums become
        // their names through DeviceFunctionTransformer.
        deviceActivity.setActivateFunctions(DeviceFunctionTransformer.transform(entry.getValue().getActivate()));
        return deviceActivity;
      }
    };
  }
}
