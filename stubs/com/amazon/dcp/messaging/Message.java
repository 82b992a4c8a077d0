// Stand-in for a service-to-device message: its payload is the intent's "payload" extra (bytes or UTF-8 text).
package com.amazon.dcp.messaging;

import android.content.Intent;

import java.nio.charset.StandardCharsets;

public class Message {
    static final String EXTRA_PAYLOAD = "payload";

    private final byte[] payload;

    private Message(byte[] payload) {
        this.payload = payload;
    }

    public static Message constructMessageFromIntent(Intent intent) {
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(EXTRA_PAYLOAD);
        if (value instanceof byte[]) {
            return new Message((byte[]) value);
        }
        return new Message(value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : new byte[0]);
    }

    public byte[] getPayload() {
        return payload.clone();
    }
}
