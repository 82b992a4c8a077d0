/*
 * Routes a remote-configuration sync event to one handler chosen by its type: successful,
 * throttled or failed. Each handler receives the event's current configuration and writes an info
 * log line. A null event is logged as a warning and dropped, and an unrecognized type is logged as
 * an error.
 */
package com.amazon.tv.devicecontrol.arcus;

import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * A processor for remote configuration sync event.
 */
public class ArcusSyncEventProcessor {
    private static final String TAG = "ArcusSyncEventProcessor";

    private final ModeProviderManager modeProviderManager;

    public ArcusSyncEventProcessor(ModeProviderManager modeProviderManager) {
        this.modeProviderManager = modeProviderManager;
    }

    void onEventReceived(ArcusConfigurationEvent arcusConfigurationEvent) {
        // This null check must come first, since both the configuration and the type are read from
        // the event.
        if (arcusConfigurationEvent == null) {
            Logger.w(TAG, "received remote configuration event is null");
            return;
        }

        ArcusConfiguration arcusConfiguration = arcusConfigurationEvent.getCurrentConfiguration();

        // Switching on an enum value throws a NullPointerException if getType() returns null, so
        // the event must carry a type.
        switch (arcusConfigurationEvent.getType()) {
            case SYNC_SUCCESSFUL:
                processSyncSuccessful(arcusConfiguration);
                break;
            case SYNC_THROTTLED:
                processSyncThrottled(arcusConfiguration);
                break;
            case SYNC_FAILED:
                processSyncFailed(arcusConfiguration);
                break;
            // Reached by any type value without a case above; nothing beyond the error log
            // happens.
            default:
                Logger.e(TAG, "unknown event received: " + arcusConfigurationEvent.getType());
                break;
        }
    }

    private void processSyncSuccessful(ArcusConfiguration configuration) {
        Logger.i(TAG, "processing sync successful event");
    }

    private void processSyncThrottled(ArcusConfiguration configuration) {
        Logger.i(TAG, "processing sync throttled event");
    }

    private void processSyncFailed(ArcusConfiguration configuration) {
        Logger.i(TAG, "processing sync failed event");
    }
}
