/*
 * Contract for storing CEC device info with a sync state: callers add devices, read those ready to
 * sync, mark them in progress, then report how the sync ended.
 */
package com.amazon.tv.devicecontrol.repository.cecdeviceinfo;

import com.amazon.p11.spy.userdata.v2.CecDeviceInfo;

import java.util.Collection;
import java.util.List;

public interface CecDeviceInfoStore {

    void put(CecDeviceInfo cecDeviceInfo);

    List<CecDeviceInfo> getAll();

    List<CecDeviceInfo> getAllReadyToSync();

    void setSyncInProgress(Collection<CecDeviceInfo> devices);

    void onSuccessfulSync();

    void onUnsuccessfulSync();

    void forceSync();

    void clear();
}
