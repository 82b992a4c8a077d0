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
        byte[] bytes = intent.getByteArrayExtra(EXTRA_PAYLOAD);
        if (bytes == null) {
            String text = intent.getStringExtra(EXTRA_PAYLOAD);
            bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        }
        return new Message(bytes);
    }

    public byte[] getPayload() {
        return payload.clone();
    }
}
