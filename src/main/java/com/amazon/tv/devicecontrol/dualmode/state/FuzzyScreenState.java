/*
 * Screen state kept as a plain JSONObject marked as a State; adds no members.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableKeys;

import org.json.JSONObject;

@AvailableKeys("physical_screen_state")
public class FuzzyScreenState
        extends JSONObject
        implements State {
}
