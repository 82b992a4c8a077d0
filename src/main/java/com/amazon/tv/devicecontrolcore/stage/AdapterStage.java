/*
 * Flattens device-stage output into a command list and replaces the command wraps of the data
 * context with it. Each descriptor's commands keep their order and are each paired with that
 * descriptor's target. Visual notifications are added to the list before the callback, so the
 * callback is the final entry.
 */
package com.amazon.tv.devicecontrolcore.stage;

import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccCommandWrap;
import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.models.DccTarget;
import com.amazon.tv.devicecontrolcore.stage.model.DccDeviceStageOutput;
import com.amazon.tv.devicecontrolcore.transform.model.DccDeviceActivateDescriptor;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;
import com.amazon.tv.devicecontrolcore.util.VisualUtil;

import java.util.LinkedList;

import lombok.Builder;
import lombok.ToString;

@Builder
@ToString
public class AdapterStage implements IStage<DccDeviceStageOutput, DccCommandsContext> {

    private DccDeviceStageOutput input;
    private DccContext context;
    @Builder.Default
    private DccCommandsContext data = defaultData();

    private static DccCommandsContext defaultData() {
        return new DccCommandsContext();
    }

    public IStage setInput(DccDeviceStageOutput output) {
        this.input = output;
        return this;
    }

    @Override
    public DccCommandsContext proceed() {
        // The accumulator is returned itself, so any wraps it already held are dropped by
        // setCommandWraps below.
        DccCommandsContext result = this.data;
        LinkedList<DccCommandWrap> commandsList = new LinkedList<>();

        // Example: descriptors A with commands a1, a2 and B with b1 give wraps (A,a1), (A,a2),
        // (B,b1), then the callback.
        for (DccDeviceActivateDescriptor descriptor : input.getDeviceActivateDescriptors()) {
            for (DccCommand command : descriptor.getCommands()) {
                commandsList.add(new DccCommandWrap(descriptor.getTarget(), command));
            }
        }

        // Unlike ActivityStage, notifications go onto the bare list here, before it is set on the
        // context.
        VisualUtil.addVisualNotifications(commandsList);
        // after all commands include callback command
        commandsList.add(createCallback());

        result.setCommandWraps(commandsList);
        return result;
    }

    private DccCommandWrap createCallback() {
        return new DccCommandWrap(
                new DccTarget(),
                DccCommandUtil.createCallbackCommand(this.context)
        );
    }

}
