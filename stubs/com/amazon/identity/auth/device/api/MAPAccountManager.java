// Stand-in for the sign-in account manager: one registered account whose token names it and the device it was issued to.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class MAPAccountManager {
    public static final String KEY_AUTHENTICATION_TOKEN = "authtoken";
    static final String KEY_DIRECTED_ID = "com.amazon.dcp.sso.property.account.acctId";

    /** The directed id of the one account registered on the device. */
    static final String ACCOUNT = "amzn1.account.STANDIN";

    public MAPAccountManager(Context context) {
    }

    public String getAccount() {
        return ACCOUNT;
    }

    public boolean hasAccount() {
        return getAccount() != null;
    }

    public Bundle getAccountWithToken() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIRECTED_ID, ACCOUNT);
        // The device by its serial number, the one DeviceDataStore reports.
        bundle.putString(KEY_AUTHENTICATION_TOKEN, "token|" + ACCOUNT + "|" + Build.SERIAL);
        return bundle;
    }
}
