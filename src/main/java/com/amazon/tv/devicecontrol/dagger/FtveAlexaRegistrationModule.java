/*
 * Builds the input-switch DirectiveHandler by constructing an FtveInputSwitchDirectiveHandler from
 * ten collaborators: client and activity managers, metrics and event tracking, a device control
 * handler, address tracking, a feed bus, an input-switch manager and input names. The method is
 * static and stateless, so each call makes a new handler and needs no instance of the class.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.FtveInputSwitchDirectiveHandler;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

public class FtveAlexaRegistrationModule {

    /**
     * Returns the handler typed as the DirectiveHandler interface, so callers see only that
     * contract; the ten parameters are passed through in the same order the constructor expects.
     */
    public static DirectiveHandler provideInputSwitchDirectiveHandler(SimClientManager simClientManager,
                                                                      ActivityManager activityManager,
                                                                      IMetricsReporter metricsReporter,
                                                                      DeviceControlHandler deviceControlHandler,
                                                                      ISelfAddressTracker selfAddressTracker,
                                                                      IBus feedBus,
                                                                      InputSwitchManagerApi inputSwitchManager,
                                                                      FtveInputNamesProvider inputNamesProvider,
                                                                      CevicheEventTracker cevicheEventTracker,
                                                                      InputDirectiveSuccessTracker directiveSuccessTracker){
        // No argument is checked here, so a null collaborator is handed to the handler's
        // constructor as it is.
        return new FtveInputSwitchDirectiveHandler(simClientManager, activityManager, metricsReporter, deviceControlHandler, selfAddressTracker, feedBus, inputSwitchManager, inputNamesProvider, cevicheEventTracker, directiveSuccessTracker);
    }
}
