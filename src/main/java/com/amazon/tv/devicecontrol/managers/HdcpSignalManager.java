/*
 * Callback manager for Boolean value changes, tagged "Hdcp" for its base class; listeners
 * implement HdcpChange, a marker subtype of the base value-change interface.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.managers.listener.CallbackManager;

public class HdcpSignalManager extends CallbackManager<HdcpSignalManager.HdcpChange, Boolean> {
    
    private static final String CUSTOM_TAG = "Hdcp";

    public HdcpSignalManager() {
        super(CUSTOM_TAG);
    }

    public interface HdcpChange extends CallbackManager.ValueChange<Boolean> {}
}
