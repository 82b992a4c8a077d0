/*
 * Adapts each AIDL callback from a remote client into the matching internal listener or callback
 * interface, so internal components can report results without handling binder calls. Every
 * forwarded call catches RemoteException and logs it instead of propagating it, so a dead or
 * detached client never breaks the internal caller. Results are wrapped in AutoParcelable before
 * they cross the process boundary, and failures become onError calls with fixed message strings.
 * Most factory methods return null for a null AIDL argument, but the discovery, signal-settled and
 * capability adapters always return an object. The class holds no state and cannot be
 * instantiated.
 */
package com.amazon.tv.devicecontrol.api;

import android.os.RemoteException;

import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.api.v1.IDeviceCapabilityListener;
import com.amazon.tv.devicecontrol.api.v1.INetworkCallback;
import com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.discovery.contracts.DiscoveryReporterCallback;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.impl.SimpleDeviceStateFuzzifier;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.managers.SignalDebouncerCallback;
import com.amazon.tv.devicecontrol.managers.listener.DeviceConfStateListener;
import com.amazon.tv.devicecontrol.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Converts AIDL callbacks into the internal DeviceControl callback interfaces.
 */
class AidlCallbacksConverter {

    private static final String TAG = "AidlCallbacksConverter";

    /**
     * The class exposes only static factory methods.
     */
    private AidlCallbacksConverter() {
    } // empty private constructor

    /**
     * This method creates NetworkCallback based on AIDL INetworkCallback.
     * @param <T> Type of the value which should be used as a result of onSuccess method from Callback.
     */
    static <T> DeviceControlApi.NetworkCallback<T> getNetworkCallback(final INetworkCallback networkCallback) {
        // A null remote callback yields null, so callers must handle a null NetworkCallback.
        // onResponseError and onFail both become the single remote onError, and the remote side
        // can tell them apart only by the message text.
        return networkCallback == null ? null : new DeviceControlApi.NetworkCallback<T>() {
            @Override
            public void onResponseError() {
                try {
                    Logger.d(TAG, "NetworkCallback onResponseError");
                    networkCallback.onError("An remote error occurred");
                } catch (RemoteException e) {
                    // The exception is logged at info level and swallowed, so the internal caller
                    // gets no sign that delivery failed.
                    Logger.i(TAG, e.getMessage());
                }
            }

            @Override
            public void onSuccess(T data) {
                try {
                    Logger.d(TAG, "NetworkCallback onSuccess");
                    // The data is cast to Serializable, so T must be Serializable at runtime or a
                    // ClassCastException escapes, since only RemoteException is caught. A null
                    // value passes the cast.
                    networkCallback.onSuccess(new AutoParcelable((Serializable) data));
                } catch (RemoteException e) {
                    Logger.i(TAG, e.getMessage());
                }
            }

            @Override
            public void onFail() {
                try {
                    Logger.d(TAG, "NetworkCallback onError");
                    networkCallback.onError("An error occurred");
                } catch (RemoteException e) {
                    Logger.i(TAG, e.getMessage());
                }
            }
        };
    }

