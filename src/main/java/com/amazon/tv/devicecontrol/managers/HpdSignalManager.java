/*
 * Callback manager for Boolean value changes, tagged "Hpd" for its base class; listeners implement
 * HpdChange, a marker subtype of the base value-change interface.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.managers.listener.CallbackManager;

public class HpdSignalManager extends CallbackManager<HpdSignalManager.HpdChange, Boolean> {

    private static final String CUSTOM_TAG = "Hpd";

    public HpdSignalManager() {
        super(CUSTOM_TAG);
    }

    public interface HpdChange extends CallbackManager.ValueChange<Boolean> {}
}
