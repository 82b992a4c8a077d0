package com.amazon.tv.devicecontrol.remoteblaster;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterStatusReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.StateUpdateCallbackWrapper;
import com.amazon.tv.devicecontrol.remoteblaster.callback.retry.RetryCustomSyncOnFailureCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.retry.RetryFullSyncOnFailureCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.retry.RetryInstantBlastOnFailureCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.retry.RetryStateUpdateOnFailureCallback;
import com.amazon.tv.devicecontrol.remoteblaster.executor.FullSyncExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.executor.StateUpdateExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.FullSyncJobDescriptor;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.RemoteBlasterJob;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.StateUpdateJobDescriptor;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProvider;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemotePayloadFootprint;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteSyncCallbackResult;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.singleremote.InputDetectionReliabilityType;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityListener;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.LongLogger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The primary interface to LuckyL.  This class is a wrapper for all supported LuckyL actions,
 * and keeps track of the success/error callbacks for these actions.
 */
public class RemoteBlasterSync implements RemoteBlasterStatusReceiver.RemoteUpdateStatusListener, InputStateDetectionReliabilityListener {

    private static final String TAG = "RemoteBlasterSync";
    /**
     * A remote address equal to this value makes isRemoteAvailable false, so every operation aimed
     * at it is refused as not connected.
     */
    private static final String NULL_REMOTE_ADDRESS = "00:00:00:00:00:00";

    /**
     * String form of the UUID built from two zero longs. isAwaitingTableGeneration never waits for
     * a table for an activity id equal to it.
     */
    private static final String UUID_ZEROES = new UUID(0L, 0L).toString();

    private final Context context;
    private final OnboardingListener onboardingListener;
    private final RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry;
    private final PreferencesStorage preferencesStorage;
    private final ToggleBitRegister toggleBitRegister;
    private final RemoteBlasterStatusReceiver statusReceiver;
    private final InstantBlastContextProvider instantBlastContextProvider;
    private final IrStorageContract irStorageContract;
    private final ScheduledExecutorService retryExecutor;

    private final ExecutorService remoteSyncExecutor;
    private final FullSyncExecutor fullSyncExecutor;
    private final StateUpdateExecutor stateUpdateExecutor;
    private final RemoteSyncCallbackExecutor callbackExecutor;

    private final RemoteSyncPayloadProviderFactory remoteSyncPayloadProviderFactory;
    private final IMetricsReporter metricsReporter;
    private final GlobalSettings globalSettings;
    private final CurrentTimeProvider currentTimeProvider;
    private final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;
    private final InputStateDetectionReliabilityTracker inputStateDetectionReliabilityTracker;
    private RemoteStatusTracker remoteStatusTracker;
    private final IrTableSwitchCountAggregator irTableSwitchCountAggregator;

    /**
     * Restored from storage on construction and persisted again by setMacAddress, so the last
     * known remote survives a restart. Most operations target this field rather than a passed-in
     * address.
     */
    private String macAddress;
    // 5501: full sync, 5502: custom sync
    private int lastSyncType = RemoteSyncConstants.UNKNOWN_SYNC_TYPE_ID;
    /**
     * Holds the footprints of the most recently prepared full sync and state update. Each job
     * overwrites its part before deciding whether to send, so even skipped or prepare-only jobs
     * update it. The same instance is handed to every success result.
     */
    final RemotePayloadFootprint remotePayloadFootprint = new RemotePayloadFootprint();

