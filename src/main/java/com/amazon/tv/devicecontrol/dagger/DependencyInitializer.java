/*
 * Creates and holds the single process-wide DeviceControlComponent and starts its listeners and
 * managers. initializeComponent picks a component variant from the device features, then wires the
 * logger and the Files atomic file factory from it. init must run afterwards, since it only acts
 * when a component already exists. current(Context) builds the component on demand, while
 * setComponent and reset replace or clear the shared instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;
import android.os.Build;

import com.amazon.tv.devicecontrol.osabstractions.Files;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;

public class DependencyInitializer {
    private static final String TAG = "DependencyInitializer";
    /**
     * volatile so that the unsynchronized current() and init() see a component set by another
     * thread.
     */
    private static volatile DeviceControlComponent component;

    private DependencyInitializer() {
    }

    public static synchronized DeviceControlComponent initializeComponent(Context context) {
        if (component == null) {
            DeviceControlModule module = new DeviceControlModule(context);
            FireTvDeviceFeaturesInfo deviceFeaturesInfo = new FireTvDeviceFeaturesInfo(context);

            // The checks run in order: FtvAudio, then Ftve, then the default implementation. A
            // device reporting both FtvAudio and Ftve is therefore treated as FtvAudio.
            if (deviceFeaturesInfo.isFtvAudio()) {
                component = DaggerFtvAudioDeviceControlComponent.builder().deviceControlModule(module).build();
            } else if (deviceFeaturesInfo.isFtve()) {
                component = DaggerFtveDeviceControlComponent.builder().deviceControlModule(module).build();
            } else {
                component = DaggerDeviceControlComponentImpl.builder().deviceControlModule(module).build();
            }

            // Runs only on first creation, so a component installed with setComponent skips the
            // logger and file factory setup.
            initUtils(component);
        }
        return component;
    }

    public static void init() {
        DeviceControlComponent component = current();

        // If no component exists yet, init does nothing and logs nothing.
        if (component != null) {
            component.getActiveSourceListener().init();
            component.getScreenStateProviderManager().init();
            component.getDeviceStateProviderManager().init();
            component.getModeProviderManager().init();
            component.getStbDeviceListener(); // only instantiates the listener
            component.getPhysicalInputsDeviceStateListener().init();
            component.getConnectivitySdkInit().register();
            Logger.i(TAG, "initialization finished");
        }
    }

    private static void initUtils(DeviceControlComponent component) {
        setUpLogger(component);
        Files.setAtomicFileFactory(component.getAtomicFileFactory());
    }

    public static synchronized DeviceControlComponent current(Context context) {
        // Builds the component on first use; later calls return the existing one.
        return component == null ? initializeComponent(context) : component;
    }

    public static DeviceControlComponent current() {
        return component;
    }

    public static void setComponent(DeviceControlComponent componentInstance) {
        component = componentInstance;
    }

    public static void reset() {
        component = null;
    }

    private static void setUpLogger(DeviceControlComponent component) {
        // Build.TYPE is compared against "user" ignoring case. Any other type, or null, takes the
        // else branch and disables the protected log mode.
        if ( Build.TYPE != null && Build.TYPE.equalsIgnoreCase("user")) {
            // always ensure logger is obfuscating logs on user builds
            Logger.enableObfuscation();

            Logger.setObfuscateRseFriendlyName(component.getDeviceInfo().isRse());
        } else {
            Logger.disableObfuscation();
        }

        Logger.setLog(component.getLog());
        Logger.setLevel(Logger.Level.INFO);
    }
}
