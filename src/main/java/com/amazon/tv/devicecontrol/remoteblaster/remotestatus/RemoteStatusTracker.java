/*
 * Tracks per-remote sync status in one map, loaded from the repository at construction and written
 * back whole after every change. Each mutator fetches or creates the remote's record through
 * getCurrentRemoteStatus, updates it, then saves the full map. Getters also create a missing
 * record but do not save it. A successful full sync with a changed footprint schedules a user data
 * sync, and a successful instant blast fires the registered callbacks once and then clears them.
 */
package com.amazon.tv.devicecontrol.remoteblaster.remotestatus;

import com.amazon.tv.devicecontrol.repository.remotestatus.RemoteStatusRepository;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class RemoteStatusTracker {

    private static final String TAG = "RemoteStatusTracker";
    private static final String REPO_KEY = "remote_status_map";
    private final RemoteStatusMap remoteStatusMap;
    private final RemoteStatusRepository remoteStatusRepository;
    private final UserDataSyncJobScheduler userDataSyncJobScheduler;
    /**
     * Register, unregister and lockNotifyAndClear all hold the tracker's lock, so iteration never
     * overlaps additions or removals made through those methods.
     */
    private final Set<NextBlastCallback> callbacks = Collections.synchronizedSet(new HashSet<>());

    public RemoteStatusTracker(RemoteStatusRepository _remoteStatusRepository,
                               UserDataSyncJobScheduler _userDataSyncJobScheduler) {
        remoteStatusRepository = _remoteStatusRepository;
        userDataSyncJobScheduler = _userDataSyncJobScheduler;

        // When the repository has no stored map, tracking starts from an empty one.
        remoteStatusMap = (remoteStatusRepository.getRemoteStatuses(REPO_KEY) != null)
                ? remoteStatusRepository.getRemoteStatuses(REPO_KEY) : new RemoteStatusMap();
    }

    /**
     * Flags only remotes already in the map as dirty and persists once. Remotes seen later start
     * dirty anyway through their default record.
     */
    public void invalidateAll() {

        for (String remoteAddress : remoteStatusMap.keySet()) {
            getCurrentRemoteStatus(remoteAddress).setDirty(true);
        }

        Logger.i(TAG, "All registered remotes flagged as DIRTY!");

        remoteStatusRepository.saveRemoteStatuses(REPO_KEY, remoteStatusMap);
    }

    /**
     * A failure leaves the remote dirty and keeps the previous footprint. A success clears dirty,
     * and only a changed footprint is stored and triggers a user data sync.
     */
    public void setFullSyncStatus(String remoteAddress, boolean success, String lastFullSyncFootprint) {

        RemoteStatusDto remoteStatusDto = getCurrentRemoteStatus(remoteAddress);
        remoteStatusDto.setLastFullSyncStatus(success);
        remoteStatusDto.setDirty(!success);

        // Objects.equals treats two nulls as equal. For example, with "a" stored, success with "a"
        // schedules nothing, while success with "b" stores "b" and schedules once.
        if(success && !Objects.equals(remoteStatusDto.getLastFullSyncFootprint(), lastFullSyncFootprint)) {
            Logger.v(TAG, "Storing last synced remote payload and scheduling user data sync");
            remoteStatusDto.setLastFullSyncFootprint(lastFullSyncFootprint);
            userDataSyncJobScheduler.schedule();
        }

        remoteStatusRepository.saveRemoteStatuses(REPO_KEY, remoteStatusMap);
    }

    /**
     * Kept until the next successful instant blast. Registering the same instance twice leaves a
     * single entry, since the collection is a set.
     */
    public synchronized void registerNextSuccessBlastCallback(NextBlastCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void unRegisterNextSuccessBlastCallback(NextBlastCallback callback) {
        callbacks.remove(callback);
    }

    public void updateActiveActivityId(String remoteAddress, String activeactivityId) {
        getCurrentRemoteStatus(remoteAddress).setActiveActivityId(activeactivityId);

        remoteStatusRepository.saveRemoteStatuses(REPO_KEY, remoteStatusMap);
    }

    public void setStateUpdateStatus(String remoteAddress, boolean success) {
        getCurrentRemoteStatus(remoteAddress).setLastStateUpdateStatus(success);

        remoteStatusRepository.saveRemoteStatuses(REPO_KEY, remoteStatusMap);
    }

    public void setInstantBlastStatus(String remoteAddress, boolean success) {
        getCurrentRemoteStatus(remoteAddress).setLastInstantBlastStatus(success);

        // Persisted before callbacks run. A failure report still saves the status but fires
        // nothing and leaves registrations in place.
        remoteStatusRepository.saveRemoteStatuses(REPO_KEY, remoteStatusMap);
        // Fires after every successful instant-blast report. The set is then cleared, so
        // each registration fires at most once.
        if (success) {
            notifyCallbacks();
        }
    }

    public boolean getFullSyncStatus(String remoteAddress) {
        return getCurrentRemoteStatus(remoteAddress).isLastFullSyncStatus();
    }

    public boolean getStateUpdateStatus(String remoteAddress) {
        return getCurrentRemoteStatus(remoteAddress).isLastStateUpdateStatus();
    }

    public boolean getInstantBlastStatus(String remoteAddress) {
        return getCurrentRemoteStatus(remoteAddress).isLastInstantBlastStatus();
    }

    public boolean isDirty(String remoteAddress) {
        return getCurrentRemoteStatus(remoteAddress).isDirty();
    }

    public String getFullSyncFootprint(String remoteAddress) {
        return getCurrentRemoteStatus(remoteAddress).getLastFullSyncFootprint();
    }

    public String getLastActiveActivityId(String remoteAddress) {
        return getCurrentRemoteStatus(remoteAddress).getActiveActivityId();
    }

    /**
     * Getters insert a default record for an unknown address, so after any getter call for that
     * address this returns true.
     */
    public boolean isTracking(String remoteAddress) {
        return remoteStatusMap.containsKey(remoteAddress);
    }

    /**
     * Inserts a fresh default record (dirty, all statuses false, null strings) for an unknown
     * address. That insert is persisted only when a later mutator saves the map.
     */
    private RemoteStatusDto getCurrentRemoteStatus(String remoteAddress) {
        RemoteStatusDto remoteStatusDto = remoteStatusMap.get(remoteAddress);
        if(remoteStatusDto == null) {
            remoteStatusDto = new RemoteStatusDto();
            remoteStatusMap.put(remoteAddress, remoteStatusDto);
        }

        return remoteStatusDto;
    }

    private void notifyCallbacks() {
        lockNotifyAndClear();
    }

    /**
     * Each callback runs once while the tracker's lock is held, in HashSet order, which is
     * unspecified. The set is then emptied, so later successes fire only newly registered
     * callbacks.
     */
    private synchronized void lockNotifyAndClear() {
        for(NextBlastCallback callback : callbacks) {
            callback.onNext();
        }

        callbacks.clear();
    }

    /**
     * Single-method hook invoked on the next successful instant blast.
     */
    public interface NextBlastCallback {
        void onNext();
    }
}
