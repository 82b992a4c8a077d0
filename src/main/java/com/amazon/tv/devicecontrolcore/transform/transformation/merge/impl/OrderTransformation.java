/*
 * Reorders the outer list of merge contexts with ActivityComparator, unless the activity is
 * mergeless, and leaves the command order inside each context untouched.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.merge.impl;

import com.amazon.tv.devicecontrolcore.transform.model.FullActivity;
import com.amazon.tv.devicecontrolcore.transform.model.MergeTransformObject;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseMergeTransformation;
import com.amazon.tv.devicecontrolcore.util.sort.ActivityComparator;

import java.util.List;

import lombok.ToString;

@ToString
public class OrderTransformation
    extends BaseMergeTransformation<List<MergeTransformObject>, FullActivity>
{
    private final ActivityComparator  activityComparator = new ActivityComparator();

    public OrderTransformation(FullActivity metadata)
    {
        super(metadata);
    }

    @Override
    protected boolean shouldApplyTransformation()
    {
        return ! metadata.isMergeless();
    }

    @Override
    protected List<List<MergeTransformObject>> performTransformation(List<List<MergeTransformObject>> data)
    {
        // Sorts the passed list in place and returns that same list, so the input list itself is
        // reordered rather than copied.
        data.sort(activityComparator);

        return data;
    }
}
