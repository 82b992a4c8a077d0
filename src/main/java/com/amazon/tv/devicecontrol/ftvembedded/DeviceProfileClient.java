/*
 * Fetches a partner ID and a Policy from the Naatyam library, each on a worker thread capped at 30
 * seconds through UncaughtExceptionHandlerExecutor. Both public getters first make sure a Naatyam
 * instance exists, creating it lazily once the system feature check passes. They return null when
 * the feature is absent, the fetch throws or the wait runs out.
 */
package com.amazon.tv.devicecontrol.ftvembedded;

import android.content.Context;

import com.amazon.naatyam.Naatyam;
import com.amazon.naatyam.PartnerManagementPolicyException;
import com.amazon.naatyam.Policy;
import com.amazon.tv.devicecontrol.util.Logger;

public class DeviceProfileClient {
    private static final String TAG = DeviceProfileClient.class.getSimpleName();

    private static final String SYSTEM_FEATURE_NAATYAM_LIB = "com.fireos.sdk.naatyamlib";

    /**
     * Static, so one lock serializes initialisation across every instance, even though each
     * instance keeps its own naatyam field.
     */
    private final static Object NAATYAM_INITIALISATION_LOCK = new Object();

    private final Context context;
    /**
     * Volatile so the unlocked null check in initialiseNaatyam sees an instance that another
     * thread fully published.
     */
    private volatile Naatyam naatyam;

    private final Long timeoutForFetchingDeviceProfileInSeconds = 30L;

    public DeviceProfileClient(Context context) {
        this.context = context;
    }

    public String getPartnerId() {
        UncaughtExceptionHandlerExecutor<String> handler = new UncaughtExceptionHandlerExecutor<>();
        handler.setTimeoutForAwaitInSeconds(timeoutForFetchingDeviceProfileInSeconds);
        // Runs the lookup on a new thread; the caller blocks for up to 30 seconds and gets null on
        // timeout or if the action throws.
        return handler.perform(this::initializeAndGetPartnerId);
    }

    String initializeAndGetPartnerId() {
        if (!initialiseNaatyam()) {
            Logger.i(TAG, "Returning null partner ID since naatyam is not initialised");
            return null;
        }
        return naatyam.getPartnerId();
    }

    public Policy getPolicy() {
        UncaughtExceptionHandlerExecutor<Policy> handler = new UncaughtExceptionHandlerExecutor<>();
        handler.setTimeoutForAwaitInSeconds(timeoutForFetchingDeviceProfileInSeconds);
        return handler.perform(this::initializeAndGetPolicy);
    }

    Policy initializeAndGetPolicy() {
        if (!initialiseNaatyam()) {
            Logger.i(TAG, "Returning null policy since naatyam is not initialised");
            return null;
        }
        Policy policy = null;
        try {
            policy = naatyam.getPolicy();
        } catch (PartnerManagementPolicyException ex) {
            Logger.e(TAG, "Error while retrieving device profile policy", ex);
        }
        return policy;
    }

    /**
     * Double-checked: the second check inside the lock stops two threads that both passed the
     * first check from each creating an instance. A false result is not remembered, so every call
     * re-queries the package manager while the feature is missing.
     */
    private boolean initialiseNaatyam() {
        if(naatyam != null) {
            return true;
        }

        synchronized (NAATYAM_INITIALISATION_LOCK)
        {
            if (naatyam != null) {
                return true;
            }
            if (!isNaatyamLibAvailable()) {
                return false;
            }
            naatyam = Naatyam.getInstance(context);
            return true;
        }
    }

    private boolean isNaatyamLibAvailable() {
        boolean isFeatureAvailable = context.getPackageManager().hasSystemFeature(SYSTEM_FEATURE_NAATYAM_LIB);
        Logger.i(TAG, "Is Naatyam lib available= " + isFeatureAvailable);
        return isFeatureAvailable;
    }
}
