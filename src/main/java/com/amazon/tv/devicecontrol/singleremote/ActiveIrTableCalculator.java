/*
 * Contract for choosing which activity's id the remote should use as its active IR table.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.commons.Definitions;

public interface ActiveIrTableCalculator {
    String calculateActiveActivityId(Definitions.ActivityType activeActivityType);
}
