package com.amazon.tv.devicecontrol.csmintegration.channel;

/**
 * Transforms the channel number to the same number.
 */
public class IdentityChannelNumberTransformer implements ChannelNumberTransformer {

    @Override
    public String transform(ChannelChangeRequestContext context) {
        // The associated activity is ignored, and the requested string is returned unchanged.
        return context.getRequestedChannelNumber();
    }

}