    /**
     * Construct an instance of RemoteBlasterSync.
     */
    public RemoteBlasterSync(final Context context,
                             RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry,
                             PreferencesStorage storage,
                             ToggleBitRegister toggleBitRegister,
                             final RemoteBlasterStatusReceiver statusReceiver,
                             InstantBlastContextProvider instantBlastContextProvider,
                             IrStorageContract irStorageContract,
                             ScheduledExecutorService retryExecutor,
                             RemoteStatusTracker remoteStatusTracker,
                             IMetricsReporter metricsReporter,
                             GlobalSettings globalSettings,
                             ExecutorService remoteSyncExecutor,
                             OnboardingListener onboardingListener,
                             RemoteSyncPayloadProviderFactory remoteSyncPayloadProviderFactory,
                             InputStateDetectionReliabilityTracker inputStateDetectionReliabilityTracker,
                             IrTableSwitchCountAggregator irTableSwitchCountAggregator,
                             CurrentTimeProvider currentTimeProvider,
                             FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        this.context = context;
        this.onboardingListener = onboardingListener;
        // The broadcast receiver is registered before the fields are assigned, but this object
        // only receives status events once registerStatusListener runs at the end.
        this.context.registerReceiver(statusReceiver, new IntentFilter("com.amazon.device.bluetoothkeymap.action.KEYMAP_SYNC_STATUS"));

        this.preferencesStorage = storage;
        this.remoteKeyRelayedBlastRegistry = remoteKeyRelayedBlastRegistry;
        this.toggleBitRegister = toggleBitRegister;
        this.macAddress = storage.getRemoteLastMacAddress();
        this.statusReceiver = statusReceiver;
        this.instantBlastContextProvider = instantBlastContextProvider;
        this.irStorageContract = irStorageContract;
        this.retryExecutor = retryExecutor;
        this.remoteStatusTracker = remoteStatusTracker;
        this.metricsReporter = metricsReporter;
        this.globalSettings = globalSettings;
        this.remoteSyncExecutor = remoteSyncExecutor;
        this.remoteSyncPayloadProviderFactory = remoteSyncPayloadProviderFactory;
        this.inputStateDetectionReliabilityTracker = inputStateDetectionReliabilityTracker;
        this.irTableSwitchCountAggregator = irTableSwitchCountAggregator;
        this.currentTimeProvider = currentTimeProvider;
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;

        // The callback executor is created before either job executor because both take it as an
        // argument.
        this.callbackExecutor = new RemoteSyncCallbackExecutor(metricsReporter, currentTimeProvider);
        this.fullSyncExecutor = new FullSyncExecutor(new RemoteBlasterJob<FullSyncJobDescriptor>() {
            @Override
            public void execute(FullSyncJobDescriptor jobDescriptor) {
                initiateFullSync(jobDescriptor);
            }
        }, remoteSyncExecutor, RemoteSyncConstants.FULL_SYNC_WAIT_TIME_MILLIS, callbackExecutor, RemoteSyncConstants.FULL_SYNC_CALLBACK_TIMEOUT_SECONDS, metricsReporter);

        this.stateUpdateExecutor = new StateUpdateExecutor(new RemoteBlasterJob<StateUpdateJobDescriptor>() {
            @Override
            public void execute(StateUpdateJobDescriptor jobDescriptor) {
                initiateStateUpdate(jobDescriptor);
            }
        }, remoteSyncExecutor, RemoteSyncConstants.STATE_UPDATE_WAIT_TIME_MILLIS, callbackExecutor, RemoteSyncConstants.STATE_UPDATE_CALLBACK_TIMEOUT_SECONDS, metricsReporter);

        // These two registrations must stay last. Status events reach callbackExecutor, and
        // reliability changes start a full sync through fullSyncExecutor, so both must exist
        // before this object is exposed as a listener.
        statusReceiver.registerStatusListener(this);
        inputStateDetectionReliabilityTracker.registerReliabilityListener(this);
    }

    FullSyncExecutor getFullSyncExecutor() {
        return this.fullSyncExecutor;
    }

    StateUpdateExecutor getStateUpdateExecutor() {
        return this.stateUpdateExecutor;
    }

    void setLastSyncType(int syncType) {
        this.lastSyncType = syncType;
    }

    @Override
    public void onReliabilityChanged(InputDetectionReliabilityType reliabilityType, Collection<Activity> activities, FullSyncCallback callback) {
        Logger.i(TAG, "Performing full_sync in response to reliability changed to: " + reliabilityType);

        // The callback is passed as a RemoteStatusCallback, which is what performFullSync accepts.
        this.performFullSync(activities, callback, false);
    }

