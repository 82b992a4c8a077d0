package com.amazon.tv.devicecontrol.host;

import amazon.hardware.AmazonConsumerIrManager;
import amazon.inloc.inlocclient.InlocClientAdapter;
import amazon.media.AmazonAudioManager;

import android.content.Context;
import android.hardware.IConsumerIrService;
import android.os.PowerManager;
import android.os.ServiceManager;

import com.amazon.ambient.service.AmbientManager;
import com.amazon.android.amazoninputswitch.AmazonInputSwitchManager;
import com.amazon.android.amazoninputswitch.inputpreference.AmazonInputPreferenceManager;
import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.asp.AudioSignalProcessor;
import com.amazon.connectivitymanager.ConnectivityManager;
import com.android.server.power.AmazonPowerManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * The host hands the maker's services to the app: {@code getSystemService} answers their names with the stand-ins
 * (one per test), the audio service is the maker's audio manager, and the consumer IR service reports each
 * transmission to the IR blaster stand-in. Every other name, and every other method, is Robolectric's.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowAmazonServices extends ShadowContextImpl {

    /**
     * Public so tests can ask a context for these services by the same names the app uses.
     */
    public static final String HDMI_SERVICE = "AmazonHdmiService";
    public static final String INPUT_SERVICE = "amazon_input";
    public static final String POWER_SERVICE = "amazonpowermanagerservice";
    private static final String TV_SCREEN_FEATURE = "com.amazon.hardware.tv_screen";
    private static final String AUDIO_SYSTEM_FEATURE = "com.amazon.hardware.audio_system";

    /**
     * Static and shared by every context; each is null until first requested and again after
     * reset.
     */
    private static AmazonHdmiServiceManager hdmiServiceManager;
    private static AmazonInputManager inputManager;
    private static AmazonPowerManager powerManager;
    private static AmazonAudioManager audioManager;
    /**
     * Boxed so null can mean "unset", which falls back to the audio-system feature.
     */
    private static Boolean dualModeAudioCapable;

    /**
     * The context this shadow stands for; the audio manager is built on its application context.
     */
    @RealObject
    private Context realContext;

    @Implementation
    @Override
    protected Object getSystemService(String name) {
        // The constants are compared against name, so a null name matches nothing and goes to
        // Robolectric.
        if (HDMI_SERVICE.equals(name)) {
            return getHdmiServiceManager();
        } else if (INPUT_SERVICE.equals(name)) {
            return getInputManager();
        } else if (POWER_SERVICE.equals(name)) {
            return getPowerManager();
        } else if (Context.AUDIO_SERVICE.equals(name)) {
            // The audio name never reaches Robolectric, so the app always gets the maker's
            // manager, never the plain AudioManager.
            return getAudioManager(realContext);
        } else if (Context.CONSUMER_IR_SERVICE.equals(name)) {
            // No return here: after the binder is published, Robolectric's own ConsumerIrManager
            // is built over it below.
            installConsumerIrService();
        } else if (Context.TV_INPUT_SERVICE.equals(name) && ServiceManager.getService(name) == null) {
            TvInputStandIn.install(realContext.getApplicationContext());
        }
        return super.getSystemService(name);
    }

    public static synchronized AmazonHdmiServiceManager getHdmiServiceManager() {
        if (hdmiServiceManager == null) {
            hdmiServiceManager = new AmazonHdmiServiceManager();
            // The feature is read only when the manager is first made; a feature changed later has
            // no effect until reset.
            if (hasFeature(TV_SCREEN_FEATURE)) {
                // A smart TV is the sink itself: logical and physical address 0, no other TV on the bus.
                hdmiServiceManager.removeDevice(0);
                hdmiServiceManager.setLocalAddress(0, 0x0000);
            }
        }
        return hdmiServiceManager;
    }

    public static synchronized AmazonInputManager getInputManager() {
        if (inputManager == null) {
            inputManager = new AmazonInputManager();
        }
        return inputManager;
    }

    public static synchronized AmazonPowerManager getPowerManager() {
        if (powerManager == null) {
            // Sleep and wake-up also turn Android's interactive state, as on the device.
            powerManager = new AmazonPowerManager() {
                @Override
                public void putDeviceToSleep(boolean noDoze) {
                    super.putDeviceToSleep(noDoze);
                    setInteractive(false);
                }

                @Override
                public void wakeUp(String reason) {
                    setInteractive(true);
                    super.wakeUp(reason);
                }
            };
        }
        return powerManager;
    }

    private static boolean hasFeature(String feature) {
        Context app = RuntimeEnvironment.getApplication();
        // With no Application yet, every feature reads as absent.
        return app != null && app.getPackageManager().hasSystemFeature(feature);
    }

    private static void setInteractive(boolean interactive) {
        // Uses the Application's PowerManager, not the requesting context's, so everyone in the
        // app sees the same interactive state.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class))
                .setIsInteractive(interactive);
    }

    /** The audio manager; null until the app first asks for the audio service. */
    public static synchronized AmazonAudioManager getAudioManager() {
        // Unlike the other getters this does not create anything.
        return audioManager;
    }

    /**
     * Whether the device plays sound itself too; set before the app starts. Unset, a device with the audio-system
     * feature (a soundbar) can.
     */
    public static synchronized void setDualModeAudioCapable(boolean capable) {
        // Read only when the audio manager is created, so a call after the app's first audio
        // request has no effect until reset.
        dualModeAudioCapable = capable;
    }

    private static synchronized AmazonAudioManager getAudioManager(Context context) {
        if (audioManager == null) {
            Context app = context.getApplicationContext();
            // An explicit setting wins over the feature: a soundbar given
            // setDualModeAudioCapable(false) gets false.
            boolean capable = dualModeAudioCapable != null ? dualModeAudioCapable : hasFeature(AUDIO_SYSTEM_FEATURE);
            // Falls back to the given context when getApplicationContext returns null.
            audioManager = new AmazonAudioManager(app != null ? app : context, capable);
        }
        return audioManager;
    }

    private static void installConsumerIrService() {
        if (ServiceManager.getService(Context.CONSUMER_IR_SERVICE) != null) {
            return;
        }
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class,
                new IConsumerIrService.Default() {
                    @Override
                    public boolean hasIrEmitter() {
                        // Reports an emitter, so the app's IR path treats the device as able to
                        // transmit.
                        return true;
                    }

                    @Override
                    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
                        AmazonConsumerIrManager.recordEmission(carrierFrequency, pattern);
                    }

                    @Override
                    public int[] getCarrierFrequencies() {
                        // One range: 30 kHz to 60 kHz.
                        return new int[] {30000, 60000};
                    }
                });
    }

    /** Called for each new process ({@link Process#reset()}). */
    public static synchronized void reset() {
        ShadowContextImpl.reset();
        hdmiServiceManager = null;
        inputManager = null;
        powerManager = null;
        audioManager = null;
        // Back to unset, so the next test falls back to the feature unless it sets capability
        // again.
        dualModeAudioCapable = null;
        AmazonConsumerIrManager.reset();
        AmazonInputSwitchManager.reset();
        AmazonInputPreferenceManager.reset();
        AudioSignalProcessor.reset();
        AmbientManager.reset();
        ConnectivityManager.reset();
        InlocClientAdapter.reset();
    }
}
