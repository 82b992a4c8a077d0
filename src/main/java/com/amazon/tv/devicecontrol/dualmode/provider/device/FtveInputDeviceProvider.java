/*
 * Turns each FTVE input feed event into a TV state and publishes it. When the event's input is the
 * string NO_INPUT, the published state marks the TV as NOT_IN_USE with confidence MAX_CONF. Any
 * other input publishes an empty ConfDeviceState. Initialisation and re-initialisation do nothing,
 * so the provider keeps no state between events.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;

@Name(name = FtveInputDeviceProvider.NAME)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed("FtveInputObserver.FTVE_INPUT_CHANGE_KEY")
@CacheState(true)
public class FtveInputDeviceProvider extends DeviceStateProvider {

    private static final String TAG = "FtveDeviceInputProvider";

    public static final String NAME  = "FTVE_DEVICE_INPUT";

    /**
     * The single confidence value this provider ever assigns, used only for the NOT_IN_USE
     * reading.
     */
    private static final int MAX_CONF = 1;

    public FtveInputDeviceProvider() {}

    @Override
    protected void onMessageImpl(FeedEvent message) {
        final String input = getInput(message);

        // Without an input the TV is reported as not in use.
        if ("NO_INPUT".equals(input)) {
            ConfDeviceState conf = (new ConfDeviceState())
                    .setInputConfidence(Definitions.DeviceFunction.NOT_IN_USE, MAX_CONF);
            publishState(Definitions.DeviceType.TV, conf);
        } else {
            // Any other input lands here, including null, because equals is called on the literal.
            // An empty state is still published, so every event produces an update for the TV.
            ConfDeviceState conf = new ConfDeviceState();
            publishState(Definitions.DeviceType.TV, conf);
        }
    }

    /**
     * Nothing to set up: the provider has no fields beyond its constants.
     */
    @Override
    protected void initImpl(StateProviderDto dto) {
    }

    @Override
    protected void reInitImpl() {
    }

    private String getInput(FeedEvent message) {
        return message.getInput();
    }
}
