/*
 * Base for transformations that may rebuild the whole list: transform returns
 * performTransformation's list when the subclass allows it, else the input unchanged.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation;

import com.amazon.tv.devicecontrolcore.models.DccContext;

import java.util.List;

public abstract class BaseMergeTransformation<Data, Metadata> implements Transformation<Data> {
    protected final Metadata metadata;

    public BaseMergeTransformation(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Ignores the context, since merge transformations keep no context field.
     */
    @Override
    public void setContext(DccContext context) {
    }

    @Override
    public final List<Data> transform(List<Data> data) {
        return shouldApplyTransformation() ? performTransformation(data) : data;
    }

    protected abstract boolean shouldApplyTransformation();

    protected abstract List<Data> performTransformation(List<Data> datum);
}
