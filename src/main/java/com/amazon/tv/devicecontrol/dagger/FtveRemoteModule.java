/*
 * Builds the objects behind the remote blaster and remote key handling from dependencies passed in
 * by the injection graph. Most inputs go straight through to constructors. The module itself
 * creates a few internal pieces: a new RemoteBlasterStatusReceiver for each RemoteBlasterSync, a
 * button store backed by SharedPreferences, and a layered remote status repository. The blaster
 * sync and the key press handler both take a RemoteKeyRelayedBlastRegistry, and they see the same
 * registry only if the graph hands them the same instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterStatusReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.FtveRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RelayedBlastButtonsStore;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.repository.datastore.DataStoreRepositoryImpl;
import com.amazon.tv.devicecontrol.repository.remotestatus.RemoteStatusRepositoryImpl;
import com.amazon.tv.devicecontrol.repository.remotestatus.RemoteStatusSerializer;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public class FtveRemoteModule {

    public RemoteBlasterSync provideRemoteBlasterSync(
            Context context,
            RemoteKeyRelayedBlastRegistry buttonRegistry,
            PreferencesStorage storage,
            ToggleBitRegister toggleBitRegister,
            InstantBlastContextProvider instantBlastContextProvider,
            IrStorageContract irStorageContract,
            ScheduledExecutorService executor,
            RemoteStatusTracker remoteStatusTracker,
            IMetricsReporter metricsReporter,
            GlobalSettings globalSettings,
            ExecutorService executorService,
            OnboardingListener listener,
            RemoteSyncPayloadProviderFactory payloadProviderFactory

    ) {
        // The status receiver is created here rather than injected, so each RemoteBlasterSync
        // built by this method gets its own receiver; every other argument is passed through
        // unchanged in the order the constructor expects.
        return new RemoteBlasterSync(
                context,
                buttonRegistry,
                storage,
                toggleBitRegister,
                new RemoteBlasterStatusReceiver(),
                instantBlastContextProvider,
                irStorageContract,
                executor,
                remoteStatusTracker,
                metricsReporter,
                globalSettings,
                executorService,
                listener,
                payloadProviderFactory);
    }

    public RemoteKeyRelayedBlastRegistry provideRemoteKeyInstantBlastRegistry(Context context) {
        // Stores buttons in the SharedPreferences file "instant_blast_buttons", which MODE_PRIVATE
        // keeps private to this app. Each call makes a new RelayedBlastButtonsStore, but Android
        // returns the same preferences object for the same name within a process, so every store
        // built here reads and writes the same data. Renaming the file would leave buttons saved
        // earlier unreachable.
        return new RelayedBlastButtonsStore(context.getSharedPreferences("instant_blast_buttons", Context.MODE_PRIVATE));
    }

    public RemoteStatusTracker provideRemoteStatusTracker(
            Context context) {
        // Stacks three layers: a DataStoreRepositoryImpl that persists through
        // RemoteStatusSerializer, wrapped by RemoteStatusRepositoryImpl, wrapped by the
        // RemoteStatusTracker that is returned. Each call builds a new chain of all three, so
        // callers share one tracker only if the graph caches this result.
        return new RemoteStatusTracker(new RemoteStatusRepositoryImpl(new DataStoreRepositoryImpl<>(context, new RemoteStatusSerializer())));
    }

    public RemoteKeyPressHandler provideKeyPressHandler(ActivityManager activityManager, RemoteKeyRelayedBlastRegistry buttonRegistry, EventBusWrapper busWrapper,
                                                        ActivateExecutionRequestSync activateExecutionRequestSync, DeviceControlHandler deviceControlHandler,
                                                        PreferencesStorage preferencesStorage) {
        // Returns an FtveRemoteKeyPressHandler typed as RemoteKeyPressHandler, passing all six
        // dependencies in the order received; the registry is whatever the graph binds for
        // RemoteKeyRelayedBlastRegistry, such as a store from
        // provideRemoteKeyInstantBlastRegistry.
        return new FtveRemoteKeyPressHandler(activityManager, buttonRegistry, busWrapper, activateExecutionRequestSync,
                deviceControlHandler, preferencesStorage);
    }
}
