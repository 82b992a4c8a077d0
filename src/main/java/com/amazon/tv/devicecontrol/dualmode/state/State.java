package com.amazon.tv.devicecontrol.dualmode.state;

/**
 * This is a marker interface for setting specific state.
 */
public interface State {
}
