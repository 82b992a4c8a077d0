/*
 * Runs as an Android service that turns start intents into calls on an injected AustinDirector. A
 * time-change intent restores the first stored pair id. A connectivity change passes the current
 * local IP to the director. An intent carrying a "namespace" extra is parsed into a speech
 * Directive and forwarded with the local IP. The constructor injects the director and device
 * manager, then registers the device manager as an observer of the director. Several branches
 * record the path they took in executionTrail, which getExecutionTrail exposes, and both return
 * points answer START_STICKY.
 */
package com.amazon.tv.devicecontrol.austin;

import amazon.speech.model.Directive;
import amazon.speech.model.DirectiveIntentParser;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.BindableService;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Utils;
import com.google.gson.JsonSyntaxException;

public class AustinService extends BindableService<AustinService> {
    private static final String TAG = "Austin";

    /**
     * Filled by injection before the constructor's addObserver call dereferences it.
     */
    AustinDirector austinDirector;
    DeviceManager deviceManager;

    /**
     * Starts as UNINITIALIZED. It is overwritten on the null-intent, null-action, connectivity and
     * malformed-directive paths and left unchanged on the others.
     */
    private ServiceExecutionTrail executionTrail = ServiceExecutionTrail.UNINITIALIZED;

    public AustinService() {
        // Must run before the next line, which would otherwise dereference a null director.
        DependencyInitializer.current().inject(this);
        austinDirector.addObserver(deviceManager);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (null == intent) {
            Logger.w(TAG, "nullIntent, action = ignore");
            executionTrail = ServiceExecutionTrail.ACTIVE_NULL_INTENT;
        } else {
            final String intentAction = intent.getAction();
            Logger.d(TAG, "startedCmbService, action=" + intentAction);
            if (null == intentAction) {
                Logger.d(TAG, "onStartCommand: nullIntentAction, action = Ignore");
                executionTrail = ServiceExecutionTrail.ACTIVE_NULL_ACTION;
            } else if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) && !austinDirector.getPairIds().isEmpty()) {
                austinDirector.restore(austinDirector.getPairIds().get(0));
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intentAction)) {
                executionTrail = ServiceExecutionTrail.ACTIVE_NETWORK_STATE_CHANGED;
                // A null IP, for example with no network, means the director is not told about the
                // change.
                final String localIp = Utils.getLocalIp(getApplicationContext());
                if (null != localIp) {
                    austinDirector.onConnectivityChange(localIp);
                }
            } else if (!intent.hasExtra("namespace")) {
                Logger.w(TAG, "Unexpected intent!, action=" + intentAction);
            } else {
                try {
                    final Directive vidaDirective = new DirectiveIntentParser().getDirective(intent);
                    // A parser result of null counts as malformed, and the method returns before
                    // any logging or dispatch.
                    if (vidaDirective == null) {
                        executionTrail = ServiceExecutionTrail.ACTIVE_MALFORMED_DIRECTIVE;
                        return START_STICKY;
                    }
                    Logger.d(TAG, "Received request for:\n"
                            + "namespace:" + vidaDirective.getNamespace()
                            + ",name:" + vidaDirective.getName());
                    final String localIp = Utils.getLocalIp(getApplicationContext());
                    // Without a local IP the parsed directive is dropped without any log entry.
                    if (null != localIp) {
                        austinDirector.onDirective(vidaDirective, localIp);
                    }
                } catch (final IllegalArgumentException | JsonSyntaxException ex) {
                    Logger.e(TAG, "event = InvalidIntent, action = failRequest");
                    executionTrail = ServiceExecutionTrail.ACTIVE_MALFORMED_DIRECTIVE;
                }
            }
        }
        // with START_STICKY, if we are killed for memory/CPU, we will be restarted.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "destroying service");
        super.onDestroy();
    }

    ServiceExecutionTrail getExecutionTrail() {
        return executionTrail;
    }

    /**
     * Labels which path the most recent start command took, for reading through getExecutionTrail.
     */
    enum ServiceExecutionTrail {

        UNINITIALIZED,
        ACTIVE_NULL_INTENT,
        ACTIVE_NULL_ACTION,
        ACTIVE_BOOT_COMPLETED,
        ACTIVE_NETWORK_STATE_CHANGED,
        ACTIVE_MALFORMED_DIRECTIVE,
        ACTIVE_NULL_DIRECTIVE,
        ACTIVE_PAIR_DIRECTIVE_RECEIVED,
        ACTIVE_UNPAIR_DIRECTIVE_RECEIVED,
        ACTIVE_REFRESH_DIRECTIVE_RECEIVED,
        ACTIVE_UNEXPECTED_INTENT,
        DESTROYED;
    }
}
