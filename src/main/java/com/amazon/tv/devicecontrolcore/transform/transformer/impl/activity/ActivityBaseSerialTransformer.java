/*
 * Turns a list of activity descriptors into a DccCommandsContext. Each descriptor is wrapped as an
 * ActivityTransformObject holding its target and command, and chained transformations work on
 * these objects. Afterwards, every object's collected target-command pairs are flattened, in
 * order, into the command wraps of one new context.
 */
package com.amazon.tv.devicecontrolcore.transform.transformer.impl.activity;

import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccCommandWrap;
import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.models.DccTarget;
import com.amazon.tv.devicecontrolcore.transform.model.ActivityTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.DccActivityActivateDescriptor;
import com.amazon.tv.devicecontrolcore.transform.transformer.BaseSerialTransformer;
import com.amazon.tv.devicecontrolcore.util.DccTuple;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.ToString;

@ToString
public class ActivityBaseSerialTransformer
    extends BaseSerialTransformer<
                List<DccActivityActivateDescriptor>,
                DccCommandsContext,
                ActivityTransformObject
            >
{
    /**
     * Holds only a "size" entry: the input count when built and the start-data count after
     * setInput, which are equal since each descriptor yields one object.
     */
    private Map<String, String> metadata = new HashMap<>();

    public ActivityBaseSerialTransformer(DccContext context, List<DccActivityActivateDescriptor> input)
    {
        super(context, input);
        // A null input records "0"; the start data for it is already an empty list.
        metadata.put(
            "size",
            input == null ? "0" : String.valueOf(input.size())
        );

    }

    @Override
    protected String getTag()
    {
        return "ActivityBaseSerialTransformer";
    }

    @Override
    protected List<ActivityTransformObject> getStartData()
    {
        // Called from the superclass constructor before this class's fields are initialized, so it
        // must not touch metadata.
        return this.wrapToActivityTransformers(input);
    }

    @Override
    protected DccCommandsContext transformDataToOutput(List<ActivityTransformObject> data)
    {
        return this.unWrap(data);
    }

    public void setInput(List<DccActivityActivateDescriptor> input)
    {
        super.setInput(input);
        // Rebuilding the start data lets the next process() run on the new input while the chained
        // transformations stay in place.
        this.startData = wrapToActivityTransformers(input);
        this.metadata.put(
                "size",
                String.valueOf(startData.size())
        );
    }

    private List<ActivityTransformObject> wrapToActivityTransformers(List<DccActivityActivateDescriptor> input)
    {
        List<ActivityTransformObject> descriptors = new LinkedList<>();

        // A null input yields an empty list; otherwise there is one object per descriptor, in
        // input order.
        if(input != null)
            for (DccActivityActivateDescriptor d : input)
                descriptors.add(
                    new ActivityTransformObject(
                        new DccTuple<>(
                            d.getTarget(),
                            d.getCommand()
                        )
                    )
                );

        return descriptors;
    }

    private DccCommandsContext unWrap(List<ActivityTransformObject> raw)
    {
        LinkedList<DccCommandWrap>  commands = new LinkedList<>();

        for(ActivityTransformObject transformObject : raw)
        {
            List<DccTuple<DccTarget, DccCommand>> result = transformObject.collectResult();
            // Objects whose result is null add nothing; each returned pair becomes one
            // DccCommandWrap.
            if(result != null)
                for (DccTuple<DccTarget, DccCommand> tuple : result)
                {
                    commands.add(
                        new DccCommandWrap(
                            tuple.getFirst(),
                            tuple.getSecond()
                        )
                    );
                }
        }

        DccCommandsContext  context = new DccCommandsContext();
        context.setCommandWraps(commands);

        return context;
    }
}
