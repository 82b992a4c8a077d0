/*
 * Assigns each merge command a duration plus a start and end time on a shared timeline, then
 * regroups the commands through a BucketHolder and returns its buckets. Commands in one inner
 * context run back to back. Each following context begins once the first command of every earlier
 * context has finished, so contexts overlap. It runs only when the activity is not mergeless.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.merge.impl;

import com.amazon.tv.devicecontrolcore.transform.model.FullActivity;
import com.amazon.tv.devicecontrolcore.transform.model.MergeTransformObject;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseMergeTransformation;
import com.amazon.tv.devicecontrolcore.util.sort.BucketHolder;
import com.amazon.tv.devicecontrolcore.util.sort.MergeComparator;

import java.util.List;

import lombok.ToString;

@ToString
public class BucketTimeOrderTransformation
    extends BaseMergeTransformation<List<MergeTransformObject>, FullActivity>
{
    private final BucketHolder     bucketHolder = new BucketHolder();
    private final MergeComparator  mergeComparator = new MergeComparator();

    public BucketTimeOrderTransformation(FullActivity metadata)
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
        // acc is the running start time in milliseconds; defaultTime sums the first-command
        // durations and becomes the start of the next context.
        long  acc = 0;
        long  defaultTime = 0;

        for(List<MergeTransformObject> context : data)
        {
            boolean  handledFirstCommand = false;
            for(MergeTransformObject wrapper : context)
            {
                int  value = getValueForObject(wrapper);
                // the next context starts after the first command of every context so far
                if(! handledFirstCommand)
                {
                    handledFirstCommand = true;
                    defaultTime += value;
                }
                wrapper.setValue(value);
                wrapper.setStarts(acc);
                acc += value;
                wrapper.setEnds(acc);

                wrapper.getCommand().setDurationMs(value);

                if(wrapper.getCommand().getType() == 2)
                    wrapper.getCommand().setDurationAcc(true);

                bucketHolder.putObject(wrapper);
            }
            // Example: contexts [100, 100] and [wait 500, 100] give 0-100 and 100-200, then
            // 100-600 and 600-700, leaving acc at 600.
            acc = defaultTime;
        }

        return bucketHolder.unwrapBucket();
    }

    private int getValueForObject(MergeTransformObject o)
    {
        // Type 2 commands last their wait_ms metadata value, which must parse as an int or
        // parseInt throws NumberFormatException; every other command takes 100 ms.
        return  o.getCommand().getType() == 2 ?
                Integer.parseInt(o.getCommand().getMetadata().get("wait_ms")) :
                100;
    }
}
