/*
 * Wraps a single AustinTls server session, made by a builder that is configured once with file
 * storage, a logger, a configuration and a clock. pair decodes a Base64 note into key bytes and
 * creates a fresh server on port 5000, while connect restores the server saved for an id. refresh,
 * ping, isPaired, isExpired and sendRequest act on the current session, and unpair and disconnect
 * terminate it. A session counts as usable only when it is non-null and active, and every
 * operation checks this first through isInitialized.
 */
package com.amazon.tv.devicecontrol.austin;

import android.util.Base64;

import com.amazon.tv.austintls.AustinTls;
import com.amazon.tv.austintls.AustinTlsBuilder;
import com.amazon.tv.austintls.Command;
import com.amazon.tv.devicecontrol.osabstractions.Time;
import com.amazon.tv.devicecontrol.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

class AustinTlsAdapter {

    private static final short AUSTIN_PORT = 5000;

    /**
     * Bounds both the pairing wait and the response wait, so one ping can block for about 10 s: up
     * to 5 s in isPaired plus up to 5 s in sendRequest.
     */
    private static final int AUSTIN_REQUEST_TIMEOUT_SECONDS = 5;

    private static final String TAG = "Austin";

    private final AustinTlsBuilder austinTlsBuilder;
    /**
     * Null until pair or connect succeeds. disconnect resets it to null, but unpair terminates it
     * without clearing the field.
     */
    private AustinTls austinTls;

    private final Time time;

    private AustinTlsAdapter(final File storageDirectory, final Time time) {
        austinTlsBuilder = new AustinTlsBuilder();
        this.time = time;
        austinTlsBuilder
                .withStorage(new AustinStorage(storageDirectory))
                .withLogger(new AustinLogger())
                .withConfiguration(AustinConfiguration.create(storageDirectory))
                .withClock(new AustinClock(time));

        // Starting at null sends every operation down its not-initialized branch until pair or
        // connect succeeds.
        austinTls = null;
    }

    public static AustinTlsAdapter initialize(final File storageDirectory, final Time time) {
        return new AustinTlsAdapter(storageDirectory, time);
    }

    public synchronized boolean pair(final int id, final String note) {
        // Any existing session object goes through unpair first, so only one server is created at
        // a time.
        if (austinTls != null) {
            unpair(id);
        }
        // A malformed note makes Base64.decode throw IllegalArgumentException. That exception
        // reaches the caller after any previous session was already unpaired.
        final byte[] content = Base64.decode(note, Base64.DEFAULT);
        try {
            // The id is narrowed to a short, so for example 70000 becomes 4464.
            austinTls = austinTlsBuilder.createServer((short) id, content, AUSTIN_PORT);
        } catch (final IOException e) {
            Logger.e(TAG, "Exception while initializing Austin protocol!", e);
            austinTls = null;
        }
        // True exactly when the builder produced a server.
        return null != austinTls;
    }

    /**
     * Terminates with no wait and a false flag, and reports true on every path, including when no
     * session is active.
     */
    public boolean unpair(final int id) {
        if (!isInitialized()) {
            Logger.e(TAG, "******** Austin protocol is not initialized!");
            return true;
        }
        boolean result = false;
        try {
            result = austinTls.terminate(0, TimeUnit.SECONDS, false);
        } catch (final InterruptedException e) {
            Logger.e(TAG, "Interrupted!", e);
        }
        Logger.d(TAG, "Trying to unpair without wait! Austin protocol signaled result: " + result);
        return true;
    }

    /**
     * Narrows the id and decodes the note in the same way as pair. It fails when no active session
     * exists.
     */
    public boolean refresh(final int id, final String note) {
        if (!isInitialized()) {
            Logger.e(TAG, "******** Austin protocol is not initialized!");
            return false;
        }
        final byte[] newKey = Base64.decode(note, Base64.DEFAULT);
        return austinTls.refresh((short) id, newKey);
    }

    public boolean ping(final int id) {
        if (!isInitialized()) {
            Logger.e(TAG, "******** Austin protocol is not initialized!");
            return false;
        }
        if (!isPaired(id)) {
            return false;
        }

        // An empty payload serves as the ping. Only IR_SEND_FAILED counts as failure, so any
        // decoded protocol error still counts as reachable.
        final byte[] ping = {};
        if (sendRequest(ping) == AustinProtocolReturnCode.IR_SEND_FAILED) {
            Logger.e(TAG, "Ping failed!");
            return false;
        }

        return true;
    }

