/*
 * Selects tracker implementations for the single-remote feature from a repository flag and whether
 * the device has physical inputs. Candidates arrive as Lazy wrappers, and only the chosen one has
 * get() called. The other implementations are therefore not built by these methods.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTrackerNoOp;
import com.amazon.tv.devicecontrol.singleremote.SmpActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;

import dagger.Lazy;

public class SingleRemoteModule {

    private static final String TAG = "SingleRemoteModule";

    /**
     * The repository flag is checked before the device. When the flag is off, the NoOp is returned
     * and hasPhysicalInputs is never called. When it is on, a device with physical inputs gets the
     * SmpWithPhysicalInputs tracker, otherwise the plain Smp tracker. Each path logs exactly one
     * info message.
     */
    public InputStateDetectionReliabilityTracker provideInputStateDetectionReliabilityTracker(
            Lazy<SmpInputStateDetectionReliabilityTracker> smpInputStateDetectionReliabilityTracker,
            Lazy<SmpWithPhysicalInputsInputStateDetectionReliabilityTracker> smpWithPhysicalInputsReliability,
            Lazy<InputStateDetectionReliabilityTrackerNoOp> noOpReliability,
            FireTvDeviceInfo fireTvDeviceInfo,
            StateDetectionReliabilityRepository stateDetectionReliabilityRepository
    ) {
        if (!stateDetectionReliabilityRepository.isSingleRemoteEnabled()) {
            Logger.i(TAG,"Single remote feature is NOT enabled");
            return noOpReliability.get();
        }

        Logger.i(TAG,"Single remote feature is enabled");

        if (fireTvDeviceInfo.hasPhysicalInputs()) {
            return smpWithPhysicalInputsReliability.get();
        } else {
            return smpInputStateDetectionReliabilityTracker.get();
        }
    }

    /**
     * No feature flag is consulted here, unlike the reliability tracker. An Smp variant is always
     * returned, chosen only by hasPhysicalInputs, and nothing is logged.
     */
    public ActiveActivityChangeTracker provideActiveActivityChangeTracker(
            Lazy<SmpActiveActivityChangeTracker> smpActiveActivityChangeTrackerLazy,
            Lazy<SmpWithPhysicalInputsActiveActivityChangeTracker> smpWithPhysicalInputsActiveActivityChangeTrackerLazy,
            FireTvDeviceInfo fireTvDeviceInfo
    ) {
        if (fireTvDeviceInfo.hasPhysicalInputs()) {
            return smpWithPhysicalInputsActiveActivityChangeTrackerLazy.get();
        } else {
            return smpActiveActivityChangeTrackerLazy.get();
        }
    }
}
