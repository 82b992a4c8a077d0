package com.amazon.tv.devicecontrol.csmintegration.channel;

import com.amazon.tv.devicecontrol.commons.Definitions;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * Performs regional-dependent channel number transformation.
 */
public interface ChannelNumberTransformer {

    /**
     * Transforms the channel number based on the implementation specific rules
     *
     * @param context additional information required to perform the transformation
     * @return transformed channel number
     */
    String transform(ChannelChangeRequestContext context);

    /**
     * Context that needs to be passed into the ChannelNumberTransformer.
     * Sufficient to transform a channel number
     */
    @Getter
    @Builder
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    class ChannelChangeRequestContext {
        /**
         * Raw string as requested. It may be null or non-numeric, and each implementation decides
         * how such values are passed through.
         */
        private final String requestedChannelNumber;
        /**
         * Selects the regional rule in implementations that depend on the activity.
         */
        private final Definitions.ActivityType associatedActivity;
    }
}
