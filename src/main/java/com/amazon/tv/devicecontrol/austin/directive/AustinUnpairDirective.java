/*
 * Turns a SmartCloud directive named Alexa.AustinServerController.Unpair into an object with only
 * the shared directive fields. fromDirective checks the name, and the base constructor checks the
 * namespace and reads context and pairId; no other field is read.
 */
package com.amazon.tv.devicecontrol.austin.directive;

import amazon.speech.model.Directive;

import com.amazon.tv.devicecontrol.util.Serializer;

public class AustinUnpairDirective extends AustinDirective {

    public static final String UNPAIR_DIRECTIVE = "Alexa.AustinServerController.Unpair";

    private AustinUnpairDirective(Serializer serializer, Directive directive) {
        super(serializer, directive);
    }

    public static AustinUnpairDirective fromDirective(Serializer serializer, Directive directive) {
        if (!directive.getName().equals(UNPAIR_DIRECTIVE)) {
            throw new IllegalArgumentException("Directive mismatch: expected "
                + UNPAIR_DIRECTIVE + " - actual " + directive.getName());
        }

        return new AustinUnpairDirective(serializer, directive);
    }
}
