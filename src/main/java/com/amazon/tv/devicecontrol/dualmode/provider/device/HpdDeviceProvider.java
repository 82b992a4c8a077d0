/*
 * Turns the HDMI hot-plug signal, the HDCP version and this device's own physical address into a
 * power-confidence report for the TV or the AVR, whichever sits directly above this device. Plug
 * events update hpdFlag and then process() sends the report. Init and reInit read HDCP first, so a
 * live link counts as plugged. OOBE feed events drive a small monitoring state: an expected
 * power-off arms it, and a matching power-off confirmation moves all weight to
 * HpdDeviceProviderOnlyOff. That choice is stored in preferences and restored on the next
 * initialization.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.state.BoolState;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.dualmode.weight.WeightProvider;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Iterator;

/**
 * Provides power state of AVR and TV through HPD signal and
 * HDCP information from {@link com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi}.
 *
 * Power state is not definitive: a plugged HPD reports high confidence of power-on,
 * an unplugged HPD reports low confidence.
 */
@CacheState(true)
@Feed({"android.intent.action.HDMI_PLUGGED", "oobe_expectation", "OOBE_END", "oobe_beginning", "OOBE"})
@Name(name = "HPD_DEVICE")
@TimeFunction(function = ConstantTimeFunction.class)
@Debounce(debounceRateMillis = 0, enable = false)
public class HpdDeviceProvider extends DeviceStateProvider {
    private static final String TAG = "HpdDeviceProvider";

    public HpdDeviceProvider(HdmiCecApi hdmiCecApi, PreferencesStorage preferencesStorage) {
        super();
        this.hdmiCecApi = hdmiCecApi;
        this.preferencesStorage = preferencesStorage;
    }

    // Confidence reported for power-on while plugged; unplugged reports 1 - MAX_CONF, about 0.1.
    public static final double MAX_CONF = 0.90;

    private static final String DEVICE_STATE = "DEVICE_STATE";
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String POWER_KEY = "power";

    // Weights passed to adjustWeights: STANDARD_WEIGHT keeps this provider active and the only-off
    // provider at zero, and NO_WEIGHT swaps them.
    private static final int STANDARD_WEIGHT = 5;
    private static final int NO_WEIGHT = 0;

    // True while HPD is plugged or after a nonzero HDCP version was read; process() maps it to a
    // confidence.
    private boolean hpdFlag;
    // Armed by a matching power-off expectation and cleared by oobe_beginning or cancelMonitoring.
    // Only while it is armed can an OOBE power-off confirmation drop this provider's weight.
    private boolean monitoringStarted;

    private HdmiCecApi hdmiCecApi;
    private PreferencesStorage preferencesStorage;

    @Override
    public void initImpl(StateProviderDto dto) {
        initialization();

    }

    // Reads the address and HDCP before process(), so the first report reflects the current link.
    // A stored weight of 0 or more reapplies the last choice made by adjustWeights; a negative
    // value leaves the weights as they are.
    private void initialization() {
        fetchSelfAddress();
        initHdmiStatus();
        process();
        if (preferencesStorage != null) {
            int weight = preferencesStorage.getHpdDeviceWeight();
            if (weight >= 0) {
                adjustWeights(weight);
            }
        }
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        if ("oobe_expectation".equals(event.getKey())) {
            Logger.i(TAG, "CORRECTION expectation: " + event.toString());
            // Arms monitoring only when the expectation holds a power_off value and its first key
            // names the device at this position: the TV at position 1, the AVR at position 2.
            if (extractOobeFeed(event) && eventSuitsTopology(event, getSyncDevicePosition())) {
                startMonitoring();
            }
        } else if ("oobe_beginning".equals(event.getKey())) {
            // A new OOBE run restores this provider to the standard weight and disarms monitoring.
            adjustWeights(STANDARD_WEIGHT);
            monitoringStarted = false;
        } else if ("OOBE".equals(event.getKey())) {
            // Position 2 expects the AVR; every other position, including 0 and -1, checks the TV.
            Definitions.DeviceType deviceType = getSyncDevicePosition() == 2 ? Definitions.DeviceType.AVR
                    : Definitions.DeviceType.TV;
            // An OOBE report that this device is powered off, arriving while monitoring is armed,
            // makes cancelMonitoring(false) move the weight to the only-off provider.
            if (isConfirmationEvent(event, deviceType, false)) {
            cancelMonitoring(false);
            }
        } else {
            // Every other key, including HDMI_PLUGGED, goes to processMessage.
            processMessage(event);
        }
    }

