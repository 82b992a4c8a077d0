/*
 * Adapts between the callback types used here: the remote ICallback, ApiCallback, CommandListener,
 * DeviceControlApi.Callback and FullSyncCallback. Each factory method returns null for a null
 * input, and otherwise an anonymous adapter that forwards success and failure from one type to the
 * other, mostly through reportCallbackSuccess and reportCallbackError. Error details are largely
 * lost on the way, since error codes and CommandError objects become fixed messages or the code 1.
 * The ICallback report helpers catch and log RemoteException, so a failing remote callback does
 * not propagate to the caller.
 */
package com.amazon.tv.devicecontrol.util;

import android.os.RemoteException;

import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commands.CommandError;
import com.amazon.tv.devicecontrol.commands.CommandExecutionCallback;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback;

public class DtoCallbackMapper {
    private static final String TAG = "DtoCallbackMapper";
    private DtoCallbackMapper() { }

    public static CommandListener getCommandCallback(final ApiCallback callback) {
        if (callback == null) {
            return null;
        }

        return new CommandExecutionCallback() {

            @Override
            public void onSuccess() {
                Logger.d(TAG, "CommandListener onSuccess");
                callback.onSuccess();
            }

            @Override
            public void onFail(CommandError error) {
                Logger.d(TAG, "CommandListener onError: " + error);
                // Any CommandError becomes error code 1; the error itself is only logged.
                callback.onError(1);
            }

            @Override
            public void onCompleted(Boolean sent) {
                Logger.d(TAG, "CommandListener onCompleted");
                // The sent flag is forwarded unchanged, so the ApiCallback learns whether the
                // command went out.
                callback.onCompleted(sent);
            }
        };
    }

    public static ApiCallback getApiCallback(final ICallback callback) {
        if (callback == null) {
            return null;
        }

        return new ApiCallbackAdapter() {

            @Override
            public void onSuccess() {
                Logger.d(TAG, "Callback onSuccess");
                reportCallbackSuccess(callback);
            }

            @Override
            public void onError(int error) {
                Logger.d(TAG, "Callback onError");
                String message;
                // Codes 2 and 3 get specific messages, and every other code, including the 1
                // produced by getCommandCallback, becomes "An error occurred". For example,
                // onError(3) sends "Device control is disabled" to the remote callback.
                if (error == 2) {
                    message = "No activity found";
                } else if (error == 3) {
                    message = "Device control is disabled";
                } else {
                    message = "An error occurred";
                }
                reportCallbackError(callback, message);
            }
        };
    }

    public static ApiCallback getApiCallback(final CommandListener callback) {
        if (callback == null) {
            return null;
        }

        return new ApiCallbackAdapter() {

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int error) {
                // The code is discarded: the listener receives a CommandError with an empty
                // message and code 0, followed by onCompleted(false).
                reportCallbackError(callback, "");
            }

            @Override
            public void setExecuted(boolean executed) {
                // setExecuted and onCompleted are passed straight through, so execution and
                // completion state reach the wrapped listener.
                callback.setExecuted(executed);
            }

            @Override
            public void onCompleted(Boolean sent) {
                callback.onCompleted(sent);
            }
        };
    }

    public static void reportCallbackError(ICallback callback, String message) {
        if (callback != null) {
            try {
                // A RemoteException, such as a dead remote process, is logged here instead of
                // being rethrown.
                callback.onError(message);
            } catch (RemoteException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
        } else {
            Logger.i(TAG, "callback is null, onError");
        }
    }

    public static void reportCallbackError(CommandListener callback, String message) {
        if (callback != null) {
            // Failure is reported as two calls in this order: onFail with code 0, then
            // onCompleted(false). A null listener is skipped silently, whereas the ICallback
            // overload logs it.
            callback.onFail(new CommandError(message, 0));
            callback.onCompleted(false);
        }
    }

    /**
     * Only a null guard; the error code is passed on unchanged.
     */
    public static void reportCallbackError(ApiCallback callback, int errorCode) {
        if (callback != null) {
            callback.onError(errorCode);
        }
    }

    public static void reportCallbackSuccess(ICallback callback) {
        if (callback != null) {
            try {
                callback.onSuccess();
            } catch (RemoteException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
        } else {
            Logger.i(TAG, "callback is null, onSuccess");
        }
    }

    public static CommandListener getCommandListener(final ICallback callback) {
        if (callback == null) {
            return null;
        }

        return new CommandExecutionCallback() {

            @Override
            public void onSuccess() {
                Logger.d(TAG, "CommandListener onSuccess");
                reportCallbackSuccess(callback);
            }

            @Override
            public void onFail(CommandError error) {
                Logger.d(TAG, "CommandListener onError: " + error);
                // The CommandError is only logged; the remote side receives the generic message.
                reportCallbackError(callback, "An error occurred");
            }
        };
    }

    public static DeviceControlApi.Callback wrapICallbackIntoApiCallback(final ICallback callback) {
        if (callback == null) {
            return null;
        }

        return new DeviceControlApi.Callback() {
            @Override
            public void onSuccess() {
                Logger.d(TAG, "Callback onSuccess");
                reportCallbackSuccess(callback);
            }

            @Override
            public void onError(String error) {
                Logger.d(TAG, "Callback onError");
                // The incoming error text is dropped and not logged; the remote side receives the
                // generic message.
                reportCallbackError(callback, "An error occurred");
            }
        };
    }

    public static CommandListener wrapCommandCallbackIntoApiCallback(final DeviceControlApi.Callback callback) {
        if (callback == null) {
            return null;
        }

        return new CommandExecutionCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFail(CommandError error) {
                // In this direction too, the CommandError is replaced by the generic message, and
                // onCompleted is not forwarded.
                callback.onError("An error occurred");
            }
        };
    }

    public static FullSyncCallback getFullSyncCallback(final ICallback callback) {
        if (callback == null) {
            return null;
        }

        return new FullSyncCallback() {

            @Override
            public void onSuccess() {
                Logger.d(TAG, "FullSyncCallback onSuccess");
                reportCallbackSuccess(callback);
            }

            @Override
            public void onError(int error) {
                Logger.d(TAG, "FullSyncCallback onError");
                // The integer error is not forwarded; only the generic message reaches the remote
                // callback.
                reportCallbackError(callback, "An error occurred");
            }
        };
    }

}
