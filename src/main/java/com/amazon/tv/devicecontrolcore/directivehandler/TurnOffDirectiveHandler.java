/*
 * Chain handler that claims PowerController/TurnOff directives and runs a fresh
 * TurnOffDeviceStrategy for each one. Any other directive goes to the next handler.
 */
package com.amazon.tv.devicecontrolcore.directivehandler;

import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.strategy.IStrategy;
import com.amazon.tv.devicecontrolcore.strategy.TurnOffDeviceStrategy;

public class TurnOffDirectiveHandler extends DccDirectiveHandler {

    @Override
    boolean canHandleDirective(DccDirective dccDirective) {
        return "PowerController".equals(dccDirective.getNameSpace()) &&
                "TurnOff".equals(dccDirective.getName());
    }

    @Override
    IStrategy createStrategy() {
        return new TurnOffDeviceStrategy();
    }
}
