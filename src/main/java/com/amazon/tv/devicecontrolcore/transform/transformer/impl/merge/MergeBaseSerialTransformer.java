/*
 * Converts a list of device descriptors into a flat list of activity descriptors, one per command.
 * Each descriptor becomes an inner list of MergeTransformObjects that share its target, so merge
 * transformations can reorder or retime whole per-device contexts. The final lists are flattened
 * by outer order first, then by inner order.
 */
package com.amazon.tv.devicecontrolcore.transform.transformer.impl.merge;

import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.transform.model.DccActivityActivateDescriptor;
import com.amazon.tv.devicecontrolcore.transform.model.DccDeviceActivateDescriptor;
import com.amazon.tv.devicecontrolcore.transform.model.MergeTransformObject;
import com.amazon.tv.devicecontrolcore.transform.transformer.BaseSerialTransformer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.ToString;

@ToString
public class MergeBaseSerialTransformer
    extends BaseSerialTransformer<
                List<DccDeviceActivateDescriptor>,
                List<DccActivityActivateDescriptor>,
                List<MergeTransformObject>
            >
{
    /**
     * Holds only a "size" entry counting descriptors, which equals the number of inner lists.
     */
    private Map<String, String> metadata = new HashMap<>();

    public MergeBaseSerialTransformer(DccContext context, List<DccDeviceActivateDescriptor> input)
    {
        super(context, input);
        this.metadata.put(
                "size",
                input == null ? "0" : String.valueOf(input.size())
        );
    }

    @Override
    protected String getTag()
    {
        return "MergeBaseSerialTransformer";
    }

    @Override
    protected List<List<MergeTransformObject>> getStartData()
    {
        // Runs inside the superclass constructor, before metadata exists; a null input yields an
        // empty list.
        return this.wrapDescriptors(input);
    }

    public void setInput(List<DccDeviceActivateDescriptor> input)
    {
        super.setInput(input);
        // Re-wrapping replaces the old start data, so the next process() uses the new descriptors
        // with the same chain.
        this.startData = getStartData();
        this.metadata.put(
                "size",
                String.valueOf(startData.size())
        );
    }

    @Override
    protected List<DccActivityActivateDescriptor> transformDataToOutput(List<List<MergeTransformObject>> data)
    {
        return this.unWrap(data);
    }

    private List<List<MergeTransformObject>> wrapDescriptors(List<DccDeviceActivateDescriptor> descriptors)
    {
        List<List<MergeTransformObject>>  wraps = new LinkedList<List<MergeTransformObject>>();

        if(descriptors != null)
        {
            for(DccDeviceActivateDescriptor descriptor : descriptors)
            {
                List<MergeTransformObject>  objects = new LinkedList<>();
                // getCommands() must not be null. Each command gets its own wrapper with the
                // descriptor's target, and a descriptor with no commands still adds an empty inner
                // list.
                for(DccCommand command : descriptor.getCommands())
                {
                    objects.add(
                            new MergeTransformObject(descriptor.getTarget(), command)
                    );
                }
                wraps.add(objects);
            }
        }

        return wraps;
    }

    private List<DccActivityActivateDescriptor> unWrap(List<List<MergeTransformObject>> raw)
    {
        List<DccActivityActivateDescriptor> conveyor = new LinkedList<>();

        // Empty inner lists contribute nothing; each wrapper becomes a single-command activity
        // descriptor.
        for(List<MergeTransformObject>  lst : raw)
        {
            for(MergeTransformObject o : lst)
                conveyor.add(
                    new DccActivityActivateDescriptor(
                        o.getTarget(),
                        o.getCommand()
                    )
                );
        }

        return conveyor;
    }
}