    /**
     * Perform a full sync. All the IR codes will be uploaded to the remote.
     *
     * @param activities list of activities that IR codes will be uploaded to the remote
     * @param callback   this callback will be executed when FULL_SYNC job will complete
     * @param isForce    <b>TRUE</b> means that FULL_SYNC should be sent to remote even if remote footprint is already up to date
     */
    public void performFullSync(Collection<Activity> activities, final RemoteStatusCallback callback, boolean isForce) {
        // The check also runs inside performFullSyncWithoutRetry. Here it stops a refused request
        // before a retry wrapper is built around the caller's callback.
        if (shouldExecuteOperation(RemoteSyncOperation.FULL_SYNC, macAddress, callback)) {
            performFullSyncWithoutRetry(
                    activities,
                    isForce,
                    new RetryFullSyncOnFailureCallback(
                            this,
                            RemoteSyncConstants.FULL_SYNC_RETRY_POLICY_PROVIDER,
                            activities, callback,
                            retryExecutor)
            );
        }
    }

    /**
     * Perform a full sync. All the IR codes will be uploaded to the remote.
     *
     * @param activities list of activities that IR codes will be uploaded to the remote
     * @param isForce    <b>TRUE</b> means that FULL_SYNC should be sent to remote even if remote footprint is already up to date
     * @param callback   this callback will be executed when FULL_SYNC job will complete
     */
    public void performFullSyncWithoutRetry(Collection<Activity> activities, boolean isForce, RemoteStatusCallback callback) {
        if (shouldExecuteOperation(RemoteSyncOperation.FULL_SYNC, macAddress, callback)) {
            RemoteButtonMappingInfo remoteButtonMappingInfo = inputStateDetectionReliabilityTracker.getSupportedActivitiesToButtonsMapInfo();
            // The true flag makes initiateFullSync send the payload. The isForce flag bypasses the
            // footprint comparison in shouldSkipFullSync.
            fullSyncExecutor.submit(new FullSyncJobDescriptor(activities, remoteButtonMappingInfo, macAddress, true, isForce, callback));
        }
    }

    /**
     * Prepare a full sync without sending it to the remote.
     * The payload footprint is prepared and kept for a later remote update.
     *
     * @param activities list of activities whose IR codes go into the payload
     */
    public void prepareFullSync(Collection<Activity> activities) {
        RemoteButtonMappingInfo remoteButtonMappingInfo = inputStateDetectionReliabilityTracker.getSupportedActivitiesToButtonsMapInfo();
        // The false send flag makes initiateFullSync only record the footprint and release the
        // executor. This path skips shouldExecuteOperation, so it runs during onboarding and with
        // no paired remote.
        fullSyncExecutor.submit(new FullSyncJobDescriptor(activities, remoteButtonMappingInfo, macAddress, false, false));
    }

    /**
     * Sends the given commands to the remote as an instant blast, without retry.
     *
     * @param commands      commands to blast
     * @param callback      the {@link RemoteStatusCallback} to be called when this task completes
     * @param updateTableId whether the last active table id is sent to the remote afterwards
     * @param terminalBlast whether this is a terminal blast
     */
    public void performInstantBlastWithoutRetry(List<LuckyLCommand> commands, RemoteStatusCallback callback, boolean updateTableId, boolean terminalBlast) {
        if (shouldExecuteOperation(RemoteSyncOperation.INSTANT_BLAST, macAddress, callback)) {
            // The callback is registered before the blast is queued, so a status broadcast for
            // this address finds it waiting.
            callbackExecutor.addCallback(macAddress, RemoteSyncCallbackWrapper
                    .builder()
                    .operation(RemoteSyncOperation.INSTANT_BLAST)
                    .callback(callback)
                    .syncStartTime(currentTimeProvider.getCurrentTimestampMillis())
                    .build());
            performInstantBlast(commands, updateTableId, terminalBlast);
        }
    }

    /**
     * Sends the given commands to the remote as an instant blast.
     * This method applies retry policy.
     *
     * @param commands      commands to blast
     * @param callback      the {@link RemoteStatusCallback} to be called when this task completes
     * @param updateTableId whether the last active table id is sent to the remote afterwards
     * @param terminalBlast whether this is a terminal blast
     */
    public void performInstantBlast(List<LuckyLCommand> commands, RemoteStatusCallback callback, boolean updateTableId, boolean terminalBlast) {
        if (shouldExecuteOperation(RemoteSyncOperation.INSTANT_BLAST, macAddress, callback)) {
            // Note that the retry wrapper is given updateTableId but not terminalBlast.
            performInstantBlastWithoutRetry(
                    commands,
                    new RetryInstantBlastOnFailureCallback(
                            this,
                            RemoteSyncConstants.INSTANT_BLAST_RETRY_POLICY_PROVIDER,
                            commands,
                            updateTableId,
                            callback,
                            retryExecutor),
                    updateTableId,
                    terminalBlast
            );
        }
    }

