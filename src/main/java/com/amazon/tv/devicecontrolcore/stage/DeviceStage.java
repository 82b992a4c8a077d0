/*
 * Runs each device transformer with no input and appends its result as one descriptor to a shared
 * output, in transformer order. The output is final and created once per instance, so repeated
 * proceed calls keep appending to it.
 */
package com.amazon.tv.devicecontrolcore.stage;

import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.stage.model.DccDeviceStageOutput;
import com.amazon.tv.devicecontrolcore.transform.transformer.impl.device.DeviceBaseSerialTransformer;
import com.amazon.tv.devicecontrolcore.util.Logger;

import java.util.List;

import lombok.Builder;
import lombok.Singular;

@Builder
public class DeviceStage implements IStage<Object, DccDeviceStageOutput> {

    @Singular
    private List<DeviceBaseSerialTransformer> deviceTransformers;
    private DccContext context;
    private final DccDeviceStageOutput dccDeviceStageOutput = new DccDeviceStageOutput();

    @Override
    public DccDeviceStageOutput proceed() {
        for (DeviceBaseSerialTransformer transformer : deviceTransformers) {
            Logger.i(DeviceStage.class.getSimpleName(), "Processing transformer in device stage for : " + transformer.toString());
            dccDeviceStageOutput.getDeviceActivateDescriptors().add(transformer.process());
        }
        return dccDeviceStageOutput;
    }
}
