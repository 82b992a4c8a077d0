/*
 * Fetches the current user's location in the background and serves it, falling back to a US
 * default. The constructor submits two tasks to the executor: one records the account id, the
 * other reads the country and marketplace attributes with retries. Each read first compares the
 * recorded account id with the current one and, on a change, submits both tasks again. The read
 * then blocks on the location future, and failures while fetching or waiting yield the default
 * instead of an exception.
 */
package com.amazon.tv.devicecontrol.useraccount;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPCallbackErrorException;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class UserLocationManager implements UserLocationApi {

    private static final String TAG = "UserLocationManager";

    /**
     * The default country comes from the US locale and the default marketplace from the US
     * marketplace id; the default is returned whenever the location cannot be fetched.
     */
    private static final String DEFAULT_COUNTRY_OF_RESIDENCE = Locale.US.getCountry();
    private static final String DEFAULT_PREFERRED_MARKETPLACE = AmazonMarketplace.US.getId();
    static final UserLocation DEFAULT_USER_LOCATION = new UserLocation(
            DEFAULT_COUNTRY_OF_RESIDENCE,
            DEFAULT_PREFERRED_MARKETPLACE);

    private final Context context;
    private final AuthenticationProvider authenticationProvider;
    private final ExecutorService executorService;
    /**
     * update replaces both futures together; userAccountId holds the account that the current
     * location future was fetched for.
     */
    private Future<String> userAccountId;
    private Future<UserLocation> userLocation;
    /**
     * Serialises the account check and resubmission. A second reader that saw the same change then
     * finds the new account-id future matching and does not resubmit.
     */
    private final Object lock = new Object();

    /**
     * Submits both fetch tasks from the constructor, so the executor must already accept tasks.
     */
    public UserLocationManager(Context context,
                               AuthenticationProvider authenticationProvider,
                               ExecutorService executorService) {
        this.context = context;
        this.authenticationProvider = authenticationProvider;
        this.executorService = executorService;
        update();
    }

    private void update() {
        userAccountId = executorService.submit(new FetchUserAccountIdTask());
        userLocation = executorService.submit(new FetchUserLocationTask());
    }

    @Override
    public boolean isUserInMarketplace(AmazonMarketplace marketplace) {
        UserLocation userLocation = getUserLocationOrDefault();
        return marketplace.getId().equals(userLocation.getPreferredMarketplace());
    }

    @Override
    public UserLocation getUserLocationOrDefault() {
        synchronized (lock) {
            if (accountHasBeenChanged()) {
                Logger.i(TAG, "User account changed.");
                update();
            }
        }
        try {
            return userLocation.get();
        } catch (InterruptedException e) {
            Logger.w(TAG, "Error fetching user location: " + e.getMessage() +
                    "Returning default - " + DEFAULT_USER_LOCATION);
            Thread.currentThread().interrupt();
            return DEFAULT_USER_LOCATION;
        } catch (ExecutionException e) {
            Logger.w(TAG, "Error fetching user location: " + e.getMessage() +
                    "Returning default - " + DEFAULT_USER_LOCATION);
            return DEFAULT_USER_LOCATION;
        }
    }

    /**
     * Blocks on the account-id future and treats a failed read as null. A change means either a
     * null stored id with a non-null current id, or a non-null stored id that differs from the
     * current one. For example, stored null with current null is no change, while stored A with
     * current null is a change.
     */
    private boolean accountHasBeenChanged() {
        String currentUserAccount = authenticationProvider.getDirectedId();
        String previousUserAccount = null;

        try {
            previousUserAccount = userAccountId.get();
        } catch (InterruptedException e) {
            Logger.w(TAG, "Error fetching user account id, keeping as default null "
                    + e.getMessage());
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            Logger.w(TAG, "Error fetching user account id, keeping as default null "
                    + e.getMessage());
        }

        return (previousUserAccount == null && currentUserAccount != null)
                || (previousUserAccount != null && !previousUserAccount.equals(currentUserAccount));
    }

    /**
     * Tries up to five times, 100 ms apart, to read both attributes for the current account. It
     * returns on the first success, returns the default on a non-retryable failure, and returns
     * the default after the last try. An interrupt during the sleep ends the task with an
     * exception, which the reader turns into the default.
     */
    private class FetchUserLocationTask implements Callable<UserLocation> {

        private static final int NUMBER_OF_RETRIES = 5;
        private static final int RETRY_WAIT_TIME = 100;

        @Override
        public UserLocation call() throws InterruptedException {
            Logger.i(TAG, "Fetching user location...");
            CustomerAttributeStore customerAttributeStore =
                    CustomerAttributeStore.getInstance(context);
            String directedId = authenticationProvider.getDirectedId();

            for (int retryCount = 0; retryCount < NUMBER_OF_RETRIES; retryCount++) {
                FetchUserLocationResult fetchUserLocationResult =
                        fetchUserLocation(customerAttributeStore, directedId);

                if (fetchUserLocationResult.userLocation != null) {
                    Logger.i(TAG, "Received user location - " +
                            fetchUserLocationResult.userLocation +
                            " after " + (retryCount + 1) + " retries.");
                    return fetchUserLocationResult.userLocation;
                }

                if (!fetchUserLocationResult.shouldRetry) {
                    Logger.i(TAG, "Error fetching user location after " + (retryCount + 1) +
                            " retries. Returning default - " + DEFAULT_USER_LOCATION);
                    return DEFAULT_USER_LOCATION;
                }

                Logger.i(TAG, "Error fetching user location... Retrying...");
                Thread.sleep(RETRY_WAIT_TIME);
            }

            Logger.i(TAG, "Could not fetchUserLocation user location after " +
                    NUMBER_OF_RETRIES + " retries. Returning default - " + DEFAULT_USER_LOCATION);
            return DEFAULT_USER_LOCATION;
        }

        private FetchUserLocationResult fetchUserLocation(
                CustomerAttributeStore customerAttributeStore, String directedId) {

            FetchUserLocationResult fetchUserLocationResult = new FetchUserLocationResult();

            try {
                // The country attribute is read first; if that lookup throws, the marketplace
                // attribute is never requested.
                String cor = getAttribute(directedId, customerAttributeStore, "COR");
                String pfm = getAttribute(directedId, customerAttributeStore, "PFM");

                fetchUserLocationResult.userLocation = new UserLocation(cor, pfm);
            } catch (MAPCallbackErrorException mapCallbackErrorException) {
                int errorCode = mapCallbackErrorException
                        .getErrorBundle()
                        .getInt("error_code_key");

                Logger.w(TAG, "MAPCallbackErrorException: " + errorCode);
                fetchUserLocationResult.shouldRetry = isRetryableError(errorCode);
            } catch (InterruptedException e) {
                Logger.w(TAG, "Error fetching user location: " + e.getMessage());
                Thread.currentThread().interrupt();
            } catch (ExecutionException | RuntimeException e) {
                Logger.w(TAG, "Error fetching user location: " + e.getMessage());
            }
            return fetchUserLocationResult;
        }

        /**
         * Blocks on the store's future for one attribute of the given account and returns its
         * value or the attribute's default.
         */
        private String getAttribute(String directedId,
                                    CustomerAttributeStore customerAttributeStore,
                                    String cor_key)
                throws InterruptedException, ExecutionException, MAPCallbackErrorException {
            Future<Bundle> attribute =
                    customerAttributeStore.getAttribute(directedId, cor_key, null);
            Bundle bundle = attribute.get();

            return CustomerAttributeStore.getValueOrAttributeDefault(bundle);
        }

        /**
         * Only codes 1 and 4 lead to another attempt; any other code ends the fetch with the
         * default location.
         */
        private boolean isRetryableError(int errorCode) {
            return errorCode == 1
                    || errorCode == 4;
        }

        /**
         * Outcome of one attempt: a location on success, otherwise whether another attempt should
         * follow.
         */
        private class FetchUserLocationResult {
            private UserLocation userLocation;
            private boolean shouldRetry;
        }
    }

    /**
     * Records the account id at fetch time, the baseline that accountHasBeenChanged compares
     * against.
     */
    private class FetchUserAccountIdTask implements Callable<String> {

        @Override
        public String call() throws InterruptedException {
            Logger.i(TAG, "Fetching user account id...");
            String directedId = authenticationProvider.getDirectedId();
            Logger.i(TAG, "Fetching user account id succeeded");
            return directedId;
        }
    }
}
