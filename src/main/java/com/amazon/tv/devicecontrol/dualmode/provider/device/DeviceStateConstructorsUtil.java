package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class that will help construct device confidence.
 */

public class DeviceStateConstructorsUtil {

  /**
   * Helper function that creates a ConfDeviceState that seeds device confidence for the given
   * device.
   *
   * @param name Device Name
   * @param onConfidence ON confidence
   * @param offConfidence OFF confidence
   * @return ConfDeviceState containing the confidences, or null on a JSON error
   */
  public static ConfDeviceState constructDeviceConfidence(
      String name, double onConfidence, double offConfidence) {
    try {
      ConfDeviceState confDeviceState = new ConfDeviceState();
      JSONObject confidenceJson = new JSONObject();
      // NaN or infinite confidences make put throw JSONException, and the method then returns
      // null. Example: name "tv" with 0.9 and 0.1 maps "tv" to {"on": 0.9, "off": 0.1}.
      confidenceJson.put("on", onConfidence);
      confidenceJson.put("off", offConfidence);
      confDeviceState.put(name, confidenceJson);
      return confDeviceState;
    } catch (JSONException e) {
      Logger.i(
          "DeviceStateConstructors",
          "Error in constructing Json: ",
          e);
      // The error is logged at info level and not rethrown, so callers must null-check the result.
      return null;
    }
  }

  /**
   * Seeds one confidence under a caller-chosen key. Example: type "on" with 0.8 maps name to
   * {"on": 0.8}. Returns null on a JSON error.
   */
  public static ConfDeviceState constructDeviceConfidence(
      String name, String type, double confidence) {
    try {
      ConfDeviceState confDeviceState = new ConfDeviceState();
      JSONObject confidenceJson = new JSONObject();
      confidenceJson.put(type, confidence);
      confDeviceState.put(name, confidenceJson);
      return confDeviceState;
    } catch (JSONException e) {
      Logger.i(
          "DeviceStateConstructors",
          "Error in constructing Json: ",
          e);
      return null;
    }
  }

  /**
   * Helper function that creates a ConfDeviceState with an empty confidence object for the given
   * device.
   *
   * @param name Device Name
   * @return ConfDeviceState containing the empty confidences, or null on a JSON error
   */
  public static ConfDeviceState constructEmptyDeviceConfidence(String name) {
    try {
      ConfDeviceState confDeviceState = new ConfDeviceState();
      JSONObject confidenceJson = new JSONObject();
      // The empty object is still stored under the name, so the device appears with no confidence
      // keys rather than being absent.
      confDeviceState.put(name, confidenceJson);
      return confDeviceState;
    } catch (JSONException e) {
      Logger.i(
          "DeviceStateConstructors",
          "Error in constructing Json: ",
          e);
      return null;
    }
  }
}
