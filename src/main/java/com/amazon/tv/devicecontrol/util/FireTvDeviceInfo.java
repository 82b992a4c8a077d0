/*
 * Classifies the running Fire TV device and answers DeviceInfo capability questions by combining
 * the model from Build.MODEL, mapped to a DeviceType, with system features from
 * FireTvDeviceFeaturesInfo. The device type, embedded-TV flag and IR-extender flag are fixed at
 * construction, while most other answers query the features object on each call. The IR getters
 * choose NEC or RC-5 Pronto codes per call through shouldUseNecIrProtocol, passing this instance
 * for its Fire OS 6 fallback. The context is field-injected after construction, and
 * getDmsFriendlyName is its only user.
 */
package com.amazon.tv.devicecontrol.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import javax.inject.Inject;

public class FireTvDeviceInfo implements DeviceInfo {

    private static final String TAG = "FireTvDeviceInfo";
    /**
     * Filled by injection after the constructor returns, so it must not be read from the
     * constructor.
     */
    @Inject
    Context context;

    /**
     * Returned by getIrToggleProntoCode1 when the NEC protocol applies; other devices get the RC-5
     * code below instead.
     */
    private static final String FTVE_NEC_POWER_TOGGLE_IR_CODE_1 = "0000 006C 0022 0002 015B 00AD 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0622 015B 0057 0016 0E6C";
    private static final String FTVE_RC5_POWER_TOGGLE_IR_CODE_1 = "0000 0074 000A 0000 0020 0021 003F 0040 0020 0021 0040 0040 003F 0021 0020 0021 0020 0040 0020 0021 0040 0020 001E 08EE";
    /**
     * Second RC-5 toggle code; NEC has no counterpart, so getIrToggleProntoCode2 returns null in
     * that case.
     */
    private static final String FTVE_RC5_POWER_TOGGLE_IR_CODE_2 = "0000 0074 000B 0000 0020 0021 0020 0021 0020 0021 0020 0021 0040 0040 003F 0021 0020 0021 0020 0040 001F 0021 0040 0020 001E 08EE";
    /**
     * Public; returned by getNecRepeatCode only when NEC applies.
     */
    public static final String FTVE_NEC_REPEAT_SEQUENCE = "0000 006C 0002 0000 015B 0057 0016 0E6C";
    private static final int FOS_6 = 6;
    private static final int FOS_5 = 5;
    private static final int FOS_7 = 7;
    /**
     * Resolved once, from Build.MODEL in the injected constructor, and fixed for the object's
     * lifetime.
     */
    private final DeviceType deviceType;
    private final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;
    /**
     * Cached at construction, whereas hasPhysicalInputs queries isFtve again on each call.
     */
    private final boolean isEmbeddedTv;
    private final boolean isIrExtenderSupported;

    @Inject
    public FireTvDeviceInfo(FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
        this.deviceType = getDeviceType();
        this.isEmbeddedTv = fireTvDeviceFeaturesInfo.isFtve();
        this.isIrExtenderSupported = fireTvDeviceFeaturesInfo.isIrExtenderSupported();
    }

    /**
     * Package-private constructor that takes the device type directly instead of reading
     * Build.MODEL; the feature flags are still read from the features object.
     */
    FireTvDeviceInfo(FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo, DeviceType deviceType) {
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
        this.deviceType = deviceType;
        this.isEmbeddedTv = fireTvDeviceFeaturesInfo.isFtve();
        this.isIrExtenderSupported = fireTvDeviceFeaturesInfo.isIrExtenderSupported();
    }

    /**
     * Unknown models fall back to BUELLER; see getDeviceTypeForModel.
     */
    private DeviceType getDeviceType() {
        return DeviceType.getDeviceTypeForModel(Build.MODEL);
    }

    @Override
    public boolean isIrExtenderSupported() { return isIrExtenderSupported; }

    /**
     * On FTVE there's the "tv_screen" HAL that tells whether this is an FTVE or a FTV Cube
     */
    @Override
    public boolean isEmbeddedTv() {
        return this.isEmbeddedTv;
    }

    /**
     * On a FTV Cube there's no "tv_screen" HAL but there is "far_field"
     */
    @Override
    public boolean isFireTvCube() {
        return fireTvDeviceFeaturesInfo.isFarFieldSmp();
    }

    @Override
    public boolean hasBuiltinIrBlaster() {
        return fireTvDeviceFeaturesInfo.isFarFieldSmp();
    }

    @Override
    public boolean isFireTvStick() {
        // Stick detection goes by model alone: only TANK, MANTIS, FTV_STICK_SH or FTV_STICK_SHP.
        return deviceType == DeviceType.TANK
                || deviceType == DeviceType.MANTIS
                || deviceType == DeviceType.FTV_STICK_SH
                || deviceType == DeviceType.FTV_STICK_SHP;
    }

