/*
 * Base for per-item device transformations: transform checks one list-wide condition, then edits
 * each matching item in place and returns the same list. The values that subclass transformObject
 * methods return are discarded, so only their changes to the items count.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation;

import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.util.Logger;

import java.util.List;

public abstract class BaseDeviceTransformation<Data, Metadata> implements Transformation<Data> {
    protected final Metadata metadata;
    protected DccContext context;

    public BaseDeviceTransformation(Metadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public void setContext(DccContext context) {
        this.context = context;
    }

    /**
     * Final so subclasses only supply the three hooks; the loop changes items but never adds or
     * removes list entries.
     */
    @Override
    public final List<Data> transform(List<Data> data) {
        if (shouldApplyTransformation()) {
            for (Data datum : data) {
                if (shouldTransformObject(datum)) {
                    transformObject(datum);
                }
            }
        } else {
            Logger.i("BaseDeviceTransformation", "Skipping " + this.getClass() + " transformation.");
        }
        return data;
    }

    protected abstract boolean shouldApplyTransformation();

    protected abstract boolean shouldTransformObject(Data datum);

    protected abstract Data transformObject(Data datum);
}
