/*
 * Wires the ZTS feature. It builds a ZtsManager from device, CEC, launcher, metrics and storage
 * dependencies plus a list of triggers, and it assembles that list from three concrete trigger
 * types. It also supplies a config holding a 500 ms wait for the HDCP-based trigger. Its methods
 * are instance methods, so the factories that call them need a ZtsModule object.
 */
package com.amazon.tv.devicecontrol.dagger.zts;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.zts.ZtsActivityLauncher;
import com.amazon.tv.devicecontrol.zts.ZtsManager;
import com.amazon.tv.devicecontrol.zts.ZtsTrigger;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.devicecontrol.zts.trigger.HomeButtonPressedZtsTrigger;
import com.amazon.tv.devicecontrol.zts.trigger.PowerButtonHdcpUpZtsTrigger;
import com.amazon.tv.devicecontrol.zts.trigger.PowerButtonStateDetectionZtsTrigger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Arrays;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class ZtsModule {
    /**
     * Unscoped, so each injection of ZtsManager gets a new manager along with whatever the
     * trigger-list binding returns at that time.
     */
    @Provides
    public ZtsManager provideZtsManager(DeviceManager deviceManager,
                                        CecDataStore cecDataStore,
                                        HdmiCecApi hdmiCecApi,
                                        ZtsActivityLauncher ztsActivityLauncher,
                                        IMetricsReporter IMetricsReporter,
                                        PreferencesStorage preferencesStorage,
                                        List<ZtsTrigger> ztsTriggers) {
        return new ZtsManager(deviceManager,
                cecDataStore,
                hdmiCecApi,
                ztsActivityLauncher,
                IMetricsReporter,
                preferencesStorage,
                ztsTriggers);
    }

    /**
     * Returns a fixed-size list in this order: home button, power button with HDCP, power button
     * state detection. Calling add or remove on it throws UnsupportedOperationException.
     */
    @Provides
    public List<ZtsTrigger> provideZtsTriggers(HomeButtonPressedZtsTrigger homeButtonPressedZtsTrigger,
                                               PowerButtonHdcpUpZtsTrigger powerButtonHdcpUpZtsTrigger,
                                               PowerButtonStateDetectionZtsTrigger powerButtonStateDetectionZtsTrigger) {
        return Arrays.asList(homeButtonPressedZtsTrigger,
                powerButtonHdcpUpZtsTrigger,
                powerButtonStateDetectionZtsTrigger);
    }

    /**
     * Passed to the PowerButtonHdcpUpZtsTrigger.Config constructor below as 500 milliseconds.
     */
    private static final long WAIT_TIME_FOR_HDCP_TO_SETTLE_MS = 500;

    /**
     * Each call builds a new Config carrying the 500 ms wait; the method name and the returned
     * type differ, and both are used as they stand.
     */
    @Provides
    public PowerButtonHdcpUpZtsTrigger.Config provideRemoteTurnedOnTvZtsTriggerConfig() {
        return new PowerButtonHdcpUpZtsTrigger.Config(WAIT_TIME_FOR_HDCP_TO_SETTLE_MS);
    }
}
