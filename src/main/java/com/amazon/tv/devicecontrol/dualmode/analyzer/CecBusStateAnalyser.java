package com.amazon.tv.devicecontrol.dualmode.analyzer;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;

import java.util.List;

/**
 *
 * Class that analyse cec bus and extracts the screen state
 *
 */
public interface CecBusStateAnalyser {
    /**
     * Receives the bus message list and returns confidences for the screen state.
     */
    ConfScreenState getState(List<CecMessage> cecMessages);
}
