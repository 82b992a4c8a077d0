/*
 * Builds the DirectiveHandlingContext for each directive. A context starts out supported and
 * without an error. Only for far-field requests does the factory look in the STARK activity for an
 * AVR or soundbar. For power or volume directives where that audio device is run by the remote
 * blaster, the context then asks for a not-supported error and tells handlers to avoid AVR and
 * soundbar devices.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.protocols.implementations.FosApiProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.RemoteBlasterProtocol;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.List;

public class FtveDirectiveHandlingContextFactory extends DirectiveHandlingContextFactory {
    /**
     * Kept here as well as passed to the parent, because the STARK activity and volume-changer
     * lookups below need it.
     */
    private final ActivityManager activityManager;

    public FtveDirectiveHandlingContextFactory(DeviceInfo deviceInfo,
                                               MicButtonTracker micButtonTracker,
                                               ActivityManager activityManager,
                                               DeviceManager deviceManager,
                                               PreferencesStorage preferences,
                                               GlobalSettings globalSettings,
                                               IMetricsReporter metricsReporter) {
        super(deviceInfo, micButtonTracker, activityManager, deviceManager, preferences, globalSettings, metricsReporter);
        this.activityManager = activityManager;
    }

    /**
     * Only the namespace of directiveInfo is read. Example: a far-field "Alexa.Speaker" directive
     * qualifies when the STARK activity has a soundbar with RemoteBlasterProtocol but not
     * FosApiProtocol and that soundbar is the implicit volume changer. It gets the error flag and
     * the avoid list. The same directive from a non-far-field request keeps the defaults.
     */
    @Override
    public DirectiveHandlingContext createContext(DirectiveInfo directiveInfo) {
        DirectiveHandlingContext directiveHandlingContext = getDefaultFtveContext();
        if (isFarFieldRequest()) {
            // The audio device check runs first, so the namespace comparisons only run when an AVR
            // or soundbar exists. At that point a null namespace would throw in equals.
            if (isThereAudioDevice() &&
                    (shouldIgnoreAudioDeviceForPower(directiveInfo.getNamespace()) ||
                            shouldIgnoreAudioDeviceForSpeaker(directiveInfo.getNamespace()))) {
                directiveHandlingContext.setReturnNotSupportedError(true);
                directiveHandlingContext.setExplicitlyAvoidDevices(new Definitions.DeviceType[] { Definitions.DeviceType.AVR, Definitions.DeviceType.SOUNDBAR });
            }
        }
        return directiveHandlingContext;
    }

    /**
     * A fresh context is built on every call, so flags set for one directive never carry over to
     * the next.
     */
    private DirectiveHandlingContext getDefaultFtveContext() {
        final DirectiveHandlingContext directiveHandlingContext = new DirectiveHandlingContext();
        directiveHandlingContext.setSupported(true);
        directiveHandlingContext.setReturnNotSupportedError(false);
        return directiveHandlingContext;
    }

    private boolean shouldIgnoreAudioDeviceForPower(String namespace) {
        return isPower(namespace) && isPowerOnAudioDeviceControlledByRemote();
    }

    private boolean shouldIgnoreAudioDeviceForSpeaker(String namespace) {
        // Volume directives need three things: a speaker namespace, an AVR or soundbar as the
        // implicit volume changer, and an audio device reachable only through the remote blaster.
        // A device that also has FosApiProtocol is not ignored. Power directives only need the
        // remote blaster check.
        return isSpeaker(namespace) && isAudioDeviceVolumeChanger() && isAudioOnAudioDeviceControlledByRemote();
    }

    private boolean isPower(String namespace) {
        return namespace.equals("Alexa.PowerController");
    }

    private boolean isSpeaker(String namespace) {
        return namespace.equals("Alexa.StepSpeaker") ||
                namespace.equals("Alexa.Speaker");
    }

    private boolean isPowerOnAudioDeviceControlledByRemote() {
        final Device audioOutput = getAudioDevice();
        return audioOutput != null && audioOutput.hasProtocolByClass(RemoteBlasterProtocol.class);
    }

    private boolean isAudioDeviceVolumeChanger() {
        final Device volumeChanger = activityManager.getImplicitVolumeChangerDevice();
        return volumeChanger != null &&
                (volumeChanger.getDeviceType().equals(Definitions.DeviceType.AVR) || volumeChanger.getDeviceType().equals(Definitions.DeviceType.SOUNDBAR));
    }

    private boolean isAudioOnAudioDeviceControlledByRemote() {
        final Device audioOutput = getAudioDevice();
        return audioOutput != null &&
                audioOutput.hasProtocolByClass(RemoteBlasterProtocol.class) &&
                !audioOutput.hasProtocolByClass(FosApiProtocol.class);
    }

    private boolean isThereAudioDevice() {
        return getAudioDevice() != null;
    }

    /**
     * Returns the first AVR or soundbar in the STARK activity's device order; callers treat null
     * as none. The list is scanned again on each call, so one createContext call can scan it up to
     * three times.
     */
    private Device getAudioDevice() {
        List<Device> devices = activityManager.getActivityByType(Definitions.ActivityType.STARK).getDevices();
        return ListUtils.firstOrDefault(devices, new ListUtils.Condition<Device>() {
            @Override
            public boolean test(Device device) {
                Definitions.DeviceType deviceType = device.getDeviceType();
                return deviceType.equals(Definitions.DeviceType.AVR) || deviceType.equals(Definitions.DeviceType.SOUNDBAR);
            }
        });
    }

}
