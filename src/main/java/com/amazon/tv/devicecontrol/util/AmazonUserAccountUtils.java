/*
 * Reads the device name attribute of the signed-in account from the MAP customer attribute store.
 * getAttribute first peeks at the locally available value. When that value is missing or empty, it
 * starts an asynchronous fetch whose callback releases a latch, and the calling thread waits on
 * that latch for up to three seconds. Every failure ends in the given default, which getDeviceName
 * sets to the empty string.
 */
package com.amazon.tv.devicecontrol.util;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPInit;

import java.util.EnumSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AmazonUserAccountUtils {
    private static final String TAG = "AmazonUserAccountUtils";
    // 3 seconds
    private static final int TIME_OUT = 3000;
    private final Context context;
    private final MAPAccountManager mapAccountManager;
    private final CustomerAttributeStore customerAttributeStore;

    public AmazonUserAccountUtils(Context context) {
        // Builds real MAP objects and hands them to the package-private constructor, which also
        // accepts substitutes.
        this(context, new MAPAccountManager(context), CustomerAttributeStore.getInstance(context));
    }

    AmazonUserAccountUtils(Context context,
            MAPAccountManager mapAccountManager,
            CustomerAttributeStore customerAttributeStore) {
        this.context = context;
        this.mapAccountManager = mapAccountManager;
        this.customerAttributeStore = customerAttributeStore;
        // MAP is initialized on every construction, before any attribute is read.
        MAPInit mapInit = MAPInit.getInstance(context);
        mapInit.initialize();
    }

    public String getDeviceName() {
        String deviceName = "";
        // Any exception thrown while reading leaves the empty default in place.
        try {
            deviceName = getAttribute("com.amazon.dcp.sso.property.devicename", "");
        } catch (Exception e) {
            Logger.e(TAG, "getDeviceName() failed due to exception ", e);
        }
        return deviceName;
    }

    //helper methods
    private String getAttribute(String key, String defaultValue) {
        String account = mapAccountManager.getAccount();
        // With no signed-in account, the store is not queried at all.
        if (account == null) {
            return defaultValue;
        }

        String peekValue = peekAttribute(account, key, defaultValue);

        // A peek error returns the empty default, which also lands here, so a peek error leads to
        // a remote fetch.
        if (peekValue == null || peekValue.isEmpty()) {
            Logger.d(TAG, "make a getAttribute api call");
            GetAttributeCallback callback = new GetAttributeCallback(key, defaultValue);
            customerAttributeStore.getAttribute(
                    account,
                    key,
                    callback,
                    EnumSet.noneOf(CustomerAttributeStore.GetAttributeOptions.class));
            // Blocks the calling thread until the callback fires or 3000 ms pass. On timeout or
            // error, the callback still holds the default.
            return callback.getValue();
        }
        return peekValue;

    }

    private String peekAttribute(String account, String key, String defaultValue) {
        Bundle bundle = customerAttributeStore.peekAttribute(account, key);
        // The store signals failure through this key in the bundle rather than by throwing.
        if (bundle.containsKey("error_code_key")) {
            Logger.i(TAG, String.format("Encountered error while reading attribute %s", key));
            return defaultValue;
        }

        return CustomerAttributeStore.getValueOrAttributeDefault(bundle);
    }

    /**
     * One callback is made per request. Its value starts as the default and is replaced only on
     * success, and either callback releases the latch of count one.
     */
    class GetAttributeCallback implements Callback {

        private String key;
        private String value;
        private CountDownLatch countDownLatch;

        GetAttributeCallback(String key, String value) {
            this.key = key;
            this.value = value;
            this.countDownLatch = new CountDownLatch(1);
        }

        public void onSuccess(Bundle bundle) {
            Logger.i(TAG, "onSuccess retrieve value for key: " + key);
            value = CustomerAttributeStore.getValueOrAttributeDefault(bundle);
            countDownLatch.countDown();
        }

        public void onError(Bundle errorBundle) {
            Logger.w(TAG, "Encountered MAPCallbackErrorException with errorCode "
                    + errorBundle.getInt("error_code_key")
                    + ", error message " + errorBundle.getString("error_message_key"));
            countDownLatch.countDown();
        }

        public String getValue() {
            try {
                // The await result is ignored, so a timeout simply returns the current value. If
                // the callback already fired, await returns at once.
                countDownLatch.await(TIME_OUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // An interrupt is logged and the current value is returned, as on timeout.
                Logger.e(TAG, "Retrieval call is interrupted.");
            }

            return value;
        }
    }
}
