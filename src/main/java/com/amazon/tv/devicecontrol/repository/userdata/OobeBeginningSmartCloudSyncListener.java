/*
 * Clears entries from the SYNC_STATE_SMART_CLOUD collection when feed events announce the start of
 * a setup flow. The lower-case "oobe_beginning" key triggers one update with a null key, aimed at
 * the whole collection. The typed beginning keys are each mapped to one or more device types. For
 * each type, the configured devices are read from the device manager, mapped to discovery
 * endpoints, and hashed into endpoint keys. The entry for each key is then overwritten with
 * EMPTY_DATA. The instance registers itself on both buses in its constructor, so it can receive
 * events from the moment it is built.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.util.AlexaEndpointHashingHelper;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OobeBeginningSmartCloudSyncListener {
    private static final String TAG = "OobeBeginningSmartCloudSyncListener";
    private static final String EMPTY_DATA = "";

    private final DataStoreRepository dataStoreRepository;
    private final DeviceManager deviceManager;
    private final AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper;

    public OobeBeginningSmartCloudSyncListener(final IBus feedBus,
                                               final IBus eventBus,
                                               final DataStoreRepository dataStoreRepository,
                                               final DeviceManager deviceManager,
                                               final AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper) {
        // Both buses dispatch FeedEvent objects to the @Subscribe handler below, so the same
        // handler serves either source.
        eventBus.register(this);
        feedBus.register(this);

        this.dataStoreRepository = dataStoreRepository;
        this.deviceManager = deviceManager;
        this.alexaDiscoveryEndpointMapper = alexaDiscoveryEndpointMapper;
    }

    @Subscribe
    public final void onMessageEvent(FeedEvent feedEvent) {
        // Only this exact lower-case key takes the full reset; every other key is tried against
        // the upper-case typed keys.
        if ("oobe_beginning".equals(feedEvent.getKey())) {
            onOobeBeginning();
        } else {
            final Definitions.DeviceType[] deviceTypes = getOobeDeviceTypes(feedEvent.getKey());

            // Null means the key is not a typed beginning key, so unrelated feed events do
            // nothing. For example, "OOBE_AVR_SB_BEGINNING" yields [AVR, SOUNDBAR], so two
            // separate per-type clears run in that order.
            if (deviceTypes != null) {
                Logger.i(TAG, "onOobeForDeviceTypesBeginning, device types: " + Arrays.toString(deviceTypes));
                for (Definitions.DeviceType deviceType : deviceTypes) {
                    onOobeForDeviceTypesBeginning(deviceType);
                }
            }
        }
    }

    /**
     * Builds a new array on each call, and returns null rather than an empty array for unknown
     * keys. A String switch compares with equals, so matching is case-sensitive.
     */
    Definitions.DeviceType[] getOobeDeviceTypes(final String eventKey) {
        switch (eventKey) {
            case "OOBE_CABLE_BEGINNING":
                return new Definitions.DeviceType[] { Definitions.DeviceType.STB };
            case "OOBE_TV_BEGINNING":
                return new Definitions.DeviceType[] { Definitions.DeviceType.TV };
            case "OOBE_TV_AVR_SB_BEGINNING":
                return new Definitions.DeviceType[] { Definitions.DeviceType.TV, Definitions.DeviceType.AVR, Definitions.DeviceType.SOUNDBAR };
            case "OOBE_AVR_SB_BEGINNING":
                return new Definitions.DeviceType[] { Definitions.DeviceType.AVR, Definitions.DeviceType.SOUNDBAR };
            default:
                return null;
        }
    }

    /**
     * Each device of the given type contributes its endpoint keys through getEndpointKeys, and
     * each key gets its own update. With no configured devices of that type, nothing is written
     * and only the log line below is produced.
     */
    private void onOobeForDeviceTypesBeginning(final Definitions.DeviceType deviceType) {
        final List<Device> configuredDevices = deviceManager.getDeviceByType(deviceType);
        final List<String> endpointKeys = getEndpointKeys(configuredDevices);
        for (final String endpointKey : endpointKeys) {
            Logger.i(TAG, "onOobeForDeviceTypesBeginning clear endpoint: " + endpointKey);
            // we clear corresponding endpoint IDs from SYNC_STATE_SMART_CLOUD collection
            dataStoreRepository.update(
                    "SYNC_STATE_SMART_CLOUD",
                    EMPTY_DATA,
                    endpointKey
            );
        }

        if (endpointKeys.isEmpty()) {
            Logger.i(TAG, "onOobeForDeviceTypesBeginning no endpoints configured");
        }
    }

    /**
     * Overridable, unlike the private per-type path. It never consults the device manager, so it
     * does not depend on which devices are configured.
     */
    protected void onOobeBeginning() {
        Logger.i(TAG, "onOobeBeginning");
        // we clear all endpoint IDs from SYNC_STATE_SMART_CLOUD collection
        dataStoreRepository.update(
                "SYNC_STATE_SMART_CLOUD",
                EMPTY_DATA,
                null
        );
    }

    /**
     * The mapper turns the devices into endpoint objects, then each endpoint ID is replaced by the
     * key from the endpoint hashing helper. The keys come out in the mapper's endpoint order.
     */
    private List<String> getEndpointKeys(
            final List<Device> devices) {
        return ListUtils.toList(alexaDiscoveryEndpointMapper.toDeviceEndpointsFor(devices),
                new ListUtils.Select<AlexaDiscoveryResponseEventPayload.Endpoint, String>() {
                    @Override
                    public String select(AlexaDiscoveryResponseEventPayload.Endpoint endpoint) {
                        return AlexaEndpointHashingHelper.getEndpointKey(endpoint.getEndpointId());
                    }
                });
    }

}
