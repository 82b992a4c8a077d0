/*
 * Implements the shared flow for directives that act on a single device. Subclasses supply the
 * device function, response context, counter metric and latency type. doHandle resolves and
 * validates the endpoint, replies, records metrics, and only then issues the device command.
 * Validation failures send an error response and return before any command is sent. The command
 * outcome arrives later through a callback, which reports success or failure to the request's
 * response handler and records user-perceived latency on the request's recorder. Subclasses can
 * override device lookup, the support check, the repeat count and a hook that runs before the
 * reply.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.commands.CommandError;
import com.amazon.tv.devicecontrol.commands.CommandExecutionCallback;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContext;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaDirectiveNotSupportedResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaErrorResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaResponseWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.MultiplierRecipe;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

public abstract class DeviceDirectiveHandler extends DirectiveHandler {

    private static final String TAG = "DeviceDirectiveHandler";

    /**
     * Used by onFail to build the error text from the command error's message and code. For
     * example, message "timeout" with code 3 gives "Execution failed: timeout, code: 3".
     */
    private static final String ERROR_FORMAT = "Execution failed: %s, code: %d";

    protected final DeviceControlHandler deviceControlHandler;

    private final CevicheEventTracker cevicheEventTracker;

    public DeviceDirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter, DeviceControlHandler deviceControlHandler, CevicheEventTracker cevicheEventTracker) {
        super(simClientManager, metricsReporter);
        this.deviceControlHandler = deviceControlHandler;
        this.cevicheEventTracker = cevicheEventTracker;
    }

    /**
     * May return null; reportMetrics then skips the counter.
     */
    protected abstract Metric getMetric(Directive directive);

    protected abstract Context getContext(Directive directive);

    /**
     * Called twice per directive, once in doHandle and again in sendCommand, so it must give the
     * same answer both times. A null result makes doHandle reject the directive.
     */
    protected abstract Definitions.DeviceFunction getDeviceFunction(Directive directive);

    /**
     * Read only when a command completes with a true result.
     */
    protected abstract UplMetricsRecorder.UplType getUplType();

    @Override
    protected void doHandle(DirectiveHandlingRequest request) {
        Logger.i(TAG, "Handling device directive");

        Directive directive = request.getDirective();
        request.getRecorder();
        DirectiveHandlingContext directiveHandlingContext = request.getDirectiveHandlingContext();
        DirectiveResponseHandler directiveResponseHandler = request.getDirectiveResponseHandler();

        Definitions.DeviceFunction deviceFunction = getDeviceFunction(directive);
        String endpointId = getDeviceOrActivityId(directive);
        // A null id means the directive names no device or activity. The reply is
        // NO_SUCH_ENDPOINT, and no command is sent.
        if (endpointId == null) {
            reportEventBack(new AlexaErrorResponseEventWrapper("NO_SUCH_ENDPOINT",
                "We don't support that device"), directive, directiveResponseHandler);
            cevicheEventTracker.track(this.buildCevicheErrorEvent(directive, Metrics.Directive.INVALID_ENDPOINT.getMetricName()));
            return;
        }

        Device device = getDeviceForId(endpointId);
        // The null check comes first, so a missing function never reaches the support check.
        // Either failure replies INTERNAL_ERROR and stops.
        if (deviceFunction == null || !isFunctionSupportedOnDevice(device, deviceFunction)) {
            Logger.i(TAG, "DeviceFunction: " + deviceFunction + " is not supported on device");
            reportEventBack(new AlexaErrorResponseEventWrapper("INTERNAL_ERROR", "Function is not supported for device."), directive, directiveResponseHandler);
            cevicheEventTracker.track(this.buildCevicheErrorEvent(directive, Metrics.Directive.ERROR.getMetricName()));
            return;
        }

        // Subclass hook. It runs only after both checks pass and before any reply is sent.
        doBefore();

        // When the context asks for a not-supported reply, that reply is sent and a
        // partial-availability counter is recorded. The command below is still sent, but the
        // target device is not set on the directive.
        if (directiveHandlingContext.isReturnNotSupportedError()) {
            reportEventBack(new AlexaDirectiveNotSupportedResponseEventWrapper(), directive, directiveResponseHandler);
            reportMetrics(Metrics.Directive.BLASTER_PARTIALLY_NOT_AVAILABLE);
        } else {
            reportEventBack(new AlexaResponseWrapper(getContext(directive)), directive, directiveResponseHandler);
            directive.getPadding().setTargetDevice(device);
        }

        // The reply has already gone out at this point, so it never waits for the device. A
        // command failure is reported later through the callback's onFail.
        reportMetrics(getMetric(directive));
        cevicheEventTracker.track(this.buildCevicheEvent(directive));
        // The command uses the resolved device's unique id, not the endpoint id taken from the
        // directive.
        sendCommand(request, device.getUniqueId());
    }

    protected Device getDeviceForId(String endpointId) {
        return deviceControlHandler.getDeviceForId(endpointId);
    }

    private void sendCommand(DirectiveHandlingRequest request, String deviceId) {
        Definitions.DeviceType[] explicitlyAvoidDevices = request.getDirectiveHandlingContext().getExplicitlyAvoidDevices();
        Definitions.DeviceFunction deviceFunction = getDeviceFunction(request.getDirective());
        CommandExecutionCallback callback = getCallback(request);

        // Power on and power off go through dedicated calls that take no repeat recipe. Every
        // other function uses the generic sendCommand, with a recipe only when the multiplier is
        // above 1.
        if (Definitions.DeviceFunction.POWER_ON.equals(deviceFunction)) {
            deviceControlHandler.tryPowerOnDevice(deviceId, callback, explicitlyAvoidDevices);
        } else if (Definitions.DeviceFunction.POWER_OFF.equals(deviceFunction)) {
            deviceControlHandler.tryPowerOffDevice(deviceId, callback, explicitlyAvoidDevices);
        } else {
            deviceControlHandler.sendCommand(deviceId, deviceFunction, "", callback, null, false,
                getMultiplierRecipe(request.getDirective()), explicitlyAvoidDevices);
        }
    }

    /**
     * Each callback captures its request, so success, failure and latency are routed to that
     * directive's own response handler and recorder.
     */
    private CommandExecutionCallback getCallback(final DirectiveHandlingRequest directiveHandlingRequest) {
        return new CommandExecutionCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "Successfully sent command");
                directiveHandlingRequest.getDirectiveResponseHandler().onSuccess();
            }

            @Override
            public void onCompleted(Boolean result) {
                Logger.i(TAG, "Successfully completed command UPL : " + result);
                // Latency is recorded only for a true result, using the subclass's latency type.
                if (result) {
                    directiveHandlingRequest.getRecorder().recordUserPerceivedLatency(DeviceDirectiveHandler.this.getUplType());
                }
            }

            @Override
            public void onFail(CommandError error) {
                Logger.e(TAG, "Failed to send command: " + error);
                String errorString = String.format(ERROR_FORMAT, error.getErrorMessage(), error.getErrorCode());
                // The raw error message is used as the error type, and the formatted text as the
                // description.
                AlexaErrorResponseEventWrapper errorResponseEvent = new AlexaErrorResponseEventWrapper(error.getErrorMessage(), errorString);
                directiveHandlingRequest.getDirectiveResponseHandler().onError(errorResponseEvent, directiveHandlingRequest.getDirective());
            }
        };
    }

    /**
     * For example, a multiplier of 3 yields a MultiplierRecipe of 3. A multiplier of 1 or less,
     * including zero or negatives, yields null, so the command is sent once with no recipe.
     */
    private Recipe getMultiplierRecipe(Directive directive) {
        int multiplier = getMultiplier(directive);
        if (multiplier > 1) {
            return new MultiplierRecipe(multiplier);
        }
        return null;
    }

    protected boolean isFunctionSupportedOnDevice(Device device, Definitions.DeviceFunction deviceFunction) {
        return deviceControlHandler.checkIfFunctionIsSupportedOnDevice(device, deviceFunction);
    }

    /**
     * The default of 1 means no recipe is used; subclasses override this to repeat a command.
     */
    protected int getMultiplier(Directive directive) {
        return 1;
    }

    /**
     * Empty by default, so subclasses that need no preparation can ignore it.
     */
    protected void doBefore() {

    }
}
