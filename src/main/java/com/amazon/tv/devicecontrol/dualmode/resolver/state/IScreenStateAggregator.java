/*
 * Aggregator whose result is one combined screen state, holding both its confidence form and its
 * fuzzified ScreenState.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import com.amazon.tv.devicecontrol.commons.Dtos.ScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.RawState;

import java.util.Set;

public interface IScreenStateAggregator extends IStateAggregator<RawState<ConfScreenState, ScreenState>> {

    /**
     * Restates aggregate with the concrete result type; the supported device types select which
     * providers contribute.
     */
    @Override
    RawState<ConfScreenState, ScreenState> aggregate(Set<String> supportedDeviceTypes);

}