    /**
     * This method creates Callback based on callback AIDL.
     * @param callback AIDL callback
     * @return Callback
     */
    static DeviceControlApi.Callback getBaseCallback(final ICallback callback) {
        // onSuccess and onError pass straight through one to one, keeping the error text. Delivery
        // failures are logged at error level, while the other adapters use info or warn.
        return callback == null ? null : new DeviceControlApi.Callback() {

            @Override
            public void onSuccess() {
                try {
                    Logger.d(TAG, "Callback onSuccess");
                    callback.onSuccess();
                } catch (RemoteException e) {
                    Logger.e(TAG, e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                try {
                    Logger.d(TAG, "Callback onError");
                    callback.onError(error);
                } catch (RemoteException e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        };
    }

    /**
     * This method creates DiscoveryReporterCallback based on AIDL INetworkCallback
     */
    static DiscoveryReporterCallback getDiscoverCallback(final INetworkCallback discoveryCallback) {
        // Unlike most adapters, the wrapper is created even for a null remote callback. The null
        // check runs on each report, which then does nothing.
        return new DiscoveryReporterCallback() {
            @Override
            public void onReport(ConfigurationContract.Configuration config, boolean isError) {
                try {
                    if (discoveryCallback == null) {
                        return;
                    }
                    // A null configuration counts as an error even when isError is false, so the
                    // remote side never receives an empty success.
                    if (config == null || isError) {
                        Logger.d(TAG, "DiscoveryReporterCallback onError");
                        discoveryCallback.onError("An error occurred");
                    } else {
                        // The single configuration goes into a one-element list, so the remote
                        // side always receives a list payload. For example, one discovered
                        // configuration arrives as a list of size one.
                        List<ConfigurationContract.Configuration> configs = new LinkedList<>();
                        configs.add(config);
                        Logger.d(TAG, "DiscoveryReporterCallback onSuccess");
                        discoveryCallback.onSuccess(new AutoParcelable((Serializable) configs));
                    }
                } catch (RemoteException e) {
                    Logger.i(TAG, e.getMessage());
                }
            }
        };
    }

    /**
     * This method creates a {@link DeviceControlApi.ModeListener} based on AIDL {@link INetworkCallback}
     */
    static DeviceControlApi.ModeListener getModeCallback(final INetworkCallback modeCallback) {
        // Only mode changes are forwarded, with the mode string as the success payload.
        // onEarconDetectionComplete is logged locally and never reaches the remote client.
        return modeCallback == null ? null : new DeviceControlApi.ModeListener() {
            @Override
            public void onModeChanged(final String mode) {
                try {
                    Logger.d(TAG, "ModeListener onSuccess");
                    modeCallback.onSuccess(new AutoParcelable(mode));
                } catch (RemoteException e) {
                    Logger.i(TAG, e.getMessage());
                }
            }

            @Override
            public void onEarconDetectionComplete() {
                Logger.d(TAG, "ModeListener onEarconDetectionComplete");
            }
        };
    }

    /**
     * This method creates a {@link DeviceConfStateListener} based on AIDL {@link INetworkCallback}
     */
    static DeviceConfStateListener getCallback(final INetworkCallback statusListener) {
        // Each state change is reduced by SimpleDeviceStateFuzzifier to a Dtos.DeviceState, paired
        // with the device type in a DeviceStateDto and sent as a success.
        return statusListener == null ? null : new DeviceConfStateListener() {
            @Override
            public void onDeviceStateChanged(Definitions.DeviceType deviceConfId, final ConfDeviceState currentState) {
                try {
                    Logger.d(TAG, "DeviceStateListener onSuccess");
                    Dtos.DeviceState deviceState = new SimpleDeviceStateFuzzifier().fuzzify(currentState);
                    // This changes the caller's state object after the fuzzified state has already
                    // been computed. The DTO takes the type directly from deviceConfId.
                    currentState.setDeviceType(deviceConfId);
                    statusListener.onSuccess(new AutoParcelable(new Dtos.DeviceStateDto(deviceState, deviceConfId)));
                } catch (RemoteException e) {
                    Logger.i(TAG, e.getMessage());
                }
            }
        };
    }

    /**
     * This method creates a {@link DeviceControlApi.ScreenStateListener} based on AIDL {@link INetworkCallback}.
     */
    static DeviceControlApi.ScreenStateListener getScreenStateCallback(final INetworkCallback statusListener) {
        // Each screen state is forwarded unchanged as the success payload.
        return statusListener == null ? null : new DeviceControlApi.ScreenStateListener() {
            @Override
            public void onScreenStateChanged(final Dtos.ScreenState screenState) {
                try {
                    Logger.d(TAG, "ScreenStateListener onSuccess");
                    statusListener.onSuccess(new AutoParcelable(screenState));
                } catch (RemoteException e) {
                    Logger.i(TAG, e.getMessage());
                }
            }
        };
    }

    /**
     * This method creates {@link DeviceControlApi.DeviceControlEnabledListener} based on AIDL {@link INetworkCallback}.
     */
    static DeviceControlApi.DeviceControlEnabledListener getDeviceControlEnabledCallback(
            final INetworkCallback deviceControlEnabledCallback) {
        // Each change of the enabled flag is sent as a success payload. Nothing is logged unless
        // delivery fails.
        return deviceControlEnabledCallback == null ? null : new DeviceControlApi.DeviceControlEnabledListener() {
            @Override
            public void onDeviceControlEnabledChanged(Boolean enabled) {
                try {
                    deviceControlEnabledCallback.onSuccess(new AutoParcelable(enabled));
                } catch (RemoteException e) {
                    Logger.i(TAG, e.getMessage());
                }
            }
        };
    }

    /**
     * This method creates an OperationCallback based on AIDL ICallback interface.
     * @return {@link DeviceControlApi.OperationCallback}
     */
    static DeviceControlApi.OperationCallback<Boolean> getOperationCallback(final ICallback callback) {
        // The Boolean result is not forwarded: any success becomes a plain onSuccess with no
        // payload, and onFail becomes onError with a fixed message.
        return callback == null ? null : new DeviceControlApi.OperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isChangeCCodeBox) {
                try {
                    callback.onSuccess();
                } catch (RemoteException e) {
                    Logger.i(TAG, "Callback exception: " + e.getMessage());
                }
            }

            @Override
            public void onFail() {
                try {
                    callback.onError("An error occurred");
                } catch (RemoteException e) {
                    Logger.i(TAG, "Callback exception: " + e.getMessage());
                }
            }
        };
    }

    /**
     * This method creates {@link SignalDebouncerCallback} based on AIDL {@link ISignalSettledCallback}.
     * @return {@link SignalDebouncerCallback}
     */
    static SignalDebouncerCallback getCallback(final ISignalSettledCallback callback) {
        // A wrapper is always returned. Each of the three events maps to the remote method of the
        // same name, and a RemoteException is logged as a detached callback.
        return new SignalDebouncerCallback() {
            @Override
            public void onSettled() {
                try {
                    callback.onSettled();
                } catch (RemoteException e) {
                    Logger.i(TAG, "callback is detached: " + e.getMessage());
                }
            }

            @Override
            public void onTimeout() {
                try {
                    callback.onTimeout();
                } catch (RemoteException e) {
                    Logger.i(TAG, "callback is detached: " + e.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                try {
                    callback.onError(errorMsg);
                } catch (RemoteException e) {
                    Logger.i(TAG, "callback is detached: " + e.getMessage());
                }
            }
        };
    }

    /**
     * This method creates {@link DeviceControlApi.DeviceCapabilitiesApi.DeviceCapabilityListener} based on AIDL {@link IDeviceCapabilityListener}
     * @return {@link DeviceControlApi.DeviceCapabilitiesApi.DeviceCapabilityListener}
     */
    static DeviceControlApi.DeviceCapabilitiesApi.DeviceCapabilityListener
            getCallback(final IDeviceCapabilityListener listener) {
        // A wrapper is always returned. A null listener is detected on each capability change and
        // only logged as a warning.
        return new DeviceControlApi.DeviceCapabilitiesApi.DeviceCapabilityListener() {
            @Override public void onCapabilitiesChanged(
                    List<DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability> caps) {
                try {
                    Logger.i(TAG, "onCapabilitiesChanged: reporting device capabilities");
                    if (listener != null) {
                        // The capabilities are copied into a new ArrayList, so the parceled
                        // payload is a concrete list separate from the caller's list. caps must be
                        // non-null: a null list makes the ArrayList constructor throw
                        // NullPointerException, which the catch does not handle.
                        listener.onCapabilitiesChanged(new AutoParcelable(new ArrayList<>(caps)));
                    } else {
                        Logger.w(TAG, "onCapabilitiesChanged: capability listener is null");
                    }
                } catch (RemoteException e) {
                    Logger.w(TAG, e.getMessage());
                }
            }
        };
    }

}
