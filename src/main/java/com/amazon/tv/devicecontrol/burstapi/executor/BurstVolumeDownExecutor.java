/*
 * Burst executor whose delayed task calls volumeDownBurst on the given API interface with the
 * given callback. Start, delay, timeout and cancellation all come from BurstExecutor.
 */
package com.amazon.tv.devicecontrol.burstapi.executor;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.LongPressDescriptor;

import java.util.concurrent.ScheduledExecutorService;

public class BurstVolumeDownExecutor extends BurstExecutor {

    public BurstVolumeDownExecutor(LongPressDescriptor descriptor,
                                   BurstExecutorManager manager,
                                   ScheduledExecutorService executor) {
        super(descriptor, manager, executor);
    }

    @Override
    Runnable getApiCall(final Activity.ApiInterface apiInterface, final ApiCallback callback) {
        // A new Runnable per call captures the interface and callback passed to startBurst, so
        // each burst uses its own pair.
        return new Runnable() {
            @Override
            public void run() {
                apiInterface.volumeDownBurst(callback);
            }
        };
    }
}
