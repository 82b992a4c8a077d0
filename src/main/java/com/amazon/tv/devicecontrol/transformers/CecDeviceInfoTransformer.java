/*
 * Collects the CEC device info entries the store reports as ready to sync, marks them as
 * sync-in-progress in that same store, and returns them keyed by id. Calling transform therefore
 * changes store state as well as reading it.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.v2.CecDeviceInfo;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.util.MapUtils;

import java.util.List;
import java.util.Map;

public class CecDeviceInfoTransformer
{
    private CecDeviceInfoStore cecDeviceInfoStore;

    public CecDeviceInfoTransformer(CecDeviceInfoStore cecDeviceInfoStore)
    {
        this.cecDeviceInfoStore = cecDeviceInfoStore;
    }

    public Map<String, CecDeviceInfo> transform()
    {
        List<CecDeviceInfo> cecDeviceInfoEntities = cecDeviceInfoStore.getAllReadyToSync();
        cecDeviceInfoStore.setSyncInProgress(cecDeviceInfoEntities);
        return MapUtils.toMap(cecDeviceInfoEntities, CecDeviceInfo::getId);
    }
}
