/*
 * Turns a SmartCloud directive named Alexa.AustinServerController.Pair into an object with the
 * shared directive fields plus the pairing key. fromDirective checks the name, and the
 * AustinDirective constructor then checks the namespace and reads the context and pairId. After
 * that, the key is parsed from the payload's key object. The reply is built with
 * createSuccessResponse from a chosen server address.
 */
package com.amazon.tv.devicecontrol.austin.directive;

import amazon.speech.model.Directive;

import com.amazon.tv.devicecontrol.util.Serializer;

import java.util.List;
import java.util.Map;

public class AustinPairDirective extends AustinDirective {

    public static final String PAIR_DIRECTIVE = "Alexa.AustinServerController.Pair";

    private AustinDirective.Key key;

    public void setApplications(List<Application> applications) {
        this.applications = applications;
    }

    public void setKey(AustinDirective.Key key) {
        this.key = key;
    }

    public AustinDirective.Key getKey() {
        return key;
    }

    private List<Application> applications;

    public List<Application> getApplications() {
        return applications;
    }

    /**
     * Private, so instances come only from fromDirective, which checks the name first and fills in
     * the key.
     */
    private AustinPairDirective(Serializer serializer, Directive directive) {
        super(serializer, directive);
    }

    public static AustinPairDirective fromDirective(Serializer serializer, Directive directive) {
        if (!directive.getName().equals(PAIR_DIRECTIVE)) {
            throw new IllegalArgumentException("Directive mismatch: expected "
                + PAIR_DIRECTIVE + " - actual " + directive.getName());
        }

        AustinPairDirective pairDirective = new AustinPairDirective(serializer, directive);
        // Runs after the base constructor has set payload; a missing key object or member makes
        // this throw.
        pairDirective.setKey(Key.fromJsonObject(pairDirective.payload));

        return pairDirective;
    }

    /**
     * Overloads the inherited no-argument createSuccessResponse and returns a pairing reply with
     * the server address instead of the generic response.
     */
    public AustinPairResponse createSuccessResponse(AustinPairResponse.Server server) {
        return new AustinPairResponse(context.getRequestContext(), server, context.getCorrelationToken(), context.getMessageId());
    }

    public static class Application {

        private Map<String, String> metadata;

        private String name;

        public void setMetadata(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public Map<String, String> getMetadata() {
            return metadata;
        }
    }
}
