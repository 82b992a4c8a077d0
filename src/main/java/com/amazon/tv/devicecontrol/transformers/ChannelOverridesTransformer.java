/*
 * Turns channel DTOs into ChannelOverride records that carry only the channel number and channel
 * URI. The private constructor keeps the class a static utility.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.v2.ChannelOverride;
import com.amazon.tv.devicecontrol.commons.Dtos.Channel;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.List;

public class ChannelOverridesTransformer
{

    private ChannelOverridesTransformer()
    {
    }

    public static List<ChannelOverride> transform(List<Channel> channels)
    {
        return ListUtils.transform(channels, new ListUtils.ElementMapper<Channel, ChannelOverride>()
        {
            @Override
            public ChannelOverride apply(Channel input)
            {
                // Other Channel fields are dropped, and a fresh builder is used for each element,
                // so the outputs share no builder state.
                return new ChannelOverride.Builder()
                        .withChannelNumber(input.getNumber())
                        .withChannelUri(input.getChannelUri())
                        .build();
            }
        });
    }
}