    @Override
    protected void reInitImpl() {
        initialization();
    }


    private void processMessage(FeedEvent event) {
        log("received event : " + (event == null ? "null" : event.getKey() + " json: " + event.toString()));
        if (event == null) {
            return;
        }
        if ("android.intent.action.HDMI_PLUGGED".equals(event.getKey())) {

            // A null state key returns early, leaving hpdFlag and the reports unchanged.
            Boolean newHpdFlag = event.getStateKey();

            if (newHpdFlag == null) {
                return;
            }

            // On a rising edge, from unplugged to plugged, the self address is re-read before
            // process() classifies the topology.
            if (newHpdFlag && newHpdFlag != hpdFlag) {
                logVerbose("newHpdFlag && newHpdFlag != hpdPlugged");
                fetchSelfAddress();
            } else {
                logVerbose("newHpdFlag && newHpdFlag == hpdPlugged");
            }

            hpdFlag = newHpdFlag;

            // An unplug while monitoring is armed disarms it without changing the weights.
            if (!hpdFlag) {
                cancelMonitoring(true);
            }

            process();
        }
    }


    // Any nonzero HDCP version sets hpdFlag; a zero version leaves the flag as it was instead of
    // clearing it.
    private void refreshHdcp() {
        int hdcp = hdmiCecApi.getCurrentHdcpVersion();
        if (hdcp != 0) {
            hpdFlag = true;
        }
        log("hdcp stored state: " + hdcp);
    }

    private HdmiDeviceInfo.PhysicalAddress fetchSelfAddress() {
        return getSelfAddressTracker().getSelfAddress();
    }

    private void initHdmiStatus() {
        refreshHdcp();
    }

    private int getSyncDevicePosition() {
        HdmiDeviceInfo.PhysicalAddress selfAddress = fetchSelfAddress();
        if (selfAddress == null) {
            log("physical address not valid selfAddress == null");
            return 0;
        }

        // Directly connected to the TV
        if (selfAddress.segmentA > 0 && selfAddress.segmentB + selfAddress.segmentC + selfAddress.segmentD == 0) {
            return 1;
        }

        // Connected to the TV through an AVR
        if (selfAddress.segmentA > 0 && selfAddress.segmentB > 0 && selfAddress.segmentC + selfAddress.segmentD == 0) {
            return 2;
        }
        return -1;
    }


    private void startMonitoring() {
        if (!monitoringStarted) {
            monitoringStarted = true;
            Logger.i(TAG, "CORRECTION - receiving off expectation from OOBE");
        } else {
            Logger.i(TAG, "CORRECTION - monitoring already started");
        }
    }

    private void cancelMonitoring(boolean fromHdmiSignal) {
        if (monitoringStarted) {
            Logger.i(TAG, "CORRECTION - receiving cancel monitoring with value: fromHdmiSignal = "
                    + fromHdmiSignal);
            // Only the OOBE confirmation path sets NO_WEIGHT; the HPD-driven cancel leaves the
            // weights as they are.
            if (!fromHdmiSignal) {
                Logger.i(TAG, "CORRECTION - updating weight");
                adjustWeights(NO_WEIGHT);
            }
            monitoringStarted = false;
        } else {
            Logger.i(TAG, "CORRECTION - monitoring not in progress");
        }
    }

