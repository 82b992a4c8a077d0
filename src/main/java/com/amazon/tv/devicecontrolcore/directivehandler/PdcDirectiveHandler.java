/*
 * Chain handler that claims PhysicalDisplayController/SetDisplayState directives and runs a fresh
 * PdcStrategy for each one. Any other directive goes to the next handler.
 */
package com.amazon.tv.devicecontrolcore.directivehandler;

import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.strategy.IStrategy;
import com.amazon.tv.devicecontrolcore.strategy.PdcStrategy;

public class PdcDirectiveHandler extends DccDirectiveHandler {

    @Override
    boolean canHandleDirective(DccDirective dccDirective) {
        return "PhysicalDisplayController".equals(dccDirective.getNameSpace()) &&
                "SetDisplayState".equals(dccDirective.getName());
    }

    @Override
    IStrategy createStrategy() {
        return new PdcStrategy();
    }
}
