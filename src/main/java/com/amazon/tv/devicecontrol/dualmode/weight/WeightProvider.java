package com.amazon.tv.devicecontrol.dualmode.weight;

import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.provider.device.FixupFlowDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.FtvePowerDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.FtveStbDeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.HdcpDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.HdmiDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.HpdDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.HpdDeviceProviderOnlyOff;
import com.amazon.tv.devicecontrol.dualmode.provider.device.InternalDeviceOtaStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.InternalDeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.PhysicalInputDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.ScreenToDeviceRepeaterProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.SinkDeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.impl.CecDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.device.impl.ShadowedDeviceProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.HdmiAdvancedScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.HdmiScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.InternalScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.DeviceBackPropagatorOnProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.DeviceBackPropagatorProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.EasyProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.HdcpRepeaterScreenProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.HdcpScreenProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.HpdScreenProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.IntegralHdmiProviderV2;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.LastCecMessageScreenProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.PollProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.QueryPowerHdcpProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.QueryPowerProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.SimpleCecScreenProvider80;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.SimpleCecScreenProvider82;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.SimpleCecScreenProvider86;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.VectorProvider;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Attributes a weight to each provider, so the providers themselves do not have to care about the
 * weight that they should supply.
 */
public class WeightProvider implements IWeightProvider {
    private static final String TAG = "WeightProvider";

    /*
     * Weight of providers that win conflicts against all other predefined weights.
     */
    private static final int ABSOLUTE_WEIGHT = 1000;
    /*
     * Weight of high priority providers.
     */
    private static final int ULTRA_HIGH_WEIGHT = 20;
    /*
     * Weight of high priority providers, below ULTRA_HIGH_WEIGHT.
     */
    private static final int XL_HIGH_WEIGHT = 10;
    /*
     * Weight of medium-high priority providers.
     */
    private static final int HIGH_WEIGHT = 5;
    /*
     * Weight of standard priority providers.
     */
    private static final int STANDARD_WEIGHT = 2;
    /*
     * Weight of low priority providers; also the weight of providers without an entry.
     */
    private static final int LOW_WEIGHT = 1;

    /*
     * Weight of providers that carry no weight in conflicts.
     */
    private static final int NO_WEIGHT = 0;

    /*
     * This static map stores the weight value for each defined provider.
     * It is populated in the static initialization block.
     */
    private static Map<String, Integer> weightMap = new HashMap<String, Integer>();

    static {
        // WARNING: Current code assumes that no name conflict arises in the extract name operations.
        // Please check that when adding new weights.

        // Screen Providers
        weightMap.put(AnnotationUtils.extractName(IntegralHdmiProviderV2.class), HIGH_WEIGHT);
        // Keys are whatever AnnotationUtils.extractName returns. Two classes yielding the same
        // name share one entry, and the later put wins. Three providers get ABSOLUTE_WEIGHT
        // (1000), fifty times ULTRA_HIGH_WEIGHT (20).
        weightMap.put(AnnotationUtils.extractName(HdmiScreenStateProvider.class), ABSOLUTE_WEIGHT);
        weightMap.put(
                AnnotationUtils.extractName(HdmiAdvancedScreenStateProvider.class), HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(PollProvider.class), XL_HIGH_WEIGHT);
        // NO_WEIGHT is an explicit 0 and differs from a missing entry, which getWeight reports as
        // LOW_WEIGHT (1).
        weightMap.put(AnnotationUtils.extractName(VectorProvider.class), NO_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(InternalScreenStateProvider.class),
                ULTRA_HIGH_WEIGHT);

        weightMap.put(AnnotationUtils.extractName(HpdScreenProvider.class), LOW_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(EasyProvider.class), NO_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(HdcpScreenProvider.class), NO_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(HdcpRepeaterScreenProvider.class),
                ABSOLUTE_WEIGHT);
        weightMap.put(
                AnnotationUtils.extractName(SimpleCecScreenProvider82.class), NO_WEIGHT);
        weightMap.put(
                AnnotationUtils.extractName(SimpleCecScreenProvider80.class), NO_WEIGHT);
        weightMap.put(
                AnnotationUtils.extractName(SimpleCecScreenProvider86.class), NO_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(LastCecMessageScreenProvider.class),
                XL_HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(QueryPowerHdcpProvider.class), NO_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(QueryPowerProvider.class), NO_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(DeviceBackPropagatorProvider.class),
                ABSOLUTE_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(DeviceBackPropagatorOnProvider.class),
                STANDARD_WEIGHT);

        // Device Providers
        weightMap.put(AnnotationUtils.extractName(HdmiDeviceProvider.class), NO_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(CecDeviceProvider.class), XL_HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(InternalDeviceStateProvider.class),
                STANDARD_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(InternalDeviceOtaStateProvider.class),
                ULTRA_HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(FixupFlowDeviceProvider.class),
                ULTRA_HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(HpdDeviceProvider.class), HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(HpdDeviceProviderOnlyOff.class), NO_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(HdcpDeviceProvider.class), HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(SinkDeviceStateProvider.class), HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(ScreenToDeviceRepeaterProvider.class),
                HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(ShadowedDeviceProvider.class), HIGH_WEIGHT);

        weightMap.put(AnnotationUtils.extractName(FtvePowerDeviceProvider.class),
                ULTRA_HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(PhysicalInputDeviceProvider.class),
                ULTRA_HIGH_WEIGHT);
        weightMap.put(AnnotationUtils.extractName(FtveStbDeviceStateProvider.class),
                ULTRA_HIGH_WEIGHT);
    }

    /*
     * Certain providers might have to be shadowed or have their weight changed instead of keeping
     * the value defined in this class; adjustProviderWeight allows client code and provider
     * factories to change the weights at runtime.
     */

    @Override
    public int getWeight(String providerName) {
        // Only names with no entry fall back to LOW_WEIGHT; a name mapped to NO_WEIGHT returns 0.
        // Lookup is exact, so a name that differs from extractName's output gets the default.
        return weightMap.get(providerName) == null ? LOW_WEIGHT : weightMap.get(providerName);
    }

    /**
     * Method to adjust the weight of the provider.
     * @param providerName name of the provider
     * @param adjustedWeight Adjusted weight of the provider
     */
    public static void adjustProviderWeight(String providerName, int adjustedWeight) {
        // Calling this static method first triggers the static initializer, so the table is always
        // filled before an override and never overwrites it.
        Logger.i(TAG, "Adjusting weight for provider: " + providerName + " with weight: " +
            adjustedWeight);
        // The map is static, so the new weight applies to every WeightProvider instance for the
        // rest of the process. It replaces the table value, and a name not in the table is added.
        weightMap.put(providerName, adjustedWeight);
    }
}
