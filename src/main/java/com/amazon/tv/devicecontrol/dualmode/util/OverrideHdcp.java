/*
 * Declares a single method, setOverrideForHdcp, which takes one boolean named powerState.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

public interface OverrideHdcp {

    void setOverrideForHdcp(boolean powerState);

}
