/*
 * Maps protocol descriptions of a device configuration to user-data Protocol objects, one per
 * element in the same order, by delegating each to CloudProtocolFactory.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.v2.Protocol;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.ProtocolDsc;
import com.amazon.tv.devicecontrol.userdata.CloudProtocolFactory;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.ListUtils.ElementMapper;

import java.util.List;

public class ProtocolTransformer
{
    /**
     * Only the static method is used; the class is never instantiated.
     */
    private ProtocolTransformer()
    {
    }

    /**
     * Each protocol description becomes a cloud Protocol through CloudProtocolFactory.
     */
    public static List<Protocol> transform(List<ProtocolDsc> input)
    {
        return ListUtils.transform(input, new ElementMapper<ProtocolDsc, Protocol>()
        {
            @Override
            public Protocol apply(ProtocolDsc input)
            {
                // All knowledge of protocol kinds lives in CloudProtocolFactory; this class only
                // walks the list.
                return CloudProtocolFactory.createCloudProtocol(input);
            }
        });
    }
}
