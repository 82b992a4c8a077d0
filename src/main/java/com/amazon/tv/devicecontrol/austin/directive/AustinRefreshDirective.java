/*
 * Turns a SmartCloud directive named Alexa.AustinServerController.Refresh into an object with the
 * shared directive fields plus a new key. fromDirective checks the name, and the base constructor
 * checks the namespace and reads context and pairId. The key is then read from the payload's key
 * object.
 */
package com.amazon.tv.devicecontrol.austin.directive;

import amazon.speech.model.Directive;

import com.amazon.tv.devicecontrol.util.Serializer;

public class AustinRefreshDirective extends AustinDirective {

    public static final String REFRESH_DIRECTIVE = "Alexa.AustinServerController.Refresh";

    private AustinDirective.Key key;

    public AustinDirective.Key getKey() {
        return key;
    }

    private AustinRefreshDirective(Serializer serializer, Directive directive) {
        super(serializer, directive);
    }

    public static AustinRefreshDirective fromDirective(Serializer serializer, Directive directive) {
        if (!directive.getName().equals(REFRESH_DIRECTIVE)) {
            throw new IllegalArgumentException("Directive mismatch: expected "
                + REFRESH_DIRECTIVE + " - actual " + directive.getName());
        }

        AustinRefreshDirective refreshDirective = new AustinRefreshDirective(serializer, directive);
        refreshDirective.key = Key.fromJsonObject(refreshDirective.payload);
        return refreshDirective;
    }
}
