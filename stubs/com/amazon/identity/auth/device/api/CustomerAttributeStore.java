// Stand-in for the customer attribute store: attributes of the one account, as the host sets them; the device name defaults to Build.MODEL and the country to the locale's.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

public class CustomerAttributeStore {
    static final String KEY_VALUE = "value_key";
    static final String KEY_ERROR_CODE = "error_code_key";
    static final String KEY_ERROR_MESSAGE = "error_message_key";
    /** Not retryable: the account or the attribute is unknown. */
    static final int ERROR_NOT_FOUND = 3;

    private static final CustomerAttributeStore INSTANCE = new CustomerAttributeStore();

    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    public enum GetAttributeOptions {
    }

    private CustomerAttributeStore() {
        attributes.put("COR", Locale.getDefault().getCountry());
        attributes.put("com.amazon.dcp.sso.property.devicename", Build.MODEL);
    }

    public static CustomerAttributeStore getInstance(Context context) {
        return INSTANCE;
    }

    public Future<Bundle> getAttribute(String account, String key, Callback callback) {
        return getAttribute(account, key, callback, EnumSet.noneOf(GetAttributeOptions.class));
    }

    public Future<Bundle> getAttribute(String account, String key, Callback callback,
                                       EnumSet<GetAttributeOptions> options) {
        Bundle bundle = peekAttribute(account, key);
        CompletableFuture<Bundle> future = new CompletableFuture<>();
        if (bundle.containsKey(KEY_ERROR_CODE)) {
            if (callback != null) {
                callback.onError(bundle);
            }
            future.completeExceptionally(new MAPCallbackErrorException(bundle));
        } else {
            if (callback != null) {
                callback.onSuccess(bundle);
            }
            future.complete(bundle);
        }
        return future;
    }

    public Bundle peekAttribute(String account, String key) {
        Bundle bundle = new Bundle();
        String value = MAPAccountManager.ACCOUNT.equals(account) ? attributes.get(key) : null;
        if (value == null) {
            bundle.putInt(KEY_ERROR_CODE, ERROR_NOT_FOUND);
            bundle.putString(KEY_ERROR_MESSAGE, "No attribute " + key + " for account " + account);
        } else {
            bundle.putString(KEY_VALUE, value);
        }
        return bundle;
    }

    public static String getValueOrAttributeDefault(Bundle bundle) {
        return bundle == null ? null : bundle.getString(KEY_VALUE);
    }

    /** The device side: sets (or, with null, removes) an attribute of the account. */
    public void setAttribute(String key, String value) {
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }
}
