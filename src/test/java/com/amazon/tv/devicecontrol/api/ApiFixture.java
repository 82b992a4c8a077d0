package com.amazon.tv.devicecontrol.api;

import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.OobeDeviceConfigurationBuilderImpl;
import com.amazon.tv.devicecontrol.host.Host;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The bound API and configurations built as the app's onboarding builds them: a TV controlled by HDMI-CEC or by
 * the IR code set of the app's mock catalogue, set up for an activity on a TV input.
 */
final class ApiFixture {
    final Host host = new Host();
    final IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));

    static ConfigurationContract.DeviceConfiguration cecTv() {
        ConfigurationContract.DeviceConfiguration tv = new OobeDeviceConfigurationBuilderImpl()
                .withType(Definitions.DeviceType.TV)
                .addHdmiProtocol(new ConfigurationContract.DeviceConfiguration.HdmiCecDsc(),
                        Definitions.DeviceFunction.ONE_TOUCH_PLAY, Definitions.DeviceFunction.POWER_OFF)
                .create();
        tv.setIsUsingHdmiCec(true);
        return tv;
    }

    /** A device controlled by IR with the code set that the catalogue (the cloud stand-in) serves under the id. */
    ConfigurationContract.DeviceConfiguration irDevice(Definitions.DeviceType type, long codeSetId) throws Exception {
        Dtos.IrDeviceProfile profile = ((Dtos.IrDeviceProfileList) api
                .getIrDeviceProfilesForCodeSetIds(new long[] {codeSetId}).getSerializableField()).getProfiles().get(0);
        ConfigurationContract.DeviceConfiguration device =
                new OobeDeviceConfigurationBuilderImpl().withType(type).addIrProtocol(profile).create();
        device.setIsUsingHdmiCec(false);
        return device;
    }

    /** A TV as onboarding finds it: IR codes of the catalogue's code set, and HDMI-CEC for power. */
    ConfigurationContract.DeviceConfiguration irCecTv(long codeSetId) throws Exception {
        ConfigurationContract.DeviceConfiguration tv = irDevice(Definitions.DeviceType.TV, codeSetId);
        tv.getProtocols().addAll(cecTv().getProtocols());
        tv.setIsUsingHdmiCec(true);
        return tv;
    }

    static ConfigurationContract.ActivityConfiguration activity(Definitions.ActivityType type,
            ConfigurationContract.DeviceConfiguration tv, Definitions.DeviceFunction input) {
        ConfigurationContract.ActivityConfiguration activity = new ConfigurationContract.ActivityConfiguration();
        activity.setActivityType(type);
        activity.putDevice(tv, input);
        activity.setVolumeChanger(Definitions.DeviceType.TV);
        return activity;
    }

    ConfigurationContract.ActivityConfiguration apply(ConfigurationContract.ActivityConfiguration activity)
            throws Exception {
        AutoParcelable stored = api.applyConfigurationActivity(new AutoParcelable(activity));
        host.idle();
        return (ConfigurationContract.ActivityConfiguration) stored.getSerializableField();
    }

    /** Lets time pass until the operation reports its end (at most a minute of the app's time). */
    String await(Result result) {
        until(() -> result.outcome != null);
        return result.outcome;
    }

    /** Lets time pass until the condition holds (at most a minute of the app's time): for the app's own threads. */
    void until(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            host.pass(Duration.ofMillis(100));
        }
    }

    /** Records how an operation ended: "success", or the error. */
    static final class Result extends ICallback.Stub {
        volatile String outcome;

        @Override
        public void onSuccess() {
            outcome = "success";
        }

        @Override
        public void onError(String error) {
            outcome = "error " + error;
        }
    }
}
