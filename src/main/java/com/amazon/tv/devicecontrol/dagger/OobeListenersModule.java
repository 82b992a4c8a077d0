/*
 * Builds the listeners that take part in onboarding, each from the event buses, storage, HDMI-CEC
 * and manager objects it is handed. Every method is static and calls one constructor, so the
 * generated factories invoke them without a module instance, and each call yields a new listener.
 * Which bus a listener gets matters: some receive an EventBusWrapper, some an IBus, and several
 * receive both.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.feedback.listener.IrButtonInterceptionSuppresionListener;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionStateListener;
import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.repository.userdata.OobeBeginningSmartCloudSyncListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCableCompletionListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionEdidPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionTimestampListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionVersionsPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeEventsFtveListener;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.zts.OobeCompletionZtsListener;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;

public abstract class OobeListenersModule {

    /**
     * The private constructor, together with the abstract modifier, keeps the module from being
     * instantiated, so only its static methods are used.
     */
    private OobeListenersModule() {
    }

    /**
     * Builds the listener from the state bus, the audio setup flow listener and the two managers,
     * passed in the order they are declared.
     */
    public static OobeEventsFtveListener provideOobeEventsFtveListener(
            IBus stateBus,
            AudioSetupFlowListener audioSetupFlowListener,
            ActivityManager activityManager,
            DeviceManager deviceManager
    ) {
        return new OobeEventsFtveListener(stateBus, audioSetupFlowListener, activityManager, deviceManager);
    }

    /**
     * The constructor takes the context first and the bus wrapper second, which is the reverse of
     * this method's parameters.
     */
    public static OobeCompletionTimestampListener oobeCompletionTimestampListener(
            EventBusWrapper stateEventBusWrapper, Context context
    ) {
        return new OobeCompletionTimestampListener(context, stateEventBusWrapper);
    }

    /**
     * The constructor order differs from this method's: scheduler, preferences storage, bus
     * wrapper, then the HDMI-CEC API.
     */
    public static OobeCompletionEdidPersistListener oobeCompletionEdidPersistListener(
            EventBusWrapper stateEventBusWrapper,
            final HdmiCecApi hdmiCecApi,
            final UserDataSyncJobScheduler userDataSyncJobScheduler,
            final PreferencesStorage preferencesStorage
    ) {
        return new OobeCompletionEdidPersistListener(userDataSyncJobScheduler, preferencesStorage, stateEventBusWrapper, hdmiCecApi);
    }

    /**
     * Arguments are reordered for the constructor as context, bus wrapper, preferences storage,
     * then scheduler.
     */
    public static OobeCompletionVersionsPersistListener oobeCompletionVersionsPersistListener(
            EventBusWrapper stateEventBusWrapper,
            PreferencesStorage preferencesStorage,
            Context context,
            UserDataSyncJobScheduler userDataSyncJobScheduler
    ) {
        return new OobeCompletionVersionsPersistListener(context, stateEventBusWrapper, preferencesStorage, userDataSyncJobScheduler);
    }

    /**
     * Receives both kinds of bus. The EventBusWrapper and the IBus are the first two constructor
     * arguments in that order, followed by the repository, the device manager and the endpoint
     * mapper.
     */
    public static OobeBeginningSmartCloudSyncListener oobeBeginningSmartCloudSyncListener(
            EventBusWrapper stateEventBusWrapper,
            IBus localStateBus,
            DataStoreRepository dataStoreRepository,
            DeviceManager deviceManager,
            AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper
    ) {
        return new OobeBeginningSmartCloudSyncListener(stateEventBusWrapper, localStateBus, dataStoreRepository, deviceManager,
                alexaDiscoveryEndpointMapper);
    }

    /**
     * Only the local IBus is used here, with no EventBusWrapper, and the arguments keep their
     * declared order.
     */
    public static OobeCableCompletionListener oobeCableCompletionListener(
            IBus localStateBus,
            Context context,
            DeviceInfo deviceInfo
    ) {
        return new OobeCableCompletionListener(localStateBus, context, deviceInfo);
    }

    /**
     * As with the smart cloud sync listener, the EventBusWrapper goes first and the IBus second,
     * followed by the HDMI-CEC API.
     */
    public static OobeCompletionStateListener oobeCompletionStateListener(
            EventBusWrapper stateEventBusWrapper,
            IBus localStateBus,
            HdmiCecApi hdmiCecApi
    ) {
        return new OobeCompletionStateListener(stateEventBusWrapper, localStateBus, hdmiCecApi);
    }

    /**
     * Needs only the event bus wrapper.
     */
    public static OnboardingListener provideOnboardingListener(EventBusWrapper stateEventBusWrapper) {
        return new OnboardingListener(stateEventBusWrapper);
    }

    /**
     * Builds an OobeCompletionZtsListener from the bus wrapper, the CEC data store and the
     * automatic CEC scanner, in their declared order.
     */
    public static OobeCompletionZtsListener provideOnboardingZtsListener(
            EventBusWrapper busWrapper,
            CecDataStore cecDataStore,
            AutomaticCecScanner automaticCecScanner
    ) {
        return new OobeCompletionZtsListener(busWrapper, cecDataStore, automaticCecScanner);
    }

    /**
     * Passes the bus wrapper, the relayed-blast registry, the remote status tracker, the activity
     * manager and the remote blaster sync to the constructor unchanged and in order.
     */
    public static IrButtonInterceptionSuppresionListener provideIrButtonInterceptionSuppresionListener(
            EventBusWrapper busWrapper,
            RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry,
            RemoteStatusTracker remoteStatusTracker,
            ActivityManager activityManager,
            RemoteBlasterSync remoteBlasterSync
    ) {
        return new IrButtonInterceptionSuppresionListener(busWrapper, remoteKeyRelayedBlastRegistry, remoteStatusTracker,
                activityManager, remoteBlasterSync);
    }
}
