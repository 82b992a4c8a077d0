/*
 * Reports a TV power state by comparing an HDMI topology snapshot saved when an OOBE-beginning
 * feed event arrives with a snapshot read live on each fresh-state request. onMessageImpl stores
 * the self address, the EDID identity fields and the complex-topology flag in PreferencesStorage.
 * getFreshState rebuilds that baseline from preferences, reads a new snapshot from HdmiCecApi, and
 * may put a TV power confidence before returning getCurrentState. The saved baseline is the only
 * state shared between the two paths, so no TV state is put until preferences hold a snapshot with
 * a complex topology.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.cecagent.EdidDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressUtils;

import java.util.Map;

import lombok.Data;
import lombok.ToString;

/**
 * The Feed value is the same key that onMessageImpl tests, so the two must be changed together.
 */
@TimeFunction(function = ConstantTimeFunction.class)
@CacheState(false)
@Name(name = "REPEATER_TO_SYNC_DEVICE")
@Feed(value = "oobe_beginning")
@Debounce(debounceRateMillis = 0L, enable = false)
public class SinkDeviceStateProvider extends DeviceStateProvider {

    private static final String TAG = "SinkDeviceStateProvider";

    // Confidence reported for the TV power state.
    static final double MAX_CONF = 0.9;

    /**
     * Supplies the live EDID, self address and active source used for the new snapshot and for
     * logging.
     */
    private HdmiCecApi hdmiApi;
    /**
     * Holds the baseline snapshot between the OOBE event and later state requests.
     */
    private PreferencesStorage preferencesStorage;

    public SinkDeviceStateProvider(HdmiCecApi hdmiApi, PreferencesStorage preferencesStorage) {
        super();
        this.hdmiApi = hdmiApi;
        this.preferencesStorage = preferencesStorage;
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        // Other feed keys are ignored, and each repeat of this event overwrites the earlier
        // baseline with the current topology.
        if ("oobe_beginning".equals(event.getKey())) {
            Logger.i(TAG, "OOBE beginning flow event. Saving current topology state.");
            saveDevicePhysicalAddressToPrefs();
        }
    }

    @Override
    protected Map<Definitions.DeviceType, ConfDeviceState> getFreshState() {

        // The TV state is put before the map is read, so any report made here is already in the
        // returned map.
        checkAndReportTvState();

        // Return the current state
        return getCurrentState();
    }

    @Override
    protected void initImpl(StateProviderDto dto) {
        // Nothing to do
    }

    @Override
    protected void reInitImpl() {
        // Nothing to do
    }

    //
    // Private methods
    //

    private TopologyState getTopologyState() {
        // The EDID is fetched twice, once for logging and once here, and an InvalidEdidException
        // from either fetch is caught below, so callers get null instead of an exception.
        try {
            logEdidInfo();
            EdidDeviceInfo edidDeviceInfo = hdmiApi.getEdidDeviceInfo();
            return new TopologyState(hdmiApi.getSelfAddress(),
                edidDeviceInfo.getManufacturerId(), edidDeviceInfo.getYearOfManufacture(),
                edidDeviceInfo.getWeekOfManufacture(), edidDeviceInfo.getSerial(),
                DependencyInitializer.current().getSelfAddressTracker().isComplexTopology());
        } catch (InvalidEdidException e) {
            Logger.i(TAG, "Invalid Edid exception. Error getting topology state. " + e.getMessage());
            return null;
        }
    }

    /**
     * Throws rather than catching, so a bad EDID stops logging and getTopologyState's catch turns
     * it into a null snapshot.
     */
    private void logEdidInfo() throws InvalidEdidException {
        EdidDeviceInfo edidDeviceInfo = hdmiApi.getEdidDeviceInfo();
        Logger.v(TAG, "device info manufacturer id: " + edidDeviceInfo.getManufacturerId());
        Logger.v(TAG, "device info year of manufacture: " + edidDeviceInfo.getYearOfManufacture());
        Logger.v(TAG, "device info week of manufacture: " + edidDeviceInfo.getWeekOfManufacture());
        Logger.v(TAG, "device info product name: " + edidDeviceInfo.getProductName());
        Logger.v(TAG, "device info model: " + edidDeviceInfo.getModel());
        Logger.v(TAG, "device info serial: " + edidDeviceInfo.getSerial());
        Logger.v(TAG, "self address: " + hdmiApi.getSelfAddress());
        Logger.v(TAG, "active source: " + hdmiApi.getActiveSource());
    }

