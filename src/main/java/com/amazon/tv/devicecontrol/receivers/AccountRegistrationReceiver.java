/*
 * Broadcast receiver that forwards the account-added action to an AccountChangeHandler and only
 * logs any other action it sees. register subscribes it on a Context with a filter holding just
 * the added action, and unregister detaches it from that Context again.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazon.tv.devicecontrol.util.Logger;

public class AccountRegistrationReceiver extends BroadcastReceiver {

    private static final String TAG = "AccountRegistrationReceiver";

    static final String ACCOUNT_ADDED_ACTION = "com.amazon.dcp.sso.action.account.added";
    static final String ACCOUNT_REMOVED_ACTION = "com.amazon.dcp.sso.action.account.removed";

    private AccountChangeHandler accountChangeHandler;

    public AccountRegistrationReceiver(final AccountChangeHandler accountChangeHandler) {
        this.accountChangeHandler = accountChangeHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means a null action falls into the else branch instead of
        // throwing.
        if (ACCOUNT_ADDED_ACTION.equals(intent.getAction())) {
            Logger.i(TAG, "account added, intent action: " + intent.getAction());
            accountChangeHandler.onAccountAdded();
        } else {
            Logger.i(TAG, "action not processed: " + intent.getAction());
        }
    }

    public void register(final Context context) {
        Logger.i(TAG, "register AccountRegistrationReceiver");
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AccountRegistrationReceiver.ACCOUNT_ADDED_ACTION);
        // unregister throws IllegalArgumentException if this receiver was never registered, so
        // register must come first.
        context.registerReceiver(this, intentFilter);
    }

    public void unregister(final Context context) {
        context.unregisterReceiver(this);
    }

}
