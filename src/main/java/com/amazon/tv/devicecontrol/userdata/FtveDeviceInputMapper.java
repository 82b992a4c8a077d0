/*
 * Input mapper whose three hooks all return true without inspecting their arguments, so every
 * activity counts as a generated input activity, every activity and device pair is accepted for
 * assignment, and duplicate friendly names are removed; the inherited mapping logic does the rest.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInput;

import java.util.Collection;
import java.util.List;

public class FtveDeviceInputMapper extends DeviceInputMapper {

    public FtveDeviceInputMapper(final Collection<Activity> tvActivities,
                                 final List<FtveInput> tvInputs,
                                 final ActivityNamesMapper activityNamesMapper) {
        super(tvActivities, tvInputs, activityNamesMapper);
    }

    @Override
    protected boolean isGeneratedInputActivity(final Activity activity) {
        return true;
    }

    @Override
    protected boolean shouldAssignInputToDevice(final Activity activity, final Device device) {
        return true;
    }

    @Override
    protected boolean shouldRemoveDuplicatedFriendlyNames() {
        return true;
    }
}