    @Override
    public boolean isFireTv4k() {
        // NEEDLE, model "AFTN", is the only type counted as 4K here.
        return deviceType == DeviceType.NEEDLE;
    }

    @Override
    public boolean isRse() { return fireTvDeviceFeaturesInfo.isRse(); }

    @Override
    public String getDmsFriendlyName() {
        // Reads the field-injected context, so this call needs injection to have finished first.
        Context context = this.context;
        String deviceFriendlyName = new AmazonUserAccountUtils(context).getDeviceName();
        // Logs only whether the name is empty, never the name itself.
        Logger.i(TAG, "Retrieved DMS friendly name for rse endpoint as " + (deviceFriendlyName.isEmpty() ? "empty" : "non-empty"));
        return deviceFriendlyName;
    }

    @Override
    public boolean isStbLiveSupportEnabled() {
        // Only these seven FTVE_IN types enable STB live support.
        return deviceType == DeviceType.FTVE_IN_B ||
                deviceType == DeviceType.FTVE_IN_P ||
                deviceType == DeviceType.FTVE_IN_R ||
                deviceType == DeviceType.FTVE_IN_MNG ||
                deviceType == DeviceType.FTVE_IN_P_G ||
                deviceType == DeviceType.FTVE_IN_P_A ||
                deviceType == DeviceType.FTVE_IN_DA;
    }

    @Override
    public boolean isAutomaticLiveTvSupported() {
        return deviceType == DeviceType.FTVE_JP ||
                deviceType == DeviceType.FTVE_JP_H;
    }

    @Override
    public boolean isRemoteLedSupported() {
        return !fireTvDeviceFeaturesInfo.isFarFieldSmp();
    }

    @Override
    public boolean isDualModeSupported() {
        // Far-field SMP or embedded TV is enough for dual mode, but full dual mode below needs
        // far-field SMP alone.
        return fireTvDeviceFeaturesInfo.isFarFieldSmp() || isEmbeddedTv();

    }

    @Override
    public boolean isFullDualModeSupported() {
        return fireTvDeviceFeaturesInfo.isFarFieldSmp();
    }

    @Override
    public boolean isFarFieldSupportedNatively() {
        return fireTvDeviceFeaturesInfo.isFarFieldSmp() || isEmbeddedTv();
    }

    @Override
    public boolean isVolumeApiSupported() {
        return fireTvDeviceFeaturesInfo.isFarFieldSmp();
    }

    @Override
    public boolean canPublishDynamicCapabilities() {
        // Exact complement of isFarFieldSupportedNatively: true only when the device is neither a
        // far-field SMP nor an embedded TV.
        return !fireTvDeviceFeaturesInfo.isFarFieldSmp() && !isEmbeddedTv();
    }

    @Override
    public boolean canUseCecExtensively() {
        return fireTvDeviceFeaturesInfo.isFarFieldSmp();
    }

    @Override
    public boolean canUseTy() {
        return fireTvDeviceFeaturesInfo.isFarFieldSmp();
    }

    @Override
    public String getIrToggleProntoCode1() {
        // Each call re-reads the IR protocol property through shouldUseNecIrProtocol, passing this
        // for the Fire OS 6 FTVE fallback when the property is blank.
        if (fireTvDeviceFeaturesInfo.shouldUseNecIrProtocol(this)) {
            return FTVE_NEC_POWER_TOGGLE_IR_CODE_1;
        }
        return FTVE_RC5_POWER_TOGGLE_IR_CODE_1;
    }

    @Override
    public String getIrToggleProntoCode2() {
        if (fireTvDeviceFeaturesInfo.shouldUseNecIrProtocol(this)) {
            // NEC: there is no second code
            return null;
        }
        return FTVE_RC5_POWER_TOGGLE_IR_CODE_2;
    }

    @Override
    public String getNecRepeatCode() {
        // Null on non-NEC devices, which have no repeat sequence here.
        if (fireTvDeviceFeaturesInfo.shouldUseNecIrProtocol(this)) {
            return FTVE_NEC_REPEAT_SEQUENCE;
        } else {
            return null;
        }
    }

    @Override
    public boolean useExtendedVolumeIrSeparationTime() {
        // Only CORVO uses the extended separation time between volume IR commands
        return deviceType == DeviceType.CORVO;
    }

    /**
     * Needs SDK level exactly 25 together with the embedded-TV flag cached at construction;
     * shouldUseNecIrProtocol relies on it when the IR property is blank.
     */
    @Override
    @Deprecated
    public boolean isFos6Ftve() {
        // API level 25 is Fire OS 6
        return Build.VERSION.SDK_INT == 25 && isEmbeddedTv();
    }

