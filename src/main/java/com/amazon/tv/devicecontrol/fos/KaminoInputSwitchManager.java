/*
 * Turns a DeviceFunction into an input name and asks an external service, addressed by explicit
 * package and class, to switch to it through startService. The request Intent carries the input
 * name, a fixed reference tag and a Messenger. The service answers by sending a Message through
 * that Messenger, and the reply's arg1 decides between success and failure. Replies are handled on
 * the main looper and passed to the optional callback. A null input name fails at once, without
 * starting the service.
 */
package com.amazon.tv.devicecontrol.fos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Implementation of {@link InputSwitchManagerApi} that sends switch input requests to the
 * InputPreferenceService.
 */
public class KaminoInputSwitchManager implements InputSwitchManagerApi {

    private static final String TAG = "KaminoInputSwitchManager";

    static final String INPUT_PREFERENCE_SERVICE_PACKAGE = "com.amazon.tv.inputpreference.service";
    static final String INPUT_PREFERENCE_SERVICE_CLASS =
            "com.amazon.tv.inputpreference.csmintegration.InputSwitchingService";
    static final String INPUT_NAME_KEY = "input_name";
    static final String MESSENGER_KEY = "messenger";
    static final String REF_TAG_KEY = "ref_tag";
    static final String REF_TAG_VALUE = "dcs";

    /**
     * Only this arg1 value in the service's reply counts as success, and any other value is
     * reported as failure.
     */
    private static final int INPUT_FOUND = 0;

    private final Context context;

    public KaminoInputSwitchManager(Context context) {
        this.context = context;
    }

    @Override
    public void switchInput(DeviceFunction deviceFunction,
            InputSwitchManagerCallback callback) {
        // If the mapping yields null, the private overload reports failure without contacting the
        // service.
        switchInput(FosInputActivityType.getInputNameId(deviceFunction), callback);
    }

    @Override
    public void switchInput(DeviceFunction deviceFunction) {
        switchInput(deviceFunction, null);
    }

    private void switchInput(String input, InputSwitchManagerCallback callback) {
        if (input != null) {
            Logger.i(TAG, "Received input: " + input);
            Intent intent = createSwitchInputIntent(input);
            intent.putExtra(MESSENGER_KEY, getMessengerCallback(callback));
            // Returns before the switch happens, because the outcome arrives later through the
            // Messenger, so callers must wait for the callback rather than assume the switch is
            // done.
            context.startService(intent);
        } else {
            Logger.e(TAG, "Received null input.");
            onSwitchInputUnsuccessfully(callback);
        }
    }

    private Intent createSwitchInputIntent(String input) {
        Intent intent = new Intent();
        intent.setClassName(INPUT_PREFERENCE_SERVICE_PACKAGE, INPUT_PREFERENCE_SERVICE_CLASS);
        intent.putExtra(INPUT_NAME_KEY, input);
        intent.putExtra(REF_TAG_KEY, REF_TAG_VALUE);
        return intent;
    }

    private Messenger getMessengerCallback(InputSwitchManagerCallback callback) {

        // A new Handler and Messenger for each request tie each reply to that request's callback,
        // and the main looper runs the callback on the main thread whatever thread called
        // switchInput.
        Handler callbackHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.arg1 == INPUT_FOUND) {
                    Logger.i(TAG, "Input found and executed by switch input service.");
                    onSwitchInputSuccessfully(callback);
                } else {
                    Logger.i(TAG, "Input not found by switch input service.");
                    onSwitchInputUnsuccessfully(callback);
                }
                return true;
            }
        });
        return new Messenger(callbackHandler);
    }

    /**
     * The one-argument switchInput passes a null callback, so both notifiers skip the call when it
     * is null instead of throwing.
     */
    private void onSwitchInputSuccessfully(InputSwitchManagerCallback callback) {
        if (callback != null) {
            callback.onSwitchInputSuccessfully();
        }
    }

    private void onSwitchInputUnsuccessfully(InputSwitchManagerCallback callback) {
        if (callback != null) {
            callback.onSwitchInputUnsuccessfully();
        }
    }
}
