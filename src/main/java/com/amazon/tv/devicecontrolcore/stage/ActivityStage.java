/*
 * Turns the activity descriptors from a merge-stage result into one command context, running each
 * activity transformer in list order and merging what it returns into the data accumulator. Visual
 * notifications are added next, and then a callback command, so the callback comes after them.
 * setInput must run before proceed, because prepareInput reads input without a null check.
 */
package com.amazon.tv.devicecontrolcore.stage;

import com.amazon.tv.devicecontrolcore.models.DccCommandWrap;
import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.models.DccTarget;
import com.amazon.tv.devicecontrolcore.stage.model.DccMergeStageOutput;
import com.amazon.tv.devicecontrolcore.transform.model.DccActivityActivateDescriptor;
import com.amazon.tv.devicecontrolcore.transform.transformer.impl.activity.ActivityBaseSerialTransformer;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;
import com.amazon.tv.devicecontrolcore.util.Logger;
import com.amazon.tv.devicecontrolcore.util.VisualUtil;

import java.util.List;

import lombok.Builder;
import lombok.Singular;
import lombok.ToString;

@Builder
@ToString
public class ActivityStage implements IStage<DccMergeStageOutput, DccCommandsContext> {

    @Singular
    private List<ActivityBaseSerialTransformer> activityBaseSerialTransformers;
    /**
     * Holds the value set by setInput; stays null if the builder did not set it.
     */
    private DccMergeStageOutput input;
    private DccContext context;
    @Builder.Default
    private DccCommandsContext data = defaultData();

    private static DccCommandsContext defaultData() {
        return new DccCommandsContext();
    }

    /**
     * Returns the raw IStage so calls can chain, for example stage.setInput(output).proceed().
     */
    public IStage setInput(DccMergeStageOutput output) {
        this.input = output;
        return this;
    }

    @Override
    public DccCommandsContext proceed() {
        // Returns the accumulator itself rather than a copy, so a second proceed call appends a
        // second callback to the same context.
        DccCommandsContext result = this.data;
        for (ActivityBaseSerialTransformer transformer : activityBaseSerialTransformers) {
            Logger.i(ActivityStage.class.getSimpleName(), "Processing transformer in activity stage for : " + transformer.toString());
            // Each transformer gets the same descriptor list from the input.
            transformer.setInput(prepareInput(input));
            result.merge(transformer.process());
        }
        VisualUtil.addVisualNotifications(result);
        result.getCommandWraps().add(createCallback());
        return result;
    }

    /**
     * Uses an empty DccTarget and builds the command from context, which is null if the builder
     * never set it.
     */
    private DccCommandWrap createCallback() {
        return new DccCommandWrap(
                new DccTarget(),
                DccCommandUtil.createCallbackCommand(this.context)
        );
    }

    private List<DccActivityActivateDescriptor> prepareInput(DccMergeStageOutput output) {
        return output.getDccActivityActivateDescriptors();
    }
}
