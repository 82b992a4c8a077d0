/*
 * Binds the interfaces ActiveActivityChangeTracker and InputStateDetectionReliabilityTracker to
 * their FTVE implementations by returning the injected implementation object unchanged. Consumers
 * of either interface therefore receive exactly the instance the graph built for the concrete
 * class.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.FtveActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.FtveInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTracker;

public class FtveSingleRemoteModule {

    public ActiveActivityChangeTracker provideActiveActivityChangeTracker(FtveActiveActivityChangeTracker tracker) {
        return tracker;
    }

    public InputStateDetectionReliabilityTracker provideInputStateDetectionReliabilityTracker(FtveInputStateDetectionReliabilityTracker tracker) {
        return tracker;
    }
}
