/*
 * Builds a DccDeviceActivateDescriptor for one device from the commands produced by its starting
 * functions. The start list is empty, so commands come only from the objects the constructor's
 * functions create, plus whatever chained transformations do to them. The target is built from the
 * device's type and id, along with its friendly name and profile id.
 */
package com.amazon.tv.devicecontrolcore.transform.transformer.impl.device;

import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.models.DccTarget;
import com.amazon.tv.devicecontrolcore.transform.initfunction.Function;
import com.amazon.tv.devicecontrolcore.transform.model.DccDeviceActivateDescriptor;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformer.BaseSerialTransformer;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.ToString;

@ToString
public class DeviceBaseSerialTransformer
    extends BaseSerialTransformer<
                FullDevice,
                DccDeviceActivateDescriptor,
                DeviceTransformObject
            >
{
    private Map<String, String> options = new HashMap<>();

    public DeviceBaseSerialTransformer(DccContext context, FullDevice input, Function ... function)
    {
        super(context, input, function);

        // input, its device and the profile id must all be non-null here, or a
        // NullPointerException is thrown.
        options.put("device", input.getDevice().getFriendlyName());
        options.put("profileId", input.getDevice().getDeviceProfileCloudId().toString());
    }

    @Override
    protected String getTag()
    {
        return "DeviceBaseSerialTransformer";
    }

    @Override
    protected List<DeviceTransformObject> getStartData()
    {
        // Returns a fresh mutable list, since the base constructor appends the function objects to
        // it.
        return new LinkedList<>();
    }

    @Override
    protected DccDeviceActivateDescriptor transformDataToOutput(List<DeviceTransformObject> data)
    {
        // A new target is built on each call, but all of them share this instance's options map.
        return new DccDeviceActivateDescriptor(this.createTarget(input), unwrap(data));
    }

    private List<DccCommand> unwrap(List<DeviceTransformObject> raw)
    {
        List<DccCommand>    commands = new LinkedList<DccCommand>();

        for(DeviceTransformObject transformObject : raw)
        {
            // Null results are skipped; commands keep the order of their objects.
            List<DccCommand> result = transformObject.collectResult();
            if(result != null)
                commands.addAll(result);
        }

        return commands;
    }


    private DccTarget createTarget(FullDevice activity)
    {
        DccTarget target = new DccTarget();

        // intValue is called on the device type, so a null type throws NullPointerException.
        target.setType(TypeResolver.getDeviceType(activity.getDevice().getType().intValue()));
        target.setId(activity.getDevice().getId());
        target.setOptions(options);

        return target;
    }
}
