/*
 * Holds the account's authentication token behind a single lock and fills it by asking the account
 * manager for the account with its token. The constructor initialises the account library, builds
 * the fetch routine and runs it once on a background thread. authorize runs the same routine
 * synchronously on the caller's thread. getToken waits on the lock while a fetch is flagged as
 * running, and otherwise triggers a fetch when no token is held yet. Device serial number and type
 * come from the device data store, with null returned when that lookup throws.
 */
package com.amazon.tv.devicecontrol.networking.authentication;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.amazon.identity.auth.device.api.DeviceDataStore;
import com.amazon.identity.auth.device.api.DeviceDataStoreException;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPInit;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Main authentication service.
 */
public class MapAuthenticationProvider implements AuthenticationProvider {

    private static final String TAG = "MapAuthentication";

    private static final int TOKEN_FETCH_TIMEOUT = 4000;

    final Context context;
    MAPAccountManager accountManager;
    String token;
    /**
     * Set when a fetch starts and cleared before the fetch leaves the lock; getToken reads it to
     * decide whether to wait for a running fetch instead of starting one.
     */
    AtomicBoolean fetchingToken = new AtomicBoolean(false);
    private Runnable tokenFetcher;
    private DeviceDataStore deviceDataStore;
    final Object lock = new Object();

    /**
     * Main constructor.
     * @param context the application context
     */
    public MapAuthenticationProvider(Context context) {
        this.context = context;

        MAPInit.getInstance(context).initialize();

        // The fields are still null in a new instance, so both objects are always created here.
        if (accountManager == null) {
            accountManager = new MAPAccountManager(context);
        }

        if (deviceDataStore == null) {
            deviceDataStore = DeviceDataStore.getInstance(context);
        }

        tokenFetcher = new Runnable() {
            public void run() {
                fetchingToken.compareAndSet(false, true);
                synchronized (lock) {
                    if (accountManager.hasAccount()) {
                        final Bundle bundle = accountManager.getAccountWithToken();
                        String tmpToken = bundle.getString(MAPAccountManager.KEY_AUTHENTICATION_TOKEN);
                        // An empty or missing token leaves the previous value in place, so a
                        // failed refresh keeps the last token held; with no account the field is
                        // not touched at all.
                        if (!TextUtils.isEmpty(tmpToken)) {
                            token = tmpToken;
                        }
                    }
                    // This wakes every thread waiting in getToken. The flag is cleared inside the
                    // same lock block.
                    lock.notifyAll();
                    fetchingToken.compareAndSet(true, false);
                }
            }
        };

        final Thread tokenFetcherThread = DcsThreadFactory.create("TokenFetcherThread", tokenFetcher);

        tokenFetcherThread.start();
    }

    @Override
    public String getToken() {
        try {
            synchronized (lock) {
                if (fetchingToken.get()) {
                    // A single notifyAll from the fetch ends this wait, and the token is then
                    // returned as it stands, which is still null if the fetch found none.
                    lock.wait();
                } else {
                    // With no fetch running and no token yet, the fetch runs right here while the
                    // lock is held, which works because Java monitors are reentrant for the same
                    // thread.
                    if (token == null) {
                        authorize();
                    }
                }
            }
        } catch (InterruptedException e) {
            Logger.e(TAG, "Error while getting token", e);
        }

        Logger.d(TAG, "Retrieving MAP token");
        return token;
    }

    /**
     * Replaces the held token, as the engineers' test service does; the next getToken returns it.
     */
    public void setToken(String token) {
        synchronized (lock) {
            this.token = token;
        }
    }

    @Override
    public void authorize() {
        // Runs on the calling thread, not the background one, so the caller blocks until the
        // account manager answers.
        tokenFetcher.run();
    }

    @Override
    public String getDirectedId() {
        return accountManager.getAccount();
    }

    @Override
    public String getDeviceSerialNumber() {
        try {
            return deviceDataStore.getValue("Device Serial Number");
        } catch (DeviceDataStoreException e) {
            Logger.e(TAG, "Error retrieving device serial number", e);
            return null;
        }
    }

    @Override
    public String getDeviceTypeId() {
        try {
            return deviceDataStore.getValue("DeviceType");
        } catch (DeviceDataStoreException e) {
            Logger.e(TAG, "Error retrieving device type", e);
            return null;
        }
    }

    @Override
    public boolean shouldFetchToken() {
        // Always true for this provider.
        return true;
    }
}
