/*
 * Background worker that takes inputs-added intents and passes their integer input-type array,
 * turned into a list, to an event handler. The handler is normally filled in by member injection
 * during onCreate from the application's dependency graph. The package-private constructor sets
 * the handler directly, but if onCreate then runs, injection replaces it.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.app.IntentService;
import android.content.Intent;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.fos.AmazonInputsRegisteredEventHandler;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import javax.inject.Inject;

public class AmazonInputsService extends IntentService {
    private static final String TAG = "AmazonInputsService";
    private static final String ACTION_AMAZON_INPUTS_ADDED = "com.amazon.action.AMAZON_INPUTS_ADDED";
    private static final String EXTRA_INPUT_TYPE_ARRAY = "inputTypeArray";

    @Inject
    AmazonInputsRegisteredEventHandler amazonInputsRegisteredEventHandler;

    public AmazonInputsService() {
        super(TAG);
    }

    // Constructor that supplies the event handler directly
    AmazonInputsService(final AmazonInputsRegisteredEventHandler amazonInputsRegisteredEventHandler) {
        super(TAG);
        this.amazonInputsRegisteredEventHandler = amazonInputsRegisteredEventHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs after super.onCreate and before any onHandleIntent call, because
        // IntentService only dispatches work once the service has been created.
        DependencyInitializer.current(getApplicationContext())
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService may hand over a null intent when the service is restarted after its
        // process has gone away.
        if (intent == null) {
            Logger.i(TAG, "Intent is null");
            return;
        }

        Logger.i(TAG, "Received Amazon input event " + intent.getAction());

        // Any other action is logged above and otherwise ignored.
        if (intent.getAction().equals(ACTION_AMAZON_INPUTS_ADDED)) {
            // A missing extra yields null here, and that null is passed on to ListUtils.toList as
            // is.
            int[] inputTypes = intent.getIntArrayExtra(EXTRA_INPUT_TYPE_ARRAY);
            amazonInputsRegisteredEventHandler.inputsRegistered(ListUtils.toList(inputTypes));
        }
    }
}
