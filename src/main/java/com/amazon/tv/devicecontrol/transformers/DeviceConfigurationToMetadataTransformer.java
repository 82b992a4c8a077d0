/*
 * Produces device metadata keyed by device id from device configurations. Most fields are copied
 * straight from the configuration, and fixed placeholders fill the fields that are not tracked.
 * The profile timestamp is looked up in DeviceStorage by cloud id. For devices that DeviceManager
 * resolves to an AlexaCapable instance, the first endpoint from EndpointTransformer supplies the
 * friendly name and endpoint id.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.v2.DeviceMetadata;
import com.amazon.tv.devicecontrol.capabilities.AlexaCapable;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Endpoint;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.MapUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeviceConfigurationToMetadataTransformer
{
    /**
     * Sentinel values written into the metadata fields this transformer does not fill: -1 for
     * numeric fields and "N/A" for text.
     */
    private static final int INT_CURRENTLY_UNSUPPORTED = -1;
    private static final long LONG_CURRENTLY_UNSUPPORTED = -1L;

    private static final String STRING_CURRENTLY_UNSUPPORTED = "N/A";

    private DeviceManager deviceManager;
    private DeviceStorage deviceStorage;
    private EndpointTransformer endpointTransformer;

    public DeviceConfigurationToMetadataTransformer(DeviceStorage deviceStorage, DeviceManager deviceManager,
            EndpointTransformer endpointTransformer)
    {
        this.deviceManager = deviceManager;
        this.deviceStorage = deviceStorage;
        this.endpointTransformer = endpointTransformer;
    }

    public Map<String, DeviceMetadata> transform(List<DeviceConfiguration> deviceConfigurations)
    {
        // Each configuration is converted first, then the list is keyed by the metadata id, which
        // getDeviceMetadata sets to the configuration id.
        return MapUtils.toMap(ListUtils.transform(deviceConfigurations, (DeviceConfiguration deviceConfiguration) ->
            getDeviceMetadata(deviceConfiguration)),
            DeviceMetadata::getId);
    }

    private DeviceMetadata getDeviceMetadata(DeviceConfiguration deviceConfiguration)
    {
        DeviceMetadata deviceMetadata = new DeviceMetadata();
        deviceMetadata.setId(deviceConfiguration.getId());
        deviceMetadata.setBrand(deviceConfiguration.getBrand());
        // The cast narrows the type id to int: an id of 3 stays 3, but a value beyond int range
        // would wrap.
        deviceMetadata.setType((int) deviceConfiguration.getType().getId());
        deviceMetadata.setCecVersion(deviceConfiguration.getCecVersion());
        deviceMetadata.setCecVendorId(deviceConfiguration.getCecBrandId());
        deviceMetadata.setIsUsingHdmiCec(deviceConfiguration.getIsUsingHdmiCec());
        deviceMetadata.setHdmiCecConnectionType(INT_CURRENTLY_UNSUPPORTED);
        deviceMetadata.setHdmiTimeBetweenAddressAndScan(LONG_CURRENTLY_UNSUPPORTED);
        // Objects.toString turns a null physical address into the text "null" rather than leaving
        // the field null.
        deviceMetadata.setHdmiPhysicalAddress(Objects.toString(deviceConfiguration.getPhysicalAddress()));
        deviceMetadata.setHdmiLogicalAddress(deviceConfiguration.getLogicalAddress());
        deviceMetadata.setHdmiCecSignature(deviceConfiguration.getCecOsd());
        deviceMetadata.setHdmiBrandSignature(STRING_CURRENTLY_UNSUPPORTED);
        deviceMetadata.setCreateTimestampInUtc(deviceConfiguration.getTimestampCreated());
        deviceMetadata.setUpdateTimestampInUtc(deviceConfiguration.getLastUpdated());

        // Devices without a cloud id get no profile update timestamp. Otherwise the stored default
        // profile for that cloud id supplies it.
        if (deviceConfiguration.getCloudId() != null)
        {
            deviceMetadata.setProfileUpdateTimestamp(deviceStorage.getDefault(deviceConfiguration.getCloudId()).getLastUpdated());
        }

        // A null result fails the instanceof check, so an unknown id leaves the friendly name and
        // endpoint id unset.
        Device device = deviceManager.getDeviceById(deviceConfiguration.getId());

        if (device instanceof AlexaCapable)
        {
            Endpoint alexaEndpoint = endpointTransformer.transform((AlexaCapable) device);
            deviceMetadata.setFriendlyName(alexaEndpoint.getFriendlyName());
            deviceMetadata.setChrEndpointId(alexaEndpoint.getEndpointId());
        }

        return deviceMetadata;
    }
}