    private void performInstantBlast(final List<LuckyLCommand> commands, boolean updateTableId, final boolean terminalBlast) {
        remoteSyncExecutor.submit(new Runnable() {
            @Override
            public void run() {
                String json = getInstantBlastPayload(commands, terminalBlast);
                Intent intent = createIntent(macAddress, "instant_blast", json);
                Logger.i(TAG, "Sending INSTANT_BLAST action to remote [" + macAddress + "]");
                Logger.i(TAG, "INSTANT_BLAST payload: " + json);
                context.startService(intent);
            }
        });

        // The table id update is issued from the calling thread right after the blast is queued.
        // It goes through the state update path with its own default callback, not the blast
        // callback.
        if (updateTableId) {
            sendCurrentTableId(remoteStatusTracker.getLastActiveActivityId(macAddress), RemoteBlasterUtils.getDefaultStateUpdateCallback());
        }
    }

    private String getInstantBlastPayload(List<LuckyLCommand> commands, boolean terminalBlast) {
        String reason = instantBlastContextProvider.getReason().getName();
        // The reason comes from instantBlastContextProvider at the moment the runnable executes,
        // not when the blast was requested.
        return new GsonBuilder().create().toJson(new LuckyLInstantBlast(commands, reason, terminalBlast));
    }

    private void sendCurrentTableId(String activityId, String remoteAddress, String payload) {
        Intent intent = createIntent(remoteAddress, "state_switch", payload);
        Logger.i(TAG, "Sending STATE_SWITCH action to remote [" + remoteAddress + "]");
        Logger.i(TAG, "STATE_SWITCH payload: " + payload);
        context.startService(intent);
        // The toggle map switches to the activity as soon as the intent is started, without
        // waiting for the remote's reply.
        toggleBitRegister.setActiveActivityToggleMap(activityId);
    }

    /**
     * Set up the remote with the current {@link Activity}, and update the active IR table.  The active table
     * is not updated until the remote acknowledges it.
     *
     * @param activityId    the current {@link Activity}
     * @param callback      the {@link RemoteStatusCallback} to be called when this task completes
     */
    public void sendCurrentTableId(String activityId, RemoteStatusCallback callback) {
        sendCurrentTableId(activityId, macAddress, callback, false);
    }

    /**
     * Set up the remote with the current {@link Activity}, and update the active IR table.  The active table
     * is not updated until the remote acknowledges it.
     *
     * @param activityId    the current {@link Activity}
     * @param remoteAddress Remote address
     * @param callback      the {@link RemoteStatusCallback} to be called when this task completes
     * @param forceSendTableId flag indicating whether table id should be forcible send to remote even if current table id equals to lastActiveActivityId
     */
    public void sendCurrentTableId(String activityId, String remoteAddress, RemoteStatusCallback callback, boolean forceSendTableId) {
        if (shouldExecuteOperation(RemoteSyncOperation.STATE_UPDATE, remoteAddress, callback)) {
            sendCurrentTableIdWithoutRetry(
                    activityId,
                    remoteAddress,
                    new RetryStateUpdateOnFailureCallback(
                            this,
                            RemoteSyncConstants.STATE_SWITCH_RETRY_POLICY_PROVIDER,
                            activityId,
                            remoteAddress,
                            callback,
                            retryExecutor,
                            forceSendTableId),
                    forceSendTableId,
                    false
            );
        }
    }

