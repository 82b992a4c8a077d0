/*
 * Chain handler for StepSpeaker/DuckVolume directives. It passes true to DuckVolumeStrategy, which
 * is the only difference from the UnDuckVolume handler, which passes false.
 */
package com.amazon.tv.devicecontrolcore.directivehandler;

import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.strategy.DuckVolumeStrategy;
import com.amazon.tv.devicecontrolcore.strategy.IStrategy;

public class DuckVolumeDirectiveHandler extends DccDirectiveHandler {

    @Override
    boolean canHandleDirective(DccDirective dccDirective) {
        return "StepSpeaker".equals(dccDirective.getNameSpace()) &&
                "DuckVolume".equals(dccDirective.getName());
    }

    @Override
    IStrategy createStrategy() {
        return new DuckVolumeStrategy(true);
    }
}
