package com.amazon.tv.devicecontrolcore.strategy;

import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.pipeline.IPipeline;

/**
 * Strategy used by Dcc to build the pipeline for a directive.
 */
public interface IStrategy {
    IPipeline getPipeline();
    /**
     * Must be called before getPipeline, which builds from this context.
     */
    void setContext(final DccContext context);
    String name();
}