    private void initiateStateUpdate(StateUpdateJobDescriptor jobDescriptor) {
        Logger.i(TAG, "Initiating state update task");

        String payload = prepareStateUpdatePayload(jobDescriptor.getCurrentActivityId());
        // The state footprint is recorded before the skip checks, so skipped results still carry
        // the payload for the current activity.
        remotePayloadFootprint.setStateUpdateFootprint(payload);

        // A forced update bypasses both skip checks below and always sends STATE_SWITCH.
        if (jobDescriptor.isForceSendTableId()) {
            Logger.i(TAG, "Overriding current table id: " + remoteStatusTracker.getLastActiveActivityId(jobDescriptor.getRemoteAddress()) + " with table id: " + jobDescriptor.getCurrentActivityId() + " after full_sync");
        } else {
            // The awaiting check comes first. An activity whose table is not yet in the remote's
            // full sync footprint is reported as a skipped success instead of switching the remote
            // to a table it does not have.
            if (isAwaitingTableGeneration(jobDescriptor.getRemoteAddress(), jobDescriptor.getCurrentActivityId())) {
                Logger.i(TAG, "Skipped sending STATE_SWITCH action to remote [" + jobDescriptor.getRemoteAddress() + "] as the expected IR table is not yet generated and synced to the remote");
                // A skipped update registers no callback with callbackExecutor, so the caller's
                // callback is completed directly here.
                callOnSuccessForSkippedStateUpdate(jobDescriptor.getCallback(), jobDescriptor.getRemoteAddress());
                return;
            }

            if (shouldSkipStateSwitch(jobDescriptor.getCurrentActivityId())) {
                Logger.i(TAG, "Skipped sending STATE_SWITCH action to remote [" + jobDescriptor.getRemoteAddress() + "] as the expected IR table is already active on remote");
                callOnSuccessForSkippedStateUpdate(jobDescriptor.getCallback(), jobDescriptor.getRemoteAddress());
                return;
            }
        }

        // The switch is only counted once both skip checks have passed or the update is forced.
        irTableSwitchCountAggregator.track(TAG, "IrTableSwitch");

        // The wrapper records the activity id and must be added before the intent is started, so
        // the remote's status broadcast can be matched to it.
        callbackExecutor.addCallback(jobDescriptor.getRemoteAddress(), RemoteSyncCallbackWrapper.builder()
                .operation(RemoteSyncOperation.STATE_UPDATE)
                .callback(jobDescriptor.getCallback())
                .lastActiveActivityId(jobDescriptor.getCurrentActivityId())
                .syncStartTime(currentTimeProvider.getCurrentTimestampMillis())
                .build());

        sendCurrentTableId(jobDescriptor.getCurrentActivityId(), jobDescriptor.getRemoteAddress(), payload);
    }

    private void callOnSuccessForSkippedStateUpdate(RemoteStatusCallback callback, String remoteAddress) {
        // Built with syncSkipped set to true. The result carries the shared footprint, with the
        // state footprint already updated for this job.
        RemoteSyncCallbackResult syncResult = RemoteSyncCallbackResult.builder().remoteAddress(remoteAddress).remotePayloadFootprint(remotePayloadFootprint).syncSkipped(true).build();
        callback.onSuccess(syncResult);
    }

    /**
     * This method tries to send table_id to remote.
     *
     * @param activityId    the current {@link Activity}
     * @param remoteAddress Remote address
     * @param callback      the {@link RemoteStatusCallback} to be called when this task completes
     * @param forceSendTableId flag indicating whether table id should be forcible send to remote even if current table id equals to lastActiveActivityId
     * @param fromRetry     flag indicating whether the call comes from a retry of a failed state update
     */
    public void sendCurrentTableIdWithoutRetry(String activityId, String remoteAddress, RemoteStatusCallback callback, boolean forceSendTableId, boolean fromRetry) {
        if (shouldExecuteOperation(RemoteSyncOperation.STATE_UPDATE, remoteAddress, callback)) {
            // A newer request already waiting in the executor supersedes this retry. The retry
            // chain ends here without invoking its callback.
            if (fromRetry && stateUpdateExecutor.hasWaitingTask()) {
                Logger.i(TAG, "Suspending current failed state update retries, in favour of new state update request");
                return;
            }

            // The wrapper receives this object as well as the caller's callback.
            StateUpdateCallbackWrapper statusCallback = new StateUpdateCallbackWrapper(callback, this);

            stateUpdateExecutor.submit(new StateUpdateJobDescriptor(remoteAddress, activityId, statusCallback, forceSendTableId));
        }
    }

    /**
     * Unregisters the status listener and the receiver from the context.
     */
    public void unregisterReceivers() {
        // The listener is removed first, so no status is delivered even if unregisterReceiver
        // throws.
        try {
            statusReceiver.unregisterStatusListener(this);
            context.unregisterReceiver(statusReceiver);
        } catch (IllegalArgumentException e) {
            // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example on a second call.
            Logger.w(TAG, "Unable to unregister receiver.", e);
        }
    }

