/*
 * Chain handler that claims StepSpeaker/SetMute directives and runs a fresh MuteDeviceStrategy for
 * each one. Any other directive is passed to the next handler.
 */
package com.amazon.tv.devicecontrolcore.directivehandler;

import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.strategy.IStrategy;
import com.amazon.tv.devicecontrolcore.strategy.MuteDeviceStrategy;

public class MuteDirectiveHandler extends DccDirectiveHandler {

    @Override
    boolean canHandleDirective(DccDirective dccDirective) {
        return "StepSpeaker".equals(dccDirective.getNameSpace()) &&
                "SetMute".equals(dccDirective.getName());
    }

    @Override
    IStrategy createStrategy() {
        return new MuteDeviceStrategy();
    }
}
