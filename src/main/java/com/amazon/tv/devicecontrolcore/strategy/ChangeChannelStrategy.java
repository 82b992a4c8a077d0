/*
 * Builds a three-stage pipeline (device, merge, activity) that tunes the activity named by the
 * payload's activityId. Every device of that activity is activated implicitly, except the
 * activity's channel changer, which gets tuneToChannel. The payload's channelNumber is attached to
 * the channel changer through a separate map. Input activations come from all stored activities of
 * the same type.
 */
package com.amazon.tv.devicecontrolcore.strategy;

import com.amazon.tv.devicecontrolcore.models.DccActivity;
import com.amazon.tv.devicecontrolcore.pipeline.DccThreeStagePipeline;
import com.amazon.tv.devicecontrolcore.pipeline.IPipeline;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.util.DirectiveUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeChannelStrategy extends BaseStrategy {

    @Override
    public IPipeline getPipeline() {
        // The activity is fetched once and supplies both the channel changer id and the type used
        // below. Activity status is not requested on this path.
        final DccActivity activity = getActivity();
        List<FullDevice> devices = getDevices();
        return DccThreeStagePipeline.builder()
                .deviceStage(getDeviceStageTryActivate(
                        devices, getActivation(extractIds(devices), activity.getChannelChangerId()),
                        getActivityActivationInputs(activity.getType()), createChannelChangers(activity),
                        false))
                .mergeStage(getMergeStage())
                .activityStage(getActivityStage(context))
                .build();
    }

    private Map<String, String> createChannelChangers(DccActivity activity) {
        // Raw map with a single entry from the channel changer id to the payload's channelNumber,
        // which is null when the payload lacks it.
        Map channelChangers = new HashMap<>();
        channelChangers.put(activity.getChannelChangerId(),
                context.getDccDirective().getPayload().get("channelNumber"));
        return channelChangers;
    }

    private List<FullDevice> getDevices() {
        String activityIdToChange = getActivityId();
        return DirectiveUtil.getDevicesForActivity(context.getDccDirective(),
                context.getUserDataStorePlugin(), activityIdToChange);
    }

    private DccActivity getActivity() {
        // Looks the activity up by the payload's activityId, passing null as the first argument.
        return context.getUserDataStorePlugin().getActivity(null, getActivityId());
    }

    private String getActivityId() {
        return context.getDccDirective().getPayload().get("activityId");
    }

    /**
     * Ids [tv, box] with channel changer box give {tv: implicit, box: tuneToChannel}. Repeated ids
     * collapse into one key.
     */
    private static Map<String, String> getActivation(String[] deviceIds,
                                                     String channelChangerId) {
        Map<String, String> returnVal = new HashMap<>();
        for (String deviceId : deviceIds) {
            // A null channel changer id matches no device, so every device gets implicit. A null
            // device id would throw here.
            if (deviceId.equals(channelChangerId)) {
                returnVal.put(deviceId, "tuneToChannel");
            } else {
                returnVal.put(deviceId, "implicit");
            }
        }
        return returnVal;
    }

    @Override
    public String name() {
        return "ChangeChannelStrategy";
    }

}
