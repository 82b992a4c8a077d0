package com.amazon.tv.devicecontrol.csmintegration;

import android.os.Messenger;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.metrics.DirectiveErrorMetric;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString. The hand-written setCallbackMessenger
 * takes the place of the generated setter.
 */
@Data
public class DirectiveHandlingContext {

    private boolean isSupported;

    private boolean returnNotSupportedError;

    private boolean failSilently;

    /**
     * Empty by default, so it is not null unless a caller sets it.
     */
    private Definitions.DeviceType[] explicitlyAvoidDevices = new Definitions.DeviceType[0];

    private DirectiveErrorMetric notSupportedMetric;

    /**
     * Whether the directive came from Alexa; cleared once a callback messenger is set
     */
    private boolean isAlexaDirective = true;

    /**
     * The messenger to call back when the directive is handled
     */
    private Messenger callbackMessenger;

    /**
     * Any call, even with null, marks the directive as not coming from Alexa.
     */
    public void setCallbackMessenger(Messenger callbackMessenger) {
        this.callbackMessenger = callbackMessenger;
        isAlexaDirective = false;
    }
}
