/*
 * Builds a new ConfScreenState whose physical screen state holds the given brightness and
 * contrast, and returns whatever setPhysicalScreenState returns. Each call makes fresh objects,
 * and the doubles are passed on without any range check here.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;

public class ConfScreenStateFactory {

    private ConfScreenStateFactory() {
        // Disables default constructor
    }

    public static ConfScreenState create(final double brightness, final double contrast) {
        ConfScreenState screenState = new ConfScreenState();
        return screenState.setPhysicalScreenState(
                new StateValueConf(
                        brightness,
                        contrast));
    }
}
