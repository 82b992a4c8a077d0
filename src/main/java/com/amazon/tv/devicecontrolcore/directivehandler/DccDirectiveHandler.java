/*
 * Base for a chain of responsibility. createCommandsContextFor asks each handler in turn whether
 * it can handle the directive, and the first one that can builds a fresh strategy, hands it the
 * DccContext and returns the result of starting its pipeline. Chains are linked with setNext, so
 * their order decides which handler wins when two match.
 */
package com.amazon.tv.devicecontrolcore.directivehandler;

import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.strategy.IStrategy;
import com.amazon.tv.devicecontrolcore.util.Logger;

public abstract class DccDirectiveHandler {

    private DccDirectiveHandler next;

    public void setNext(DccDirectiveHandler next) {
        this.next = next;
    }

    public DccCommandsContext createCommandsContextFor(DccContext dccContext) {

        if (canHandleDirective(dccContext.getDccDirective())) {
            return getResultFromStrategy(dccContext);
        }

        if(next != null) {
            return next.createCommandsContextFor(dccContext);
        }

        // Reaching the end of the chain without a match yields an empty DccCommandsContext rather
        // than null.
        return new DccCommandsContext();
    }

    private DccCommandsContext getResultFromStrategy(DccContext dccContext) {
        IStrategy strategy = createStrategy();
        strategy.setContext(dccContext);

        Logger.i("DccDirectiveHandler", "Handling directive with strategy: "+strategy.name());

        return (DccCommandsContext) strategy.getPipeline().start();
    }

    abstract boolean canHandleDirective(DccDirective dccDirective);

    abstract IStrategy createStrategy();

}
