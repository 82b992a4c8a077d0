/*
 * Base for transformations that act on a whole activity list: transform asks the subclass whether
 * to act on the list and, if so, returns its transformed list, otherwise the input list itself.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation;

import com.amazon.tv.devicecontrolcore.models.DccContext;

import java.util.List;

public abstract class BaseActivityTransformation<Data, Metadata> implements Transformation<Data> {
    protected final Metadata metadata;
    /**
     * Not final and null until setContext is called, so subclasses that read it must check it
     * first.
     */
    protected DccContext context;

    public BaseActivityTransformation(Metadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public void setContext(DccContext context) {
        this.context = context;
    }

    @Override
    public List<Data> transform(List<Data> data) {
        if (shouldTransform(data)) {
            return performTransformation(data);
        }

        return data;
    }

    protected abstract boolean shouldTransform(List<Data> data);

    protected abstract List<Data> performTransformation(List<Data> data);
}