    private void process() {
        int syncDevicePosition = getSyncDevicePosition();
        log("sink device position: " + syncDevicePosition);
        // On a special-handling sink with a path depth below 2, the position is forced to 0, so
        // both devices get a no-argument power value instead of a confidence.
        if (getSelfAddressTracker().isSpecialHandlingSinkDevice()
                && getSelfAddressTracker().getCurrentPathDepth() < 2) {
            syncDevicePosition = 0;
            Logger.i(TAG,
                    "Updating sink device position due to PA change - sink device position: " + syncDevicePosition);
        }
        // Plugged gives 0.90 and unplugged gives 1 - 0.90, about 0.1, as the power confidence.
        final double conf = hpdFlag ? MAX_CONF : 1 - MAX_CONF;
        final ConfDeviceState state = new ConfDeviceState().setPower(new StateValueConf(conf));
        switch (syncDevicePosition) {
            // Position 0 reports no-argument power values for both TV and AVR; position -1 reports
            // nothing.
            case 0 :
                report(Definitions.DeviceType.TV, new ConfDeviceState().setPower(new StateValueConf()));
                report(Definitions.DeviceType.AVR, new ConfDeviceState().setPower(new StateValueConf()));
                break;
            case 1 : // TV
                report(Definitions.DeviceType.TV, state);
                break;
            case 2 : // AVR
                report(Definitions.DeviceType.AVR, state);
                break;
            default:
                log("sync position not supported");
        }
    }

    // Sets complementary weights. A weight of 5 gives this provider 5 and HPD_DEVICE_ONLY_OFF 0; a
    // weight of 0 gives this provider 0 and the only-off provider 5. The value is saved so that
    // initialization can restore it.
    private void adjustWeights(int weight) {
        WeightProvider.adjustProviderWeight(AnnotationUtils.extractName(HpdDeviceProvider.class), weight);
        WeightProvider.adjustProviderWeight(AnnotationUtils.extractName(HpdDeviceProviderOnlyOff.class),
                                            weight == NO_WEIGHT ? STANDARD_WEIGHT : NO_WEIGHT);
        preferencesStorage.saveHpdDeviceWeight(weight);
    }


    // Looks only at the event's first key; an event with no keys never matches.
    private boolean eventSuitsTopology(FeedEvent event, int syncDevicePosition) {
        Iterator<String> iterator = event.keys();
        if (iterator.hasNext()) {
            String deviceId = iterator.next();
            if (deviceId.equals(Definitions.DeviceType.TV.getDeviceLabel()) && syncDevicePosition == 1) {
                Logger.v(TAG, "CORRECTION - Tv - sink: 1");
                return true;
            } else if (deviceId.equals(Definitions.DeviceType.AVR.getDeviceLabel()) && syncDevicePosition == 2) {
                Logger.v(TAG, "CORRECTION - Avr - sink: 2");
                return true;
            } else {
                Logger.v(TAG, "CORRECTION - event does not suit topology");
                return false;
            }
        }
        Logger.i(TAG, "CORRECTION - could not find device in oobe expectation");
        return false;
    }

    // True only when the event is for deviceType and its power equals the expected value; a null
    // power never confirms.
    private boolean isConfirmationEvent(FeedEvent event, Definitions.DeviceType deviceType, boolean expectedOn) {
        if (deviceType == event.getDeviceType()) {
            final BoolState power = event.getPower();
            if (power != null && ((BoolState.TRUE.equals(power) && expectedOn)
                    || (BoolState.FALSE.equals(power) && !expectedOn))) {
                Logger.i(TAG, "CORRECTION - this oobe feed event is used to correct not working HPD");
                return true;
            }
        }
        return false;
    }

    // Searches the event map's values, not its keys, for power_off.
    private boolean extractOobeFeed(FeedEvent event) {
        logVerbose("event: " + event.toString());
        return event.getMap().containsValue("power_off");

    }
}
