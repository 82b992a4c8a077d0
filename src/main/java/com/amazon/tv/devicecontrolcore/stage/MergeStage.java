/*
 * Runs merge transformers in list order over the device descriptors from the device stage and
 * merges each result into one merge-stage output, which the activity stage consumes. setInput must
 * be called before proceed, because prepareInput dereferences input. The data accumulator persists
 * across calls, so a second proceed merges into the same output again.
 */
package com.amazon.tv.devicecontrolcore.stage;

import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.stage.model.DccDeviceStageOutput;
import com.amazon.tv.devicecontrolcore.stage.model.DccMergeStageOutput;
import com.amazon.tv.devicecontrolcore.transform.model.DccDeviceActivateDescriptor;
import com.amazon.tv.devicecontrolcore.transform.transformer.impl.merge.MergeBaseSerialTransformer;
import com.amazon.tv.devicecontrolcore.util.Logger;

import java.util.List;

import lombok.Builder;
import lombok.Singular;
import lombok.ToString;

@Builder
@ToString
public class MergeStage implements IStage<DccDeviceStageOutput, DccMergeStageOutput> {

    @Singular
    private List<MergeBaseSerialTransformer> mergeBaseSerialTransformers;
    private DccDeviceStageOutput input;
    private DccContext context;
    @Builder.Default
    private DccMergeStageOutput data = defaultData();

    private static DccMergeStageOutput defaultData() {
        return new DccMergeStageOutput();
    }

    public IStage setInput(DccDeviceStageOutput output) {
        this.input = output;
        return this;
    }

    @Override
    public DccMergeStageOutput proceed() {
        DccMergeStageOutput result = this.data;
        for (MergeBaseSerialTransformer transformer : mergeBaseSerialTransformers) {
            Logger.i(MergeStage.class.getSimpleName(), "Processing transformer in merge stage for : " + transformer.toString());
            // Every transformer sees the same descriptor list rather than the previous
            // transformer's result.
            transformer.setInput(prepareInput(input));
            // The combining rule lives in DccMergeStageOutput.merge.
            result.merge(transformer.process());
        }

        return result;
    }

    private List<DccDeviceActivateDescriptor> prepareInput(DccDeviceStageOutput output) {
        return output.getDeviceActivateDescriptors();
    }

}
