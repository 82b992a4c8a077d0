/*
 * Resolves an input-switch directive's input name to a device function on the fallback path and
 * asks the input switch manager to switch to it. The outcome comes back later through a callback.
 * Name resolution first tries the raw name against FosInputActivityType. If that gives
 * INPUT_UNKNOWN, it looks for a matching FtveInput by input name or friendly name and retries with
 * that input's id. The callback sends the response or error event, records metrics and
 * event-tracker entries, and records user-perceived latency on both success and failure.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaResponseWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerCallback;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInput;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.UplMetricRecorder;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

public class FtveInputSwitchDirectiveHandler extends InputSwitchDirectiveHandler {

    private static final String TAG = FtveInputSwitchDirectiveHandler.class.getSimpleName();

    private final InputSwitchManagerApi inputSwitchManager;
    private final FtveInputNamesProvider ftveInputNamesProvider;
    /**
     * Kept here as well as passed to the superclass, so the fallback path and its callbacks can
     * track events directly.
     */
    private final CevicheEventTracker cevicheEventTracker;

    public FtveInputSwitchDirectiveHandler(SimClientManager simClientManager,
                                           ActivityManager activityManager,
                                           IMetricsReporter metricsReporter,
                                           DeviceControlHandler deviceControlProcessor,
                                           ISelfAddressTracker selfAddressTracker,
                                           IBus deviceEventsDistributor,
                                           InputSwitchManagerApi inputSwitchManager,
                                           FtveInputNamesProvider ftveInputNamesProvider,
                                           CevicheEventTracker cevicheEventTracker,
                                           InputDirectiveSuccessTracker directiveSuccessTracker) {
        // The same event tracker instance goes to the superclass and to the field below, so both
        // report to one tracker.
        super(simClientManager, activityManager, metricsReporter,
                deviceControlProcessor, selfAddressTracker, deviceEventsDistributor,
                cevicheEventTracker, directiveSuccessTracker, true);

        this.inputSwitchManager = inputSwitchManager;
        this.ftveInputNamesProvider = ftveInputNamesProvider;
        this.cevicheEventTracker = cevicheEventTracker;
    }

    /**
     * Overridden as an empty method, so any superclass call to start tracking a CEC input switch
     * does nothing for this handler.
     */
    @Override
    protected void startTrackingCecInputSwitch(Definitions.ActivityType inputSwitched,
                                               boolean cecSuccessful) {
    }

    /**
     * Returns before the switch finishes when the input is non-null. Success or failure is
     * reported only later, from the callback built below.
     */
    @Override
    protected void doHandleFallback(Directive directive, UplMetricRecorder uplMetricsReporter,
                                    DirectiveResponseHandler directiveResponseHandler) {
        String input = getInputName(directive);
        // Logs at the highest severity each time this fallback runs, including when the input name
        // is null.
        Logger.wtf(TAG, "Fallback to handling input switching directive using Kamino path, " +
                "input: " + input);

        // The null check also protects getInputNameId, which calls input.equals and would throw on
        // a null input.
        if (input != null) {
            Definitions.DeviceFunction deviceFunction = getFtveInputAsDeviceFunction(input);

            InputSwitchManagerCallback inputCallback = getInputSwitchManagerCallback(
                    directive, input, uplMetricsReporter, directiveResponseHandler);
            // Resolution never yields null here, since both lookups go through
            // FosInputActivityType.getDeviceFunction. An unmatched name still reaches the switch
            // manager with whatever that method returns.
            inputSwitchManager.switchInput(deviceFunction, inputCallback);
        } else {
            // A null input is reported as an error right away: the switch manager is never called
            // and no user-perceived latency is recorded.
            reportInternalErrorEvent(directive, "We got null as input.", directiveResponseHandler);
            cevicheEventTracker.track(
                    buildCevicheErrorEvent(directive, Metrics.Directive.ERROR.getMetricName()));
        }
    }

    /**
     * The anonymous callback captures the directive, the original input name and both reporters.
     * Each switch request therefore reports against its own directive, even when several requests
     * overlap.
     */
    private InputSwitchManagerCallback getInputSwitchManagerCallback(
            Directive directive, String input, UplMetricRecorder uplMetricsReporter,
            DirectiveResponseHandler directiveResponseHandler) {

        return new InputSwitchManagerCallback() {
            @Override
            public void onSwitchInputSuccessfully() {
                // The response context carries the input name exactly as it arrived in the
                // directive, not the resolved device function.
                reportEventBack(new AlexaResponseWrapper(getResponseContext(directive,
                        "input", input)),
                        directive, directiveResponseHandler);
                reportMetrics(Metrics.Directive.INPUT_SWITCH_SMART_HOME);
                cevicheEventTracker.track(buildCevicheEvent(directive));
                recordUserPerceivedLatency(uplMetricsReporter);
            }

            @Override
            public void onSwitchInputUnsuccessfully() {
                // Every unsuccessful switch reports this same message, whatever the cause was
                // inside the switch manager.
                reportInternalErrorEvent(directive, "No such input.", directiveResponseHandler);
                recordUserPerceivedLatency(uplMetricsReporter);
                cevicheEventTracker.track(
                        buildCevicheErrorEvent(directive, Metrics.Directive.ERROR.getMetricName()));
            }
        };
    }

    /**
     * Both callback outcomes record latency with the Visual type.
     */
    private void recordUserPerceivedLatency(UplMetricRecorder uplMetricsReporter) {
        uplMetricsReporter.recordUserPerceivedLatency(UplMetricsRecorder.UplType.Visual);
    }

    /**
     * Example: if FosInputActivityType maps the name directly to a known function, that function
     * is returned. Otherwise, on INPUT_UNKNOWN, the name is looked up in the provider's input list
     * and resolved again by id.
     */
    private Definitions.DeviceFunction getFtveInputAsDeviceFunction(String input) {
        Definitions.DeviceFunction deviceFunction = FosInputActivityType.getDeviceFunction(input);

        return Definitions.DeviceFunction.INPUT_UNKNOWN.equals(deviceFunction) ?
                getInputAsDeviceFunctionFromInputNameProvider(input) : deviceFunction;
    }

    private Definitions.DeviceFunction getInputAsDeviceFunctionFromInputNameProvider(String input) {
        // Resolves a second time using the id of the matching provider input instead of the name
        // the user said.
        return FosInputActivityType.getDeviceFunction(getInputNameId(input));
    }

    private String getInputNameId(String input) {
        // Takes the first input in provider list order whose input name or friendly name equals
        // the given name. Matching is case-sensitive, and with duplicate names the earlier entry
        // wins.
        FtveInput ftveInput = ListUtils.firstOrDefault(
                ftveInputNamesProvider.getTvInputs(),
                tvInput -> input.equals(tvInput.getInputName()) ||
                        input.equals(tvInput.getFriendlyName()));
        if (ftveInput != null) {
            return ftveInput.getInputNameId();
        }

        // With no match, an empty id is returned and is still passed on to FosInputActivityType
        // for resolution.
        return "";
    }

}
