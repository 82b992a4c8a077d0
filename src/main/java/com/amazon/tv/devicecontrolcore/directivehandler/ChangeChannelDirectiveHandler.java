/*
 * Handler in the DccDirectiveHandler chain that claims ChannelController/ChangeChannel directives
 * and answers them through a new ChangeChannelStrategy. Matching is exact and case-sensitive, and
 * null fields simply fail the match.
 */
package com.amazon.tv.devicecontrolcore.directivehandler;

import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.strategy.ChangeChannelStrategy;
import com.amazon.tv.devicecontrolcore.strategy.IStrategy;

public class ChangeChannelDirectiveHandler extends DccDirectiveHandler {

    @Override
    boolean canHandleDirective(DccDirective dccDirective) {
        return "ChannelController".equals(dccDirective.getNameSpace()) &&
                "ChangeChannel".equals(dccDirective.getName());
    }

    @Override
    IStrategy createStrategy() {
        return new ChangeChannelStrategy();
    }
}
