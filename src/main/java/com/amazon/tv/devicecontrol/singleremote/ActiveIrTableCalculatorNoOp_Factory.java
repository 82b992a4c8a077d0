/*
 * Dagger factory that builds a new no-op calculator on each get(), passing the activity manager
 * taken from its provider at that time.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.managers.ActivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveIrTableCalculatorNoOp_Factory implements
        Factory<ActiveIrTableCalculatorNoOp> {
    private final Provider<ActivityManager> activityManagerProvider;

    public ActiveIrTableCalculatorNoOp_Factory(Provider<ActivityManager> activityManagerProvider) {
        this.activityManagerProvider = activityManagerProvider;
    }

    @Override
    public ActiveIrTableCalculatorNoOp get() {
        return new ActiveIrTableCalculatorNoOp(activityManagerProvider.get());
    }

    public static Factory<ActiveIrTableCalculatorNoOp> create(
            Provider<ActivityManager> activityManagerProvider) {
        // Static creator that wraps the provider; nothing is fetched until get() is called.
        return new ActiveIrTableCalculatorNoOp_Factory(activityManagerProvider);
    }
}
