/*
 * Callbacks through which a directive's response event, its success, or its error with the event
 * are reported to a chosen destination.
 */
package com.amazon.tv.devicecontrol.csmintegration.responsehandler;

import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudWrapper;

public interface DirectiveResponseHandler {
    void onResponse(SmartCloudWrapper event, Directive directive);

    void onSuccess();

    void onError(SmartCloudWrapper event, Directive directive);
}