    /**
     * Performs a custom table sync. The custom table is formed using the given remote button mapping.
     *
     * @param irCodeSetDto IR data
     * @param buttonMappingDtoSet the remote button mapping
     * @param callback the {@link RemoteStatusCallback} to be called when this task completes
     */
    public void performCustomSyncWithoutRetry(Dtos.IrCodeSet irCodeSetDto, List<Dtos.RemoteButtonFunction> buttonMappingDtoSet, RemoteStatusCallback callback) {
        if (shouldExecuteOperation(RemoteSyncOperation.CUSTOM_SYNC, macAddress, callback)) {
            // The wrapper names the custom table UUID as the next state update table id.
            callbackExecutor.addCallback(macAddress, RemoteSyncCallbackWrapper
                    .builder()
                    .operation(RemoteSyncOperation.CUSTOM_SYNC)
                    .callback(callback)
                    .nextStateUpdateTableId(RemoteSyncConstants.CUSTOM_TABLE_UUID)
                    .syncStartTime(currentTimeProvider.getCurrentTimestampMillis())
                    .build());
            performCustomSync(irCodeSetDto, buttonMappingDtoSet);
        }
    }

    /**
     * Performs a custom table sync. The custom table is formed using the given remote button mapping.
     * This method applies retry policy.
     *
     * @param irCodeSetDto IR data
     * @param buttonMappingDtoSet the remote button mapping
     * @param callback the {@link RemoteStatusCallback} to be called when this task completes
     */
    public void performCustomSync(Dtos.IrCodeSet irCodeSetDto, List<Dtos.RemoteButtonFunction> buttonMappingDtoSet, RemoteStatusCallback callback) {
        if (shouldExecuteOperation(RemoteSyncOperation.CUSTOM_SYNC, macAddress, callback)) {
            performCustomSyncWithoutRetry(
                    irCodeSetDto,
                    buttonMappingDtoSet,
                    new RetryCustomSyncOnFailureCallback(
                            this,
                            RemoteSyncConstants.CUSTOM_SYNC_RETRY_POLICY_PROVIDER,
                            irCodeSetDto,
                            buttonMappingDtoSet,
                            callback,
                            retryExecutor)
             );
        }
    }

