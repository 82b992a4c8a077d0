/*
 * Looks up the device functions registered for relayed blast for an activity type and button, and
 * returns the next one to send. It keeps one cycling mapper per pair, so repeated presses step
 * through the list. The registry is consulted on every call, and a cached mapper is reused only
 * while its list still equals the registry's current list. Otherwise a fresh mapper replaces it
 * and the cycle restarts. A missing registration is logged and gives null.
 */
package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RelayedBlastButtonMapData;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ButtonDeviceFunctionMapperStore {

  private static final String TAG = "ButtonDeviceFunctionMapperStore";

  /**
   * Keys hold the activity type's enum name, not the enum itself, together with the button name.
   */
  private final ConcurrentMap<ButtonDeviceFunctionMapperKey, ButtonDeviceFunctionMapper> mapping =
      new ConcurrentHashMap<>();

  private final RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry;

  public ButtonDeviceFunctionMapperStore(RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry) {
    this.remoteKeyRelayedBlastRegistry = remoteKeyRelayedBlastRegistry;
  }

  private ButtonDeviceFunctionMapper getButtonDeviceFunctionMapper(
      ActivityType activityType, String buttonName) {

    Map<String, RelayedBlastButtonMapData> relayBlastButtons =
        remoteKeyRelayedBlastRegistry.getRegisteredButtonsForRelayedBlast(activityType);
    // Either lookup failing returns null, which getDeviceFunctionToBlast passes straight to its
    // caller.
    if(relayBlastButtons == null) {
      Logger.i(TAG, "relayBlastButtons null for activity type: " + activityType);
      return null;
    }
    RelayedBlastButtonMapData buttonMapData = relayBlastButtons.get(buttonName);
    if(buttonMapData == null) {
      Logger.i(
          TAG,
          "buttonMapData null for activity type: " + activityType + " buttonName: " + buttonName);
      return null;
    }
    List<DeviceFunction> deviceFunctions = buttonMapData.getDeviceFunctions();

    ButtonDeviceFunctionMapperKey key =
        new ButtonDeviceFunctionMapperKey(activityType.name(), buttonName);

    if (mapping.containsKey(key)) {
      ButtonDeviceFunctionMapper buttonDeviceFunctionMapper = mapping.get(key);
      // List equality compares elements in order, so reordering the functions in the registry also
      // discards the old mapper and its position.
      if (buttonDeviceFunctionMapper.getSupportedDeviceFunctions().equals(deviceFunctions)) {
        return buttonDeviceFunctionMapper;
      }
    }
    ButtonDeviceFunctionMapper buttonDeviceFunctionMapper =
        new ButtonDeviceFunctionMapper(deviceFunctions);
    // Overwrites any stale mapper for this key. The new one starts at index 0, so when the list
    // has more than one element its first blast is the second element.
    mapping.put(key, buttonDeviceFunctionMapper);
    return buttonDeviceFunctionMapper;
  }

  public DeviceFunction getDeviceFunctionToBlast(ActivityType activityType, String buttonName) {
    final ButtonDeviceFunctionMapper buttonDeviceFunctionMapper =
        getButtonDeviceFunctionMapper(activityType, buttonName);
    return (buttonDeviceFunctionMapper != null)
        ? buttonDeviceFunctionMapper.getDeviceFunctionToBlast()
        : null;
  }
}
