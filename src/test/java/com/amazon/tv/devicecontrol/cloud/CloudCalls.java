/*
 * Test helpers for the cloud side: callback stubs that record what the binder calls report, a wait
 * that advances host time, an HTTP server that fails every request on IdcStandInServer's port, and
 * a direct read of the account's user data from the server. Tests pair the stubs with await,
 * polling called while host time passes.
 */
package com.amazon.tv.devicecontrol.cloud;

import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.api.v1.INetworkCallback;
import com.amazon.tv.devicecontrol.host.Host;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cloudstandin.IdcStandInServer;

/** What the app's binder callbacks are told, and the cloud side seen from a test. */
public final class CloudCalls {
    /** The token the signed-in account's requests carry. */
    public static final String ACCOUNT_TOKEN = "token|amzn1.account.STANDIN";

    private CloudCalls() {
    }

    /** An INetworkCallback that keeps its result. */
    public static final class Result extends INetworkCallback.Stub {
        /**
         * The fields are volatile so that values written by whichever thread runs the callback are
         * seen by the test thread that polls them.
         */
        public volatile Serializable value;
        public volatile String error;
        public volatile boolean called;

        @Override
        public void onSuccess(AutoParcelable result) {
            // A null result is recorded as a null value but still counts as called; value is
            // written before called, so a reader that sees called true also sees the value.
            value = result == null ? null : result.getSerializableField();
            called = true;
        }

        @Override
        public void onError(String message) {
            // The message is written before called for the same visibility reason as in onSuccess.
            error = message;
            called = true;
        }
    }

    /** An ICallback that keeps its outcome. */
    public static final class Done extends ICallback.Stub {
        public volatile String error;
        public volatile boolean called;

        @Override
        public void onSuccess() {
            called = true;
        }

        @Override
        public void onError(String message) {
            error = message;
            called = true;
        }
    }

    /** Lets time pass until the condition holds (at most the given time). */
    public static void await(Host host, Duration limit, BooleanSupplier condition) {
        // Checks before each step and advances 100 ms per step, so the total rounds up to the next
        // 100 ms; a 250 ms limit passes 0, 100 and 200, then stops at 300. It returns silently on
        // timeout and leaves the failure to the caller's assertions.
        for (long waited = 0; !condition.getAsBoolean() && waited < limit.toMillis(); waited += 100) {
            host.pass(Duration.ofMillis(100));
        }
    }

    /** A server on the stand-in's port that answers every request with a 500. */
    public static HttpServer failingServer() throws IOException {
        // Binds the same loopback port as IdcStandInServer, so that server must be stopped first;
        // a backlog of 0 selects the system default.
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), IdcStandInServer.DEFAULT_PORT), 0);
        server.createContext("/", exchange -> {
            // A response length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The user data the server holds for the account, or null when it holds none. */
    public static JsonObject userDataOnServer(IdcStandInServer server) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "user-data").openConnection();
        // The request carries ACCOUNT_TOKEN, so the server answers for that account.
        connection.setRequestProperty("x-amz-access-token", ACCOUNT_TOKEN);
        // Any status other than 200 reads as holding no data.
        if (connection.getResponseCode() != 200) {
            return null;
        }
        // The body is decoded as UTF-8 and must be a JSON object.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }
}
