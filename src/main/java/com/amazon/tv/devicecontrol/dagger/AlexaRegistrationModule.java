/*
 * Builds the handler for input-switch directives from eight injected collaborators, returned as
 * the general DirectiveHandler type.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.InputSwitchDirectiveHandler;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

public class AlexaRegistrationModule
{
    /**
     * Every parameter is passed straight to the InputSwitchDirectiveHandler constructor in the
     * same order, except that the bus argument goes in the sixth slot between selfAddressTracker
     * and tracker. The method holds no state, so each call creates a separate handler object.
     */
    public static DirectiveHandler provideInputSwitchDirectiveHandler(SimClientManager simClient,
                                                                      ActivityManager activityManager,
                                                                      IMetricsReporter metricsReporter,
                                                                      DeviceControlHandler dcfHandler,
                                                                      ISelfAddressTracker selfAddressTracker,
                                                                      IBus bus,
                                                                      CevicheEventTracker tracker,
                                                                      InputDirectiveSuccessTracker directiveSuccessTracker)
    {
        // The trailing false is a fixed constructor argument that callers of this method cannot
        // set; changing it here changes every handler this module supplies.
        return new InputSwitchDirectiveHandler(simClient, activityManager, metricsReporter, dcfHandler,
                selfAddressTracker, bus, tracker, directiveSuccessTracker, false);
    }
}
