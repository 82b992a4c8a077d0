/*
 * Contract for listeners that begin watching IR extender connection state when register is called.
 */
package com.amazon.tv.devicecontrol.receivers;

public interface IrExtenderConnectionStateListener {
    void register();
}
