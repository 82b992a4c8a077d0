/*
 * Looks up the platform ConsumerIrManager from a Context and derives an AmazonConsumerIrManager
 * from it, depending on which system feature the device declares. Lookup failures are logged and
 * turned into null returns instead of exceptions. AmazonConsumerIrManagerWrapper calls
 * getAmazonConsumerIrManager and caches the first non-null result.
 */
package com.amazon.tv.devicecontrol.ir;

import amazon.hardware.AmazonConsumerIrManager;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import com.amazon.tv.devicecontrol.util.Logger;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Provides instance for {@link ConsumerIrManager} and {@link AmazonConsumerIrManager}
 * based on available system features.
 */
public class ConsumerIrManagerProvider {

    private static final String TAG = "ConsumerIrManagerProvider";

    private final Context context;

    public ConsumerIrManagerProvider(Context context) {
        this.context = context;
    }

    public ConsumerIrManager getConsumerIrManager() {
        try {
            return (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        } catch (NoClassDefFoundError | NullPointerException exception) {
            Logger.i(TAG, exception.getMessage(), exception);
            Logger.w(TAG, "Returning NULL ConsumerIrManager");
        }

        return null;
    }

    @SuppressFBWarnings("BC_IMPOSSIBLE_CAST")
    public AmazonConsumerIrManager getAmazonConsumerIrManager() {
        try {
            ConsumerIrManager consumerIrManager = getConsumerIrManager();
            // The first feature is checked before the second, so a device that declares both gets
            // a new manager built around the ConsumerIrManager rather than the cast.
            if (context.getPackageManager().hasSystemFeature("com.fireos.sdk.amazon_consumerir2")) {
                Logger.i(TAG, "Using NEW AmazonConsumerIrManager");
                return new AmazonConsumerIrManager(consumerIrManager);
            } else if (context.getPackageManager().hasSystemFeature("com.fireos.sdk.amazon_consumerir")) {
                Logger.i(TAG, "Using OLD AmazonConsumerIrManager");
                // Cast through Object because the declared types are unrelated; it succeeds only
                // if the runtime service object is an AmazonConsumerIrManager, and otherwise a
                // ClassCastException lands in the catch below.
                return (AmazonConsumerIrManager) (Object) consumerIrManager;
            }
        } catch (Exception exception) {
            Logger.i(TAG, exception.getMessage(), exception);
        }

        Logger.w(TAG, "Returning NULL AmazonConsumerIrManager");
        return null;
    }

}
