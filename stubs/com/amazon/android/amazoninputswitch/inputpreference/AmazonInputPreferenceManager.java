// Stand-in for the platform input preference service: keeps the device type set for each physical input.
package com.amazon.android.amazoninputswitch.inputpreference;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service is shared by every client. Only the TV's physical inputs that take a device (the HDMI ports) accept a
 * device type; other input ids are answered with {@link SetInputPreferencesOutput#RESULT_INVALID_INPUT}.
 */
public class AmazonInputPreferenceManager {

    /** Tells how the connection to the service goes. */
    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();

        void onFailedToConnect();
    }

    private static final Set<Integer> CONFIGURABLE_INPUTS = Collections.synchronizedSet(new TreeSet<Integer>());
    private static final Map<Integer, String> DEVICE_TYPES = new ConcurrentHashMap<>();
    private static volatile boolean serviceAvailable = true;

    static {
        reset();
    }

    private final Handler handler;
    private volatile boolean connected;

    public AmazonInputPreferenceManager(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    /** Back to the TV's HDMI inputs (ids 2, 3, 4 and 10), no device types set, service up. */
    public static void reset() {
        CONFIGURABLE_INPUTS.clear();
        Collections.addAll(CONFIGURABLE_INPUTS, 2, 3, 4, 10);
        DEVICE_TYPES.clear();
        serviceAvailable = true;
    }

    public static void setServiceAvailable(boolean available) {
        serviceAvailable = available;
    }

    public static void setConfigurableInputs(Integer... inputIds) {
        CONFIGURABLE_INPUTS.clear();
        Collections.addAll(CONFIGURABLE_INPUTS, inputIds);
    }

    /** The device type (its name) set for each input. */
    public static Map<Integer, String> getDeviceTypes() {
        return new HashMap<>(DEVICE_TYPES);
    }

    public void connect(final ConnectionListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connected = serviceAvailable;
                if (connected) {
                    listener.onConnected();
                } else {
                    listener.onFailedToConnect();
                }
            }
        });
    }

    public boolean isConnected() {
        return connected && serviceAvailable;
    }

    public SetInputPreferencesOutput setDeviceTypeForInput(int inputId, Enum<?> deviceType) {
        Map<Integer, Integer> results = new HashMap<>();
        if (!isConnected() || deviceType == null) {
            results.put(inputId, SetInputPreferencesOutput.RESULT_RAISE_ERROR);
        } else if (!CONFIGURABLE_INPUTS.contains(inputId)) {
            results.put(inputId, SetInputPreferencesOutput.RESULT_INVALID_INPUT);
        } else {
            DEVICE_TYPES.put(inputId, deviceType.name());
            results.put(inputId, SetInputPreferencesOutput.RESULT_SUCCESS);
        }
        return new SetInputPreferencesOutput(results);
    }
}
