/*
 * Declares queries about a device's form factor and supported features, such as physical inputs,
 * IR blaster and extender, volume API, dual mode and CEC use. It also covers a friendly name and
 * IR code strings, and isFos6Ftve is marked deprecated.
 */
package com.amazon.tv.devicecontrol.util;

public interface DeviceInfo {
    @Deprecated
    boolean isFos6Ftve();

    boolean hasPhysicalInputs();

    boolean isFireTvStick();

    boolean isFireTvCube();

    boolean hasBuiltinIrBlaster();

    boolean isIrExtenderSupported();

    boolean isVolumeApiSupported();

    boolean useExtendedVolumeIrSeparationTime();

    String getDmsFriendlyName();

    String getIrToggleProntoCode1();

    String getIrToggleProntoCode2();

    String getNecRepeatCode();

    boolean isStbLiveSupportEnabled();

    boolean isFireTv4k();

    boolean isRse();

    boolean isDualModeSupported();

    boolean isAutomaticLiveTvSupported();

    boolean isEmbeddedTv();

    boolean isRemoteLedSupported();

    boolean isFullDualModeSupported();

    boolean canUseCecExtensively();

    boolean canUseTy();

    boolean canPublishDynamicCapabilities();

    boolean isFarFieldSupportedNatively();
}
