/*
 * Gatekeeper around creating a TvTweakAsyncClient. connectAndExecute asks the tracker first; on
 * refusal it calls onConnectionSkipped synchronously. Otherwise it creates a client and connects
 * it asynchronously, and only the connect callback reports success to the tracker and passes the
 * client on.
 */
package com.amazon.tv.devicecontrol.settings;

import android.content.Context;

import com.amazon.tv.devicecontrol.repository.crash.ResourceAvailabilityTracker;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.tvtweak.client.TvTweakAsyncClient;

/**
 * Opens one TvTweak client and hands it to the callback once connected. The attempt is skipped
 * while ResourceAvailabilityTracker blocks TvTweak connections; a connection that completes
 * clears that block.
 */
public class TvTweakConnection {
    private static final String TAG = "TvTweakConnection";

    private final Context context;
    private final ResourceAvailabilityTracker resourceAvailabilityTracker;

    public TvTweakConnection(Context context, ResourceAvailabilityTracker resourceAvailabilityTracker) {
        this.context = context;
        this.resourceAvailabilityTracker = resourceAvailabilityTracker;
    }

    public void connectAndExecute(final ConnectedCallback connectedCallback) {
        // Runs first, so a refused attempt creates no client and returns right after
        // onConnectionSkipped.
        if (!resourceAvailabilityTracker.checkAndTrackTvTweakConnection()) {
            Logger.w(TAG, "TvTweak connection skipped");
            connectedCallback.onConnectionSkipped();
            return;
        }

        // A new client is made on every call; the callback runs only on connect completion, so
        // nothing is reported until the connection is up.
        final TvTweakAsyncClient client = new TvTweakAsyncClient(context);
        client.connect(() -> {
            Logger.i(TAG, "TvTweak connected");
            // The tracker is told before the callback runs, so the block is cleared even if
            // onConnected throws.
            resourceAvailabilityTracker.finishTvTweakConnectionSuccessfully();
            connectedCallback.onConnected(client);
        });
    }

    public interface ConnectedCallback {
        /**
         * The client is connected; the callee disconnects it when done.
         */
        void onConnected(TvTweakAsyncClient client);

        void onConnectionSkipped();
    }
}