    @Override
    public boolean hasPhysicalInputs() {
        // True for GAZL by model, or for any device where isFtve currently reports tv_screen.
        return deviceType == DeviceType.GAZL || fireTvDeviceFeaturesInfo.isFtve();
    }

    public enum DeviceType {

        MONTOYA("ADVBD696BHNV5", "AFTM", 148),
        SLOANE("A12GXV8XMS007S", "AFTS", 112),
        BUELLER("A2E0SNTXJVT7WK", "AFTB", 144),
        TANK("A2LWARUGJLBYEW", "AFTT", 487),
        MANTIS("AKPGW064GI9HE", "AFTMM", 1534884),
        MARGO("AGHZIK8D6X7QR", "AFTRS", 670),
        NEEDLE("A2GFL5ZMWNE0PX", "AFTN", 763),
        STARK("A3HF4YRA2L7XGC", "AFTA", 800),
        KEIRA("A1F8D55J0FWDTN", "AFTKMST12", 753),
        BLANCHE("A1P7E7V3FCZKU6", "AFTBAMR311", 752),
        JOYCE("AP4RS91ZQ0OOI", "AFTJMST12", 855),
        ELKA("AFF5OAL5E3DIU", "AFTEAMR311", 854),
        FTVE_S("A3SUJTTQGF9GNF", "AFTSO001", 856),
        FTVE_G("A93SQJNJQLDSS", "AFTEU014", 857),
        FTVE_GP("A1AGU0A4YA5RF9", "AFTEUFF014", 859),
        FTVE_C("A2WJI2JG7UW2O1", "AFTEU011", 860),
        FTVE_A("A8460TGQE1FL7", "AFTLE", 1551036),
        FTVE_DC("AN630UQPG2CA4", "AFTDCT31", 861),
        CORVO("A2JKHJ0PX4J3L3", "AFTR", 858),
        FTVE_IN_B("A3MTL1JKF2IXY3", "AFTBU001", 5074398),
        FTVE_IN_P("A2FDUYD6UQ1BQ", "AFTPR001", 5348806),
        FTVE_IN_P_G("A36URTS2ZYZ2VH", "AFTGRO001", 5348807),
        FTVE_IN_P_A("A1LC8PD6F18B9D", "AFTAME001", 5348808),
        FTVE_IN_DA("A100D3AIQH6D4W", "AFTMV00", 7489204),
        FTVE_IN_R("A2NYIDFQSJW39B", "AFTTIFF55", 5077307),
        FTV_STICK_SH("A31DTMEEVDDOIV", "AFTSS", 5077308),
        FTV_STICK_SHP("A265XOI9586NML", "AFTSSS", 5077309),
        FTVE_JP("AQRMMA6JEEZF", "AFTMON001", 5566172),
        FTVE_JP_H("A2JVGI9LPO2C46", "AFTMON002", 5145450),
        GAZL("A1VGB7MHSIEYFK", "AFTGAZL", 6567418),
        FTVE_IN_MNG("A3OR42JVG52D5C", "AFTMAN001",5145452),
        KR("A3EVMLQTU6WL1W", "AFTKA", 5208958),
        MTR("A1Q6UGEXJZWJQ0", "AFTKM", 8209418),
        KRT("A1WZKXFLI43K86", "AFTKRT", 8275610),
        KN_FF("A8MCGN45KMHDH", "AFTTIFF43", 6270204),
        KN_NF("A33S43L213VSHQ", "AFTTI43", 6270202),
        CYE_NA("AXLL9HLUCP9OP", "AFTKA002", 5517626),
        CYE_EU("A2AFH666ZTTTE8", "AFTKAUK002", 5517380),
        FLR("ADOUDFQX2QVX0", "AFTKADE001", 5568214),
        KN_EU("A3D5JL73E6MKZ1", "AFTKAUK001", 5517526);

        /**
         * Returned by getDeviceId.
         */
        private final String deviceId;
        /**
         * Used only to match Build.MODEL in getDeviceTypeForModel; no getter exposes it.
         */
        private final String deviceModel;
        private final int id;

        DeviceType(String deviceId, String deviceModel, int id) {
            this.deviceId = deviceId;
            this.deviceModel = deviceModel;
            this.id = id;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getId() {
            return id;
        }

        /**
         * Scans constants in declaration order with an exact, case-sensitive equals on the model,
         * so "AFTN" gives NEEDLE. A null or unrecognized model matches nothing, is logged as an
         * error and yields BUELLER, so the result is never null.
         */
        static DeviceType getDeviceTypeForModel(String model) {
            for (DeviceType deviceType : DeviceType.values()) {
                if (deviceType.deviceModel.equals(model)) {
                    return deviceType;
                }
            }

            Log.e(TAG, "Failed to determine a device type, unrecognized device model: " + model + ". Assuming BUELLER.");
            return BUELLER;
        }
    }
}
