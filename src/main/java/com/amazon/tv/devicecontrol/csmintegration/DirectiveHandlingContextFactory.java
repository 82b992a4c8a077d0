/*
 * Decides, for an incoming directive, whether this device can carry it out and how to report it if
 * not. createContext first builds a default context: the directive is supported only if every
 * targeted device has a usable control path, judged from live state such as the IR blaster, HDMI
 * control setting, stored Austin pair id and mic button tracker. It then picks a not-supported
 * metric. Playback and keypad directives become silent failures unless cable or OTA is active. The
 * CEC scene check records metrics as a side effect.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.DirectiveErrorMetric;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.DeviceConfigurationUtils;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressMapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.List;

public class DirectiveHandlingContextFactory {

    private static final String TAG = "DirectiveHandlingContextFactory";

    protected final DeviceInfo fireTvDeviceInfo;
    protected final MicButtonTracker micButtonTracker;
    protected final ActivityManager activityManager;
    protected final DeviceManager deviceManager;
    protected final PreferencesStorage preferencesStorage;
    protected final GlobalSettings globalSettings;
    protected final IMetricsReporter metricsReporter;

    public DirectiveHandlingContextFactory(DeviceInfo fireTvDeviceInfo, MicButtonTracker micButtonTracker, ActivityManager activityManager, DeviceManager deviceManager, PreferencesStorage preferencesStorage, GlobalSettings globalSettings, IMetricsReporter metricsReporter) {
        this.fireTvDeviceInfo = fireTvDeviceInfo;
        this.micButtonTracker = micButtonTracker;
        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
        this.preferencesStorage = preferencesStorage;
        this.globalSettings = globalSettings;
        this.metricsReporter = metricsReporter;
    }

    public DirectiveHandlingContext createContext(DirectiveInfo directiveInfo) {
        DirectiveHandlingContext context = getDefaultContext(directiveInfo);
        // Only a directive already judged supported can be downgraded. Example: a KeypadController
        // directive aimed at an IR device with a built-in blaster, while cable or OTA is not
        // active, ends up unsupported with UNEXPECTED_PLAYBACK and failSilently true.
        // returnNotSupportedError stays false from the default context. The namespace must be
        // non-null here because equals is called on it.
        if (context.isSupported() && (isPlaybackController(directiveInfo.getNamespace()) || isKeypadController(directiveInfo.getNamespace())) && !activityManager.isCableOrOtaActive()) {
            context.setSupported(false);
            context.setNotSupportedMetric(Metrics.Directive.UNEXPECTED_PLAYBACK);
            context.setFailSilently(true);
        }
        return context;
    }

    private DirectiveHandlingContext getDefaultContext(DirectiveInfo directiveInfo) {
        boolean isSupported = isBlastingAvailable(directiveInfo);
        DirectiveHandlingContext context = new DirectiveHandlingContext();
        context.setSupported(isSupported);
        // A metric is chosen even when the directive is supported, so a supported context still
        // carries a not-supported metric.
        context.setNotSupportedMetric(getNotSupportedMetrics(isSupported, directiveInfo));
        context.setReturnNotSupportedError(!isSupported);
        return context;
    }

    private DirectiveErrorMetric getNotSupportedMetrics(boolean isSupported, DirectiveInfo directiveInfo) {
        // An Alexa ReportState directive always gets UNSUPPORTED_DEVICE_DIRECTIVE, whatever the
        // support result. Otherwise CEC_NOT_AVAILABLE is used only for an unsupported directive
        // aimed at exactly one generated CEC device, and BLASTER_NOT_AVAILABLE covers every other
        // case.
        if ("Alexa".equals(directiveInfo.getNamespace()) && "ReportState".equals(directiveInfo.getName())) {
            return Metrics.Directive.UNSUPPORTED_DEVICE_DIRECTIVE;
        } else {
            return (!isSupported && isGeneratedCec(directiveInfo)) ? Metrics.Directive.CEC_NOT_AVAILABLE : Metrics.Directive.BLASTER_NOT_AVAILABLE;
        }
    }

    private boolean isGeneratedCec(DirectiveInfo directiveInfo) {
        List<Device> devices = directiveInfo.getTargetedDevices();
        // Zero targets, or two or more, never count as generated CEC, even if every one of them
        // is.
        return devices.size() == 1 && devices.get(0).getConfiguration().isGeneratedCecDevice();
    }

    private boolean isBlastingAvailable(DirectiveInfo directiveInfo) {
        // Starts true and ANDs in each device. An empty target list is therefore supported, and
        // one device with no usable path makes the whole directive unsupported.
        boolean supported = true;
        for (Device d : directiveInfo.getTargetedDevices()) {
            // Because && binds tighter than ||, each protocol pairs with its own availability
            // check. FindMy and FOS devices pass with no executor check. CEC devices also need a
            // directive CEC can handle. The chain stops at the first true term, so the
            // metric-recording CEC check runs only when earlier terms fail and HDMI control is on.
            supported &= (DeviceConfigurationUtils.isDeviceControlledByIrProtocol(d.getConfiguration()) && irExecutorAvailable()) ||
                    DeviceConfigurationUtils.isDeviceControlledByFindMyProtocol(d.getConfiguration()) ||
                    (DeviceConfigurationUtils.isDeviceControlledByRemoteProtocol(d.getConfiguration()) && isRemoteExecutorAvailable()) ||
                    (DeviceConfigurationUtils.isDeviceControlledByAustinProtocol(d.getConfiguration()) && isAustinExecutorAvailable()) ||
                    (DeviceConfigurationUtils.isDeviceControlledByCecProtocol(d.getConfiguration()) && isCecExecutorAvailable() && isCecSupportedForDirective(directiveInfo, d)) ||
                    DeviceConfigurationUtils.isDeviceControlledByFosProtocol(d.getConfiguration());
        }
        return supported;
    }

    private boolean irExecutorAvailable() {
        return fireTvDeviceInfo.hasBuiltinIrBlaster();
    }

    private boolean isAustinExecutorAvailable() {
        // -1 means no Austin pairing is stored; any other value counts as available.
        return preferencesStorage.getAustinPairId() != -1;
    }

    private boolean isRemoteExecutorAvailable() {
        return micButtonTracker.wasLuckyButtonPressed();
    }

    private boolean isCecExecutorAvailable() {
        return globalSettings.isHdmiControlEnabled();
    }

    private boolean isCecSupportedForDirective(DirectiveInfo d, Device device) {
        // Checked in order and short-circuited, so the scene check and its metrics run only when
        // the directive is not a PowerController TurnOn or TurnOff.
        return isCecPowerOnSupported(d) || isCecPowerOffSupported(d) || isCecSceneControllerSupported(d) || isCecInputSupported(d, device);
    }

    private boolean isCecPowerOnSupported(DirectiveInfo directiveInfo) {
        return "Alexa.PowerController".equals(directiveInfo.getNamespace()) && "TurnOn".equals(directiveInfo.getName());
    }

    private boolean isCecPowerOffSupported(DirectiveInfo directiveInfo) {
        return "Alexa.PowerController".equals(directiveInfo.getNamespace()) && "TurnOff".equals(directiveInfo.getName());
    }

    private boolean isCecSceneControllerSupported(DirectiveInfo directiveInfo) {
        // For Activate with a targeted activity, exactly one metric is recorded: invalid address,
        // complex topology or supported. Its variant is chosen by isFarFieldRequest. With no
        // targeted activity, nothing is recorded and false is returned after a wtf log. The check
        // runs once per targeted CEC device, so several such devices record several metrics.
        if (directiveInfo.is("Alexa.SceneController", "Activate")) {
            if (directiveInfo.getTargetedActivity() != null) {
                HdmiDeviceInfo.PhysicalAddress address = PhysicalAddressMapper.mapActivityToPhysicalAddress(directiveInfo.getTargetedActivity());
                if (!address.isValid()) {
                    Logger.i(TAG, "Ignoring SceneController.Activate directive. Physical address " + address + " is not supported.");
                    if (isFarFieldRequest()) {
                        metricsReporter.recordCounterMetric(Metrics.CecSupport.CEC_SCENE_ACTIVATION_NOT_SUPPORTED_INVALID_ADDRESS_F3TV);
                    } else {
                        metricsReporter.recordCounterMetric(Metrics.CecSupport.CEC_SCENE_ACTIVATION_NOT_SUPPORTED_INVALID_ADDRESS);
                    }
                    return false;
                } else if (address.isComplexTopology()) {
                    Logger.i(TAG, "Ignoring SceneController.Activate directive. Physical address " + address + " is complex topology.");
                    if (isFarFieldRequest()) {
                        metricsReporter.recordCounterMetric(Metrics.CecSupport.CEC_SCENE_ACTIVATION_NOT_SUPPORTED_COMPLEX_TOPOLOGY_F3TV);
                    } else {
                        metricsReporter.recordCounterMetric(Metrics.CecSupport.CEC_SCENE_ACTIVATION_NOT_SUPPORTED_COMPLEX_TOPOLOGY);
                    }
                    return false;
                } else {
                    if (isFarFieldRequest()) {
                        metricsReporter.recordCounterMetric(Metrics.CecSupport.CEC_SCENE_ACTIVATION_SUPPORTED_F3TV);
                    } else {
                        metricsReporter.recordCounterMetric(Metrics.CecSupport.CEC_SCENE_ACTIVATION_SUPPORTED);
                    }
                    return true;
                }
            } else {
                Logger.wtf(TAG, "Failed to get targeted activity for scene activation directive.");
            }
        }
        return false;
    }

    private boolean isCecInputSupported(DirectiveInfo directiveInfo, Device device) {
        // Any directive name in the InputController namespace qualifies, but only for a generated
        // CEC device.
        return device.getConfiguration().isGeneratedCecDevice() && "Alexa.InputController".equals(directiveInfo.getNamespace());
    }

    private boolean isPlaybackController(String namespace) {
        return namespace.equals("Alexa.PlaybackController");
    }

    private boolean isKeypadController(String namespace) {
        return namespace.equals("Alexa.KeypadController");
    }

    /**
     * The inverse of wasLuckyButtonPressed; being protected, a subclass can change which scene
     * metric variant is recorded.
     */
    protected boolean isFarFieldRequest() {
        return !micButtonTracker.wasLuckyButtonPressed();
    }
}
