package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrol.util.VolumeStepsUtil;
import com.amazon.tv.devicecontrolcore.models.DccDirective;

/**
 * A class used to expose static factory methods for creating predefined {@link DccDirective} objects.
 *
 */
public class DccDirectiveFactory {

    /**
     * The class only holds static factory methods and is never instantiated.
     */
    private DccDirectiveFactory() {
    }

    /**
     * Sets the display state to ON. No device id is set.
     */
    public static DccDirective createPdcDirective() {
        DccDirective directive = new DccDirective();
        directive.setNameSpace("PhysicalDisplayController");
        directive.setName("SetDisplayState");

        directive.getPayload().put("status",
                "ON");

        return directive;
    }

    /**
     * Creates a directive for turning on a device.
     *
     * @param deviceId the device's id.
     * @return the created {@link DccDirective}.
     */
    public static DccDirective createTurnOnDeviceDirective(String deviceId) {
        DccDirective directive = new DccDirective();
        directive.setNameSpace("PowerController");
        directive.setName("TurnOn");
        // PowerController TurnOn and TurnOff differ only in the directive name.
        directive.setDeviceId(deviceId);

        return directive;
    }

    /**
     * Creates a directive for turning off a device.
     *
     * @param deviceId the device's id.
     * @return the created {@link DccDirective}.
     */
    public static DccDirective createTurnOffDeviceDirective(String deviceId) {
        DccDirective directive = new DccDirective();
        directive.setNameSpace("PowerController");
        directive.setName("TurnOff");
        directive.setDeviceId(deviceId);

        return directive;
    }

    /**
     * Creates a directive for increasing the volume of a device.
     *
     * @param deviceId the id of the device.
     * @param userVolume the requested volume value.
     * @param defaultStep the default step.
     * @return the created {@link DccDirective}.
     */
    public static DccDirective createVolumeUpDirective(String deviceId, long userVolume, boolean defaultStep) {
        // The third argument gives the direction: 1 for up here and -1 for down. VolumeStepsUtil
        // computes the step count.
        long volumeSteps = VolumeStepsUtil.ceilVolumeStepsForDcc(userVolume, defaultStep, 1);
        return createVolumeDirective(deviceId, volumeSteps, defaultStep);
    }

    /**
     * Creates a directive for decreasing the volume of a device.
     *
     * @param deviceId the id of the device.
     * @param userVolume the requested volume value.
     * @param defaultStep the default step.
     * @return the created {@link DccDirective}.
     */
    public static DccDirective createVolumeDownDirective(String deviceId, long userVolume, boolean defaultStep) {
        long volumeSteps = VolumeStepsUtil.ceilVolumeStepsForDcc(userVolume, defaultStep, -1);
        return createVolumeDirective(deviceId, volumeSteps, defaultStep);
    }

    /**
     * Creates a directive for volume adjustment.
     *
     * @param deviceId the id of the device
     * @param volumeSteps the volume steps to adjust the volume by.
     * @param defaultStep the default step.
     * @return the created {@link DccDirective}.
     */
    private static DccDirective createVolumeDirective(String deviceId, long volumeSteps, boolean defaultStep) {
        DccDirective directive = new DccDirective();
        directive.setNameSpace("StepSpeaker");
        directive.setName("AdjustVolume");
        directive.setDeviceId(deviceId);
        // All payload values are strings, so the steps and the flag are converted with
        // String.valueOf.
        directive.getPayload().put("volumeSteps", String.valueOf(volumeSteps));
        directive.getPayload().put("volumeStepsDefault", String.valueOf(defaultStep));

        return directive;
    }

    /**
     * Creates a directive for ducking the volume of a device.
     *
     * @param deviceId the id of the device.
     * @return the created {@link DccDirective}.
     */
    public static DccDirective createDuckVolumeDirective(String deviceId) {
        DccDirective directive = new DccDirective();
        directive.setNameSpace("StepSpeaker");
        directive.setName("DuckVolume");
        directive.setDeviceId(deviceId);

        return directive;
    }

    /**
     * Creates a directive for unducking the volume of a device.
     *
     * @param deviceId the id of the device.
     * @return the created {@link DccDirective}.
     */
    public static DccDirective createUnDuckVolumeDirective(String deviceId) {
        DccDirective directive = new DccDirective();
        directive.setNameSpace("StepSpeaker");
        directive.setName("UnDuckVolume");
        directive.setDeviceId(deviceId);

        return directive;
    }

    /**
     * Creates a directive for changing the channel to a particular one.
     *
     * @param activityId the id of the predefined activity.
     * @param channelNumber the channel number value.
     * @return the created {@link DccDirective}.
     */
    public static DccDirective createChangeChannelDirective(String activityId, String channelNumber) {
        // No device id is set. The target is given by activityId in the payload, not by a device.
        DccDirective directive = new DccDirective();
        directive.setNameSpace("ChannelController");
        directive.setName("ChangeChannel");

        directive.getPayload().put("activityId", activityId);
        directive.getPayload().put("channelNumber", channelNumber);

        return directive;
    }

}
