/*
 * Answers device feature questions by asking the PackageManager for declared system features, plus
 * one system property that selects the IR protocol. Nothing is cached: every method reads the
 * features again through the injected context. FireTvDeviceInfo builds its answers on these
 * checks, and shouldUseNecIrProtocol calls back into it for the Fire OS 6 fallback.
 */
package com.amazon.tv.devicecontrol.util;

import android.content.Context;

import com.amazon.ambient.service.AmbientManager;
import com.amazon.tv.livetv.utils.SystemProperties;

import org.apache.commons.lang.StringUtils;

import javax.inject.Inject;

public class FireTvDeviceFeaturesInfo {

    private static final String TAG = "FireTvDeviceFeaturesInfo";
    private static final String IR_EXTENDER_SUPPORT = "amazon.hardware.ir.extender.support";
    // System property key to check for NEC-compatible devices
    private static final String IR_PROTOCOL_PROP_KEY = "ro.odm.ir.protocol";
    private static final String RC5_PROTOCOL_PROPERTY_VALUE = "rc-5";
    private static final String NEC_PROTOCOL_PROPERTY_VALUE = "nec";
    private static final String TV_TWEAK_FEATURE = "com.fireos.sdk.tvtweak";
    private static final String CONNECTIVITY_SDK_FEATURE = "com.fireos.sdk.connectivity_manager";
    private static final String FIND_MY_FEATURE = "com.fireos.sdk.amazon_inloc_manager";
    private static final String SYSTEM_FEATURE_AMAZON_INPUT_SWITCH_SERVICE = "com.fireos.sdk.amazon_input_switch_service";
    private static final String SYSTEM_FEATURE_AMBIENT = "com.fireos.sdk.amazon_ambient_service";
    /**
     * Used only to reach the PackageManager and, for ambient support, the AmbientManager.
     */
    private Context context;

    @Inject
    public FireTvDeviceFeaturesInfo(Context context) {
        this.context = context;
    }


    /**
     * On FTVE there's the "tv_screen" HAL that tells whether this is an FTVE or a FTV Cube
     */
    public boolean isFtve() {
        return context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen");
    }


    /**
     * On FTV Cube there's no "tv_screen" HAL but there is "far_field"
     */
    public boolean isFarFieldSmp() {
        // True only when tv_screen is absent and far_field is present, so a device declaring both
        // features reports false.
        return !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")
                && context.getPackageManager().hasSystemFeature("com.amazon.far_field.enabled");
    }


    public boolean isFtvAudio() {
        return context.getPackageManager().hasSystemFeature("com.amazon.hardware.audio_system");
    }

    public boolean isIrExtenderSupported() {
        return context.getPackageManager().hasSystemFeature(IR_EXTENDER_SUPPORT);
    }

    public boolean isRse() {
        return context.getPackageManager().hasSystemFeature("com.amazon.hardware.automotive_rear_mode");
    }

    /**
     * A non-blank property must equal "nec" exactly and case-sensitively: "nec" gives true, while
     * "rc-5" or "NEC" gives false. A blank or unset property falls back to
     * fireTvDeviceInfo.isFos6Ftve(), so the argument must be non-null on that path.
     */
    public boolean shouldUseNecIrProtocol(FireTvDeviceInfo fireTvDeviceInfo) {
        String protocolPropValue = SystemProperties.get(IR_PROTOCOL_PROP_KEY, "");
        Logger.i(TAG, "protocolPropValue: " + protocolPropValue);
        if (StringUtils.isBlank(protocolPropValue)) {
            // For ftve running fos6, if there is no property value set, NEC protocol is assumed.
            if (fireTvDeviceInfo.isFos6Ftve()) {
                Logger.i(TAG, "there is no " + IR_PROTOCOL_PROP_KEY +
                        " value on this FOS6 FTVE - assuming NEC protocol");
                return true;
            }
            // For all other devices when there is no odm property we return false, which means
            // that we shouldn't use nec IR unless there is a separate explicit indication.
            return false;
        } else {
            return NEC_PROTOCOL_PROPERTY_VALUE.equals(protocolPropValue);
        }
    }

    /**
     * Inverted check: AVRCP volume control counts as supported unless the device declares the
     * no_avrcp_vol_control feature.
     */
    public boolean isAvrcpVolumeControlSupported() {
        return !context.getPackageManager().hasSystemFeature(
                "com.amazon.feature.no_avrcp_vol_control");
    }

    public boolean isHearingAidVolumeControlSupported() {
        return context.getPackageManager().hasSystemFeature(
                "amazon.software.hearing_aid");
    }

    public boolean isFtveVolumeSettingsControlSupported() {
        return context.getPackageManager().hasSystemFeature(TV_TWEAK_FEATURE);
    }

    public boolean isConnectivitySdkSupported() {
        return context.getPackageManager().hasSystemFeature(CONNECTIVITY_SDK_FEATURE);
    }

    public boolean isAmazonInputSwitchFeatureSupported() {
        return context.getPackageManager().hasSystemFeature(SYSTEM_FEATURE_AMAZON_INPUT_SWITCH_SERVICE);
    }

    public boolean isFindMySupported() {
        return context.getPackageManager().hasSystemFeature(FIND_MY_FEATURE);
    }

    /**
     * The AmbientManager is asked only when the ambient system feature is declared; without it the
     * answer is false and the manager is never called.
     */
    public boolean isAmbientSupported() {
        if (context.getPackageManager().hasSystemFeature(SYSTEM_FEATURE_AMBIENT)) {
                return AmbientManager.getAmbientManager(context).isAmbientSupported();
        }
        return false;
    }

    /**
     * Tied directly to connectivity SDK support, with no separate feature flag checked.
     */
    public boolean isDartForRemoteBatterySupported() {
        return isConnectivitySdkSupported();
    }
}
