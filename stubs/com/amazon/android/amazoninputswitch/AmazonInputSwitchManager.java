// Stand-in for the platform input switch service: switches the TV's input and keeps which input is on.
package com.amazon.android.amazoninputswitch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AmazonInputSwitchManager {

    private static AmazonInputSwitchManager instance;

    private final List<Integer> switches = new CopyOnWriteArrayList<>();
    private volatile int currentInput = -1;

    public static synchronized AmazonInputSwitchManager getAmazonInputSwitchManager(Context context) {
        if (instance == null) {
            instance = new AmazonInputSwitchManager();
        }
        return instance;
    }

    /** Forgets the service, as when the device restarts. */
    public static synchronized void reset() {
        instance = null;
    }

    public void switchInput(int inputId) {
        currentInput = inputId;
        switches.add(inputId);
    }

    /** The input last switched to, -1 before any. */
    public int getCurrentInput() {
        return currentInput;
    }

    /** Every input switched to, in order. */
    public List<Integer> getSwitches() {
        return new ArrayList<>(switches);
    }
}
