/*
 * Contract for loading and storing a RemoteStatusMap per appliance id.
 */
package com.amazon.tv.devicecontrol.repository.remotestatus;

import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusMap;

public interface RemoteStatusRepository {
    RemoteStatusMap getRemoteStatuses(String applianceId);

    void saveRemoteStatuses(String applianceId, RemoteStatusMap remoteStatuses);
}