    public boolean isPaired(@SuppressWarnings("unused") final int id) {
        if (!isInitialized()) {
            Logger.e(TAG, "******** Austin protocol is not initialized!");
            return false;
        }
        try {
            // Blocks for up to 5 s. An interrupt ends the wait and reports not paired.
            return austinTls.waitForPairing(AUSTIN_REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (final InterruptedException e) {
            Logger.d(TAG, "Interrupted while waiting for pairing.");
        }
        return false;
    }

    /**
     * Without an active session the key is reported as not expired.
     */
    public boolean isExpired(@SuppressWarnings("unused") final int id) {
        if (!isInitialized()) {
            return false;
        }
        return austinTls.isMasterKeyInvalid();
    }

    /**
     * With an active session, connect returns true without restoring. Otherwise it restores the
     * saved server for the id with a new AustinClock.
     */
    public boolean connect(@SuppressWarnings("unused") final int id) {
        if (isInitialized()) {
            Logger.w(TAG, "Austin connect refused, we already have an established connection");
            return true;
        }
        try {
            austinTls = austinTlsBuilder
                    .withClock(new AustinClock(time))
                    .restoreServer((short) id);
        } catch (final IOException e) {
            Logger.e(TAG, "Exception while connecting to Austin protocol!", e);
            austinTls = null;
        }
        if (null == austinTls) {
            Logger.w(TAG, "Austin protocol could not be initialized!");
            return false;
        }
        return true;
    }

    public AustinProtocolReturnCode sendRequest(final byte[] payload) {
        if (!isInitialized()) {
            Logger.e(TAG, "******** Austin protocol is not initialized!");
            return AustinProtocolReturnCode.IR_SEND_FAILED;
        }
        Logger.i(TAG, "Sending GRASPA command request >>>\n"
                + "payload size is: " + payload.length
                + "\npayload content is: " + Arrays.toString(payload));
        final Command command = austinTls.request(payload);
        Logger.i(TAG, "Command Request sent.");
        byte[] response = null;
        try {
            // If this wait is interrupted, the thread's interrupt flag is set again and response
            // stays null.
            response = command.getResponse(AUSTIN_REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (final InterruptedException e) {
            Logger.d(TAG, "Austin protocol sender thread was interrupted while waiting for response.");
            Thread.currentThread().interrupt();
        }
        // A failed command wins over any content. Otherwise the return code is decoded from the
        // response starting at offset 0.
        final AustinProtocolReturnCode ret = command.hasFailed()
                ? AustinProtocolReturnCode.IR_SEND_FAILED
                : AustinProtocolReturnCode.fromGraspaBytes(response, 0);
        if (ret == AustinProtocolReturnCode.IR_ERR_OK) {
            Logger.i(TAG, "GRASPA response is OK");
        } else {
            Logger.i(TAG, "GRASPA response is " + ret.toString());
        }
        return ret;
    }

    public boolean disconnect(@SuppressWarnings("unused") final int id) {
        if (!isInitialized()) {
            Logger.e(TAG, "******** Austin protocol is not initialized!");
            return true;
        }
        boolean result = false;
        try {
            // The true flag distinguishes this from unpair. The finally block clears the session
            // even when the wait is interrupted, so a later connect can restore again.
            result = austinTls.terminate(0, TimeUnit.SECONDS, true);
        } catch (final InterruptedException e) {
            Logger.e(TAG, "Interrupted!", e);
        } finally {
            austinTls = null;
        }
        return result;
    }

    private boolean isInitialized() {
        return austinTls != null && austinTls.isActive();
    }

    /**
     * Forwards the library's log calls to the app Logger, and each method returns 0.
     */
    private static class AustinLogger implements com.amazon.tv.austintls.Logger {
        public int d(final String tag, final String msg) {
            Logger.d(tag, msg);
            return 0;
        }

        @Override
        public int w(final String tag, final String msg) {
            Logger.w(tag, msg);
            return 0;
        }

        @Override
        public int i(final String tag, final String msg) {
            Logger.i(tag, msg);
            return 0;
        }

        @Override
        public int e(final String tag, final String msg) {
            Logger.e(tag, msg);
            return 0;
        }
    }

}