    private void performCustomSync(final Dtos.IrCodeSet irCodeSetDto, final List<Dtos.RemoteButtonFunction> buttonMappingDtoSet) {
        // The value is set on the caller's thread before submission. That means a full sync that
        // follows sees a non-full-sync last type and is not skipped as already up to date, even if
        // its footprint matches.
        lastSyncType = RemoteSyncConstants.CUSTOM_SYNC_TYPE_ID;
        remoteSyncExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The relayed blast registry is emptied before the custom payload is built.
                remoteKeyRelayedBlastRegistry.clearAll();
                RemoteSyncPayloadProvider provider = remoteSyncPayloadProviderFactory.createCustomPayloadProvider(
                        RemoteSyncConstants.CUSTOM_TABLE_UUID,
                        irCodeSetDto,
                        buttonMappingDtoSet);

                String json = provider.getPayload();
                // The custom table is sent with the "full_sync" action. It differs from a full
                // sync only in payload and callback bookkeeping.
                Intent intent = createIntent(macAddress, "full_sync", json);
                Logger.i(TAG, "Sending CUSTOM TABLE to remote [" + macAddress + "]");
                Logger.i(TAG, "CUSTOM TABLE payload: " + json);
                context.startService(intent);
            }
        });
    }

    String prepareStateUpdatePayload(String activityId) {
        // The table id is derived from the activity id with xorUuid(…, 1).
        // isAwaitingTableGeneration looks up the same derivation in the full sync footprint, so
        // the two must stay identical.
        String tableId = RemoteBlasterUtils.xorUuid(activityId, 1);
        Logger.d(TAG, "Converting activity id: " + activityId + " to table id: " + tableId);

        // The payload pairs the table id with the current toggle bit register value.
        LuckyLState state = new LuckyLState(tableId, toggleBitRegister.getRegister());
        LuckyLStateUpdate stateUpdate = new LuckyLStateUpdate(state);
        return new Gson().toJson(stateUpdate);
    }

    private void initiateFullSync(FullSyncJobDescriptor jobDescriptor){
        Logger.i(TAG, "Initiating full sync task");

        RemoteSyncPayloadProvider provider = getFullSyncPayloadProvider(jobDescriptor.getActivityList(), jobDescriptor.getRemoteButtonMappingInfo());
        String json = provider.getPayload();
        int syncTableCount = provider.getSyncTableCount();
        // The footprint is stored before the skip check. isRemoteAlreadyUpdated compares this new
        // value with the tracker's footprint for the remote.
        remotePayloadFootprint.setFullSyncFootprint(json);

        if (jobDescriptor.isSendToRemote()) {
            boolean remoteAlreadyUpdated = shouldSkipFullSync(jobDescriptor);
            if(remoteAlreadyUpdated) {
                Logger.i(TAG, "Previous FULL_SYNC footprint is the same as current one. Skipping FULL_SYNC");
                metricsReporter.recordCounterMetric(Metrics.RemoteSync.getRemoteSyncSkippedMetric(RemoteSyncOperation.FULL_SYNC));

                // Reaching this branch requires isRemoteAlreadyUpdated, which requires
                // lastSyncType == 5501, so syncSkipped is always true here.
                RemoteSyncCallbackResult syncResult = RemoteSyncCallbackResult.builder().remoteAddress(jobDescriptor.getRemoteAddress()).remotePayloadFootprint(remotePayloadFootprint).syncSkipped(lastSyncType == RemoteSyncConstants.FULL_SYNC_TYPE_ID).build();
                // No wrapper is added to callbackExecutor when skipped, so the job's callback is
                // completed directly.
                jobDescriptor.getCallback().onSuccess(syncResult);
            } else {
                // The table count is kept with the callback, and the wrapper is registered before
                // startService so the status broadcast finds it.
                callbackExecutor.addCallback(jobDescriptor.getRemoteAddress(), RemoteSyncCallbackWrapper
                        .builder()
                        .operation(RemoteSyncOperation.FULL_SYNC)
                        .callback(jobDescriptor.getCallback())
                        .syncTableCount(syncTableCount)
                        .syncStartTime(currentTimeProvider.getCurrentTimestampMillis())
                        .build());
                Intent intent = createIntent(jobDescriptor.getRemoteAddress(), "full_sync", json);
                Logger.i(TAG, "Sending FULL_SYNC action to remote [" + jobDescriptor.getRemoteAddress() + "]");
                LongLogger.logLongInfo(TAG, "FULL_SYNC payload: ", json);
                context.startService(intent);
            }
        } else {
            Logger.i(TAG, "Just preparing full sync - not sending to remote");
            // Nothing is sent, so no remote status will arrive to release the full sync executor.
            // It is released here instead.
            this.markFullSyncFinished();
        }

        // This runs on every path, including prepare-only and skipped jobs, so the next full sync
        // may be compared against footprints.
        lastSyncType = RemoteSyncConstants.FULL_SYNC_TYPE_ID;
    }

    private boolean shouldSkipFullSync(FullSyncJobDescriptor jobDescriptor) {
        // A forced job is never skipped. Otherwise the job is skipped only when the last sync was
        // a full sync and the stored footprint equals the remote's.
        return !jobDescriptor.isForce() && isRemoteAlreadyUpdated(jobDescriptor.getRemoteAddress());
    }

    private boolean isRemoteAlreadyUpdated(String remoteAddress){
        // A custom sync in between sets lastSyncType to 5502. That makes this false, so the next
        // full sync is sent even when the footprints match.
        return lastSyncType == RemoteSyncConstants.FULL_SYNC_TYPE_ID &&
                remotePayloadFootprint.getFullSyncFootprint().equals(remoteStatusTracker.getFullSyncFootprint(remoteAddress));
    }

    private RemoteSyncPayloadProvider getFullSyncPayloadProvider(Collection<Activity> currentActivityList, RemoteButtonMappingInfo remoteButtonMappingInfo) {
        return remoteSyncPayloadProviderFactory.createFullSyncPayloadProvider(
                remoteKeyRelayedBlastRegistry,
                currentActivityList,
                remoteButtonMappingInfo,
                preferencesStorage.isRemoteIrSource(),
                preferencesStorage.isEnabled(),
                toggleBitRegister,
                irStorageContract,
                metricsReporter,
                fireTvDeviceFeaturesInfo);
    }

    /**
     * Sets the MAC address of the remote
     *
     * @param macAddress the MAC address
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        // The address is persisted so the constructor can restore it through
        // getRemoteLastMacAddress.
        preferencesStorage.saveRemoteLastMacAddress(macAddress);
    }

    public void markFullSyncFinished(){
        fullSyncExecutor.notifyFinished();
    }

    public void markStateUpdateFinished(){
        stateUpdateExecutor.notifyFinished();
    }

    @Override
    public void onRemoteUpdateSuccess(String remoteAddress) {
        // The result is marked as not skipped and carries the shared footprint.
        callbackExecutor.executeCallbackSuccess(remoteAddress, remotePayloadFootprint, false);
    }

    @Override
    public void onRemoteUpdateFailed(String remoteAddress, KeyMapDeviceError error) {
        callbackExecutor.executeCallbackFailed(remoteAddress, error);
    }

    boolean shouldExecuteOperation(RemoteSyncOperation remoteSyncOperation, String remoteAddress, RemoteStatusCallback callback) {
        // The onboarding check comes before the availability check. A full sync during onboarding
        // is reported as success even when no remote is connected.
        if (isFullSyncRequestDuringOnboarding(remoteSyncOperation)) {
            Logger.i(TAG, "Skipping FULL_SYNC as onboarding is in progress.");

            // Full sync is blocked during onboarding; the skip is reported as a success.
            if (callback != null) {
                // A full sync skipped during onboarding is reported through the no-argument
                // onSuccess. A null callback is allowed.
                callback.onSuccess();
            }

            return false;
        }

        if (isRemoteAvailable(remoteAddress)) {
            return true;
        }

        Logger.i(TAG, "Remote is not connected. Skipping " + remoteSyncOperation.getDescription().toUpperCase());

        if (callback != null) {
            // The failure names macAddress even when the operation targeted a different
            // remoteAddress.
            callback.onFailed(macAddress, KeyMapDeviceError.NOT_CONNECTED.getErrorNumber());
        }

        return false;
    }

    private boolean isAwaitingTableGeneration(String remoteAddress, String currentActivityId){
        if(currentActivityId.equals(UUID_ZEROES)) {
            // the zero activity id has no table to wait for
            return false;
        }

        String remoteSyncFootprint = remoteStatusTracker.getFullSyncFootprint(remoteAddress);
        // With no known full sync footprint, every non-zero activity counts as awaiting. State
        // updates are then reported as skipped until a full sync is recorded.
        if(remoteSyncFootprint == null) {
            // no full sync footprint is known for this remote yet
            return true;
        }

        // This is a substring match of the derived table id anywhere in the footprint JSON.
        return !remoteSyncFootprint.contains(RemoteBlasterUtils.xorUuid(currentActivityId, 1));
    }

    private boolean shouldSkipStateSwitch(String currentActivityId){
        // Compared against the last active activity of macAddress, not the job's remote address.
        return currentActivityId.equals(remoteStatusTracker.getLastActiveActivityId(macAddress));
    }

    private boolean isFullSyncRequestDuringOnboarding(RemoteSyncOperation remoteSyncOperation) {
        return RemoteSyncOperation.FULL_SYNC.equals(remoteSyncOperation) && onboardingListener.isOnboardingActive();
    }

    private boolean isRemoteAvailable(String remoteAddress) {
        // Both conditions must hold. remoteAddress must be non-null, or equals throws a
        // NullPointerException.
        return globalSettings.isLuckyLPaired() && !remoteAddress.equals(NULL_REMOTE_ADDRESS);
    }

    private static Intent createIntent(String address, String action, String json) {
        // The intent is explicit to one package, so only that package's service receives it. The
        // address, action and JSON payload travel as string extras.
        Intent intent = new Intent("com.amazon.device.bluetoothkeymap.action.KEYMAP_SYNC");
        intent.setPackage("com.amazon.device.bluetoothkeymaplib");
        intent.putExtra("address", address);
        intent.putExtra("action", action);
        intent.putExtra("json", json);
        return intent;
    }
}
