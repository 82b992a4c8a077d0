/*
 * Resets zero-touch tracking when the OobeCompletionListener base class, wired to the bus passed
 * to super, calls onOobeCompleted. Stored CEC data is wiped and every cooldown of the automatic
 * scanner is reset.
 */
package com.amazon.tv.devicecontrol.zts;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionListener;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;

public class OobeCompletionZtsListener extends OobeCompletionListener {
    private static final String TAG = "OobeCompletionZtsListener";
    private final CecDataStore cecDataStore;
    private final AutomaticCecScanner automaticCecScanner;

    public OobeCompletionZtsListener(IBus bus, CecDataStore cecDataStore, AutomaticCecScanner automaticCecScanner) {
        super(bus);
        this.cecDataStore = cecDataStore;
        this.automaticCecScanner = automaticCecScanner;
    }

    @Override
    protected void onOobeCompleted(GeneralBusEvent event) {
        Logger.i(TAG, "Reset zts tracking");
        // Clearing the store drops every record of earlier discoveries and statuses. The cooldown
        // reset that follows lets the scanner work without waiting on cooldowns from before
        // completion.
        cecDataStore.clearEverything();
        automaticCecScanner.resetEveryCooldown();
    }
}
