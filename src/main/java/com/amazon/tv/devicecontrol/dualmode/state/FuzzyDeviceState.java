/*
 * Device state kept as a plain JSONObject marked as a State; adds no members.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableKeys;

import org.json.JSONObject;

@AvailableKeys({"power", "input", "volume"})
public class FuzzyDeviceState
        extends JSONObject
        implements State {
}
