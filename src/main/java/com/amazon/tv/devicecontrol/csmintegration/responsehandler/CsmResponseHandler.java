/*
 * Handler that only logs directive responses, successes and errors; it sends and stores nothing,
 * and ResponseHandlerFactory picks it when the sim-client flag is false.
 */
package com.amazon.tv.devicecontrol.csmintegration.responsehandler;

import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudWrapper;
import com.amazon.tv.devicecontrol.util.Logger;

public class CsmResponseHandler implements DirectiveResponseHandler {

    private static final String TAG = "CsmResponseHandler";

    @Override
    public void onResponse(SmartCloudWrapper event, Directive directive) {
        Logger.i(TAG, "directive on Response" + event.getName() + ", " + event.getNamespace());

    }

    @Override
    public void onSuccess() {
        Logger.i(TAG, "Report directive on success");
    }

    @Override
    public void onError(SmartCloudWrapper event, Directive directive) {
        // Reads name and namespace from both arguments, so neither the event nor the directive may
        // be null here.
        Logger.i(TAG, String.format("Report directive execution error: %s, %s, directive: %s, %s", event.getName(), event.getNamespace(), directive.getName(), directive.getNamespace()));
    }
}
