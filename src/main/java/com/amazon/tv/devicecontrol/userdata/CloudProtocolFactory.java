/*
 * Converts a ProtocolDsc into a cloud Protocol. It copies the shared fields, then lets each
 * matching ProtocolType set the type ordinal and its own fields.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.p11.spy.userdata.v2.Protocol;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.ProtocolDsc;

import java.util.Objects;

/**
 * Translates device configuration protocol descriptions into cloud Protocol objects.
 */
public class CloudProtocolFactory {

    private CloudProtocolFactory() {}

    /**
     * Creates a cloud Protocol from a device config protocol desc.
     */
    public static Protocol createCloudProtocol(ProtocolDsc protocolDsc) {
        final Protocol protocol = new Protocol();

        // A null id stays null instead of becoming the text "null".
        protocol.setId(Objects.toString(protocolDsc.getId(), null));
        protocol.setName(protocolDsc.getName());
        protocol.setPriority(protocolDsc.getPriority());
        protocol.setSubmitSeparation(toLong(protocolDsc.getSubmitSeparation()));
        protocol.setCommandLimit(protocolDsc.getCommandLimit());

        // Every matching type is applied in enum order. If several match, the last one sets the
        // type.
        for (ProtocolType protocolType : ProtocolType.values()) {
            if (protocolType.appliesTo(protocolDsc)) {
                // The ordinal is sent, so reordering that enum changes the stored value.
                protocol.setType(protocolType.getDcsType().ordinal());
                protocolType.populateCustomFields(protocol, protocolDsc);
            }
        }
        return protocol;
    }
    
    private static Long toLong(Integer integer) {
        // A null value stays null; 250 becomes 250L.
        return integer == null ? null : Long.valueOf(integer);
    }
}