    private void checkAndReportTvState() {
        // Null when no physical address was ever saved, which means the OOBE event has not yet
        // produced a baseline.
        TopologyState initialState = getTopologyStateFromPrefs();
        // A missing or simple-topology baseline returns without calling putState, leaving whatever
        // TV state was put earlier.
        if (initialState != null && initialState.isComplexTopology()) {
            TopologyState newState = getTopologyState();

            if (newState == null) {
                Logger.w(TAG, "Couldn't get new topology state. Doing nothing.");
                return;
            }

            Logger.i(TAG, "Latest topology state: " + newState);
            // Example: the baseline was complex, the new read is not, PhysicalAddressUtils accepts
            // the address change, and the manufacturer, year, week and serial all match, so TV
            // power goes in with confidence 1.0 - 0.9, about 0.1.
            if (initialState.isSinkedDeviceOff(newState)) {
                Logger.i(TAG,
                    "Sink device is turned off and repeater will become sink device. Sending screen state OFF...");

                putState(Definitions.DeviceType.TV, new ConfDeviceState().setPower(new StateValueConf(1.0 - MAX_CONF)));
            } else {
                Logger.i(TAG, "Sink device is not off.");
                // Report probable ON state
                putState(Definitions.DeviceType.TV, new ConfDeviceState().setPower(new StateValueConf(MAX_CONF)));
            }
        } else {
            Logger.i(TAG, "Initial topology state not found in prefs or we are running in simple topology.");
        }
    }

    /**
     * Preferences change only when the live snapshot is readable, so a null snapshot leaves any
     * earlier baseline untouched.
     */
    private void saveDevicePhysicalAddressToPrefs() {
        TopologyState initialState = getTopologyState();
        if (initialState != null) {
            HdmiDeviceInfo.PhysicalAddress selfAddress = initialState.getSelfAddress();
            // The segments are copied one by one into the discovery-contract address type, and
            // getTopologyStateFromPrefs converts them back in the same order.
            preferencesStorage.savePhysicalAddress(new DiscoveryContract.PhysicalAddress(
                selfAddress.segmentA, selfAddress.segmentB, selfAddress.segmentC, selfAddress.segmentD));
            preferencesStorage.saveComplexTopology(initialState.isComplexTopology());
            preferencesStorage.saveDeviceManufacturerId(initialState.getEdidManufacturerId());
            preferencesStorage.saveYearOfManufacture(initialState.getYearOfManufacture());
            preferencesStorage.saveWeekOfManufacture(initialState.getWeekOfManufacture());
            preferencesStorage.saveDeviceSerialNumber(initialState.getEdidSerial());
        } else {
            Logger.w(TAG, "Couldn't get topology state.");
        }
    }

    private TopologyState getTopologyStateFromPrefs() {
        DiscoveryContract.PhysicalAddress physicalAddress = preferencesStorage.getPhysicalAddress();
        // The physical address alone decides whether a baseline exists, and the other fields are
        // read as stored without checks.
        if (physicalAddress == null) {
            return null;
        }

        return new TopologyState(new HdmiDeviceInfo.PhysicalAddress(
            physicalAddress.getSegmentA(), physicalAddress.getSegmentB(),
            physicalAddress.getSegmentC(), physicalAddress.getSegmentD()),
            preferencesStorage.getDeviceManufacturerId(),
            preferencesStorage.getYearOfManufacture(),
            preferencesStorage.getWeekOfManufacture(),
            preferencesStorage.getDeviceSerialNumber(),
            preferencesStorage.isComplexTopology()
        );
    }

    /**
     * Lombok's Data adds getters, setters, equals and hashCode, and ToString supplies the text
     * logged for the latest state. The class is non-static, so each instance belongs to the
     * enclosing provider.
     */
    @Data
    @ToString
    class TopologyState {
        private HdmiDeviceInfo.PhysicalAddress selfAddress;
        private String edidManufacturerId;
        private int yearOfManufacture;
        private int weekOfManufacture;
        private int edidSerial;
        private boolean complexTopology;

        public TopologyState() {
        }

        public TopologyState(HdmiDeviceInfo.PhysicalAddress selfAddress, String edidManufacturerId, int yearOfManufacture,
                             int weekOfManufacture, int edidSerial, boolean complexTopology) {
            this.selfAddress = selfAddress;
            this.edidManufacturerId = edidManufacturerId;
            this.yearOfManufacture = yearOfManufacture;
            this.weekOfManufacture = weekOfManufacture;
            this.edidSerial = edidSerial;
            this.complexTopology = complexTopology;
        }

        /**
         * True only when this snapshot is complex, the newest is not, the address change passes
         * PhysicalAddressUtils, and all four EDID identity fields match. A different display
         * attached in the meantime therefore never counts as the sink turning off.
         */
        public boolean isSinkedDeviceOff(TopologyState newestState) {
            return isComplexTopology() && !newestState.isComplexTopology()
                && PhysicalAddressUtils.isSyncDeviceTurnedOff(selfAddress, newestState.selfAddress)
                && getEdidManufacturerId().equals(newestState.getEdidManufacturerId())
                && getYearOfManufacture() == newestState.getYearOfManufacture()
                && getWeekOfManufacture() == newestState.getWeekOfManufacture()
                && getEdidSerial() == newestState.getEdidSerial();
        }
    }
}
