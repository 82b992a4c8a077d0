/*
 * Handler in the DccDirectiveHandler chain that claims directives whose namespace is StepSpeaker
 * and whose name is AdjustVolume, answering them through a new AdjustDeviceVolumeStrategy. A null
 * or differently cased field fails the match and passes the directive on.
 */
package com.amazon.tv.devicecontrolcore.directivehandler;

import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.strategy.AdjustDeviceVolumeStrategy;
import com.amazon.tv.devicecontrolcore.strategy.IStrategy;

public class AdjustVolumeDirectiveHandler extends DccDirectiveHandler {

    @Override
    boolean canHandleDirective(DccDirective dccDirective) {
        return "StepSpeaker".equals(dccDirective.getNameSpace()) &&
                "AdjustVolume".equals(dccDirective.getName());
    }

    @Override
    IStrategy createStrategy() {
        return new AdjustDeviceVolumeStrategy();
    }
}
