/*
 * Turns physical input changes into mode requests. Each change event stores the new input
 * function, posts ENABLE_DUCK_MODE on the feed bus when that input is HDMI, and then publishes.
 * The metadata derives the target mode from the stored input: HDMI asks for "echo" and anything
 * else asks for "tv", in either current mode. The stored input is the only state, shared between
 * the event handler and the metadata builder.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;

@AvailableInBucket({ Constants.Bucket.Known, Constants.Bucket.Unknown })
@CacheMetaData(false)
@Debounce(enable = false, debounceRateMillis = 0)
@Feed(value = "PhysicalInputObserver.PYSICAL_INPUT_CHANGE_KEY")
@Name(name = "PHYSICAL_INPUT_PROVIDER")
public class PhysicalInputProvider extends ModeStateProvider {

    // Starts as INPUT_UNKNOWN, so metadata built before any change event asks for "tv".
    private Definitions.DeviceFunction inputFunction = Definitions.DeviceFunction.INPUT_UNKNOWN;

    @Override
    protected void onMessageImpl(FeedEvent event) {

        if("PhysicalInputObserver.PYSICAL_INPUT_CHANGE_KEY".equals(event.getKey())) {

            // Stored first, so both the duck-mode check and the metadata built for the publish see
            // the new input.
            inputFunction = event.getInputFunction();
            // Duck mode is posted before the mode update is published, so for an HDMI input
            // ENABLE_DUCK_MODE goes onto the feed bus first.
            updateDuckMode();
            publishModeUpdate();
        }
    }

    @Override
    protected void initImpl(StateProviderDto stateProviderDto) {
    }

    @Override
    protected void reInitImpl() {
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // Only HDMI maps to "echo"; INPUT_UNKNOWN and every other function map to "tv". No hold
        // time is set.
        return ModeProviderState.builder()
                .toMode(inputFunction == Definitions.DeviceFunction.HDMI ? "echo" : "tv")
                .action("set")
                .inMode(new String[]{"tv", "echo"})
                .build();
    }

    private void updateDuckMode() {

        if(inputFunction == Definitions.DeviceFunction.HDMI) {
            // This class only ever enables duck mode. Switching to a non-HDMI input posts nothing
            // here.
            StateFeedEventUtils.post("ENABLE_DUCK_MODE", feedBus);
        }
    }
}
