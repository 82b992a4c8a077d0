/*
 * Data holder for the fields of an outgoing event header. Namespace, name and payload version are
 * fixed by the constructor and have only getters. The message id and correlation token can be
 * changed, and the token is null until setCorrelationToken is called.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import java.util.UUID;

/**
 * Header of an event sent to Alexa. Each header gets its own message id and payload version 3; the
 * correlation token is set when the event answers a directive.
 */
public class Header {
    private static final String PAYLOAD_VERSION = "3";

    private String namespace;
    private String name;
    private String messageId;
    private String correlationToken;
    private String payloadVersion;

    public Header(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
        // For example, two headers built with the same namespace and name still get different ids
        // here, unless setMessageId replaces one.
        this.messageId = UUID.randomUUID().toString();
        this.payloadVersion = PAYLOAD_VERSION;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getCorrelationToken() {
        return correlationToken;
    }

    public void setCorrelationToken(String correlationToken) {
        this.correlationToken = correlationToken;
    }

    public String getPayloadVersion() {
        return payloadVersion;
    }
}
