/*
 * Gates API operations on two conditions: the enabled flag from PreferencesStorage and,
 * optionally, a current activity from ActivityManager. Each check returns its result
 * synchronously. When a check fails, it reports the error to the given callback on a newly started
 * thread, so the callback fires asynchronously. The combined checks report at most one error: the
 * disabled error if the flag is off, otherwise the no-activity error. Both collaborators are
 * injected fields and must be set before any method is called.
 */
package com.amazon.tv.devicecontrol.api;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.DtoCallbackMapper;
import com.amazon.tv.devicecontrol.util.Logger;

import javax.inject.Inject;

public class DeviceControlState {

    private static final String TAG = "DeviceControlState";

    @Inject ActivityManager activityManager;
    @Inject PreferencesStorage preferencesStorage;

    @Inject public DeviceControlState() {

    }

    /**
     * Checks whether DeviceControl is enabled from the preference storage,
     * reporting an error to the callback if it is not.
     *
     * @return true if it is enabled
     */
    public boolean isDcEnabled(final ICallback callback) {
        final boolean isDcEnabled = isDcEnabled();
        if (!isDcEnabled) {
            Logger.i(TAG, "DC is disabled, report onError(DeviceControl is disabled)");
            // The error is delivered on a separate thread, so the boolean result returns without
            // waiting for the callback. The callback may run before or after the caller's next
            // steps.
            DcsThreadFactory.create("IsDcEnabledReportCallbackErrorThread", new Runnable() {
                @Override public void run() {
                    DtoCallbackMapper.reportCallbackError(callback, "Device control is disabled");
                }
            }).start();
        }

        return isDcEnabled;
    }

    public boolean isDcEnabled(final CommandListener callback) {
        final boolean isDcEnabled = isDcEnabled();
        if (!isDcEnabled) {
            Logger.d(TAG, "DC is disabled, report onError(DeviceControl is disabled)");
            DcsThreadFactory.create("IsDcEnabledReportErrorThread", new Runnable() {
                @Override public void run() {
                    DtoCallbackMapper.reportCallbackError(callback, "Device control is disabled");
                }
            }).start();
        }
        return isDcEnabled;
    }

    public boolean isDcEnabled(final ApiCallback callback) {
        final boolean isDcEnabled = isDcEnabled();
        if (!isDcEnabled) {
            Logger.d(TAG, "DC is disabled, report onError(DeviceControl is disabled)");
            // Reporting works as in the other overloads, but ApiCallback receives a numeric error
            // code instead of a message.
            DcsThreadFactory.create("IsDcEnabledThread", new Runnable() {
                @Override public void run() {
                    // 3: device control is disabled
                    DtoCallbackMapper.reportCallbackError(callback, 3);
                }
            }).start();
        }
        return isDcEnabled;
    }

    /**
     * The flag is read from storage on every call, and this class caches no value.
     */
    public boolean isDcEnabled() {
        return preferencesStorage.isEnabled();
    }

    /**
     * Checks whether device control is enabled and has current activity.
     * Reports an error to the callback if either check fails.
     *
     * @return true if it is enabled and current activity is set
     */
    public boolean isDcEnabledAndCheckActivity(final ICallback callback) {
        return isDcEnabledAndCheckActivity(callback, false);
    }

    public boolean isDcEnabledAndCheckActivity(final ICallback callback, final boolean useDefaultActivity) {
        // A disabled state already reported its own error inside isDcEnabled, so only the activity
        // check still needs reporting here. The isDcEnabled returned below is always false.
        final boolean isDcEnabled = isDcEnabled(callback);
        if (isDcEnabled) {
            final boolean isCurrentActivityDefined = isCurrentActivitySet(useDefaultActivity);
            if (!isCurrentActivityDefined) {
                notifyNoActivity(callback);
            }
            return isCurrentActivityDefined;
        }

        return isDcEnabled;
    }

    public boolean isDcEnabledAndCheckActivity(final ApiCallback callback, final boolean useDefaultActivity) {
        final boolean isDcEnabled = isDcEnabled(callback);
        if (isDcEnabled) {
            final boolean isCurrentActivityDefined = isCurrentActivitySet(useDefaultActivity);
            if (!isCurrentActivityDefined) {
                notifyNoActivity(callback);
            }
            return isCurrentActivityDefined;
        }

        return isDcEnabled;
    }

    private boolean isCurrentActivitySet(final boolean useDefaultActivity) {
        // The activity counts as set only if the chosen lookup returns non-null with a type other
        // than UNKNOWN. useDefaultActivity only switches which ActivityManager lookup is used.
        final Activity currentActivity = useDefaultActivity ? activityManager.getCurrentActivityOrDefault() : activityManager.getCurrentActivity();
        return (currentActivity == null || currentActivity.getActivityType() == Definitions.ActivityType.UNKNOWN)
                ? false : true;
    }

    public void notifyNoActivity(final ICallback callback) {
        // Reports unconditionally without checking anything. isDcEnabledAndCheckActivity calls it
        // only after the activity check has failed.
        DcsThreadFactory.create("NotifyNoActivityICallbackThread", new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "Operation not executed, no active or matching activity");
                DtoCallbackMapper.reportCallbackError(callback, "No active activity");
            }
        }).start();

    }

    public void notifyNoActivity(final ApiCallback callback) {
        DcsThreadFactory.create("NotifyNoActivityApiCallbackThread", new Runnable() {
            @Override public void run() {
                Logger.i(TAG, "Operation not executed, no active or matching activity");
                // 2: no active activity
                DtoCallbackMapper.reportCallbackError(callback, 2);
            }
        }).start();
    }
}
