/*
 * Binds the generic remote sync executor to full-sync job descriptors and fixes its operation kind
 * to FULL_SYNC. With that kind, a callback that times out is looked up and failed under that
 * operation, and it is counted under the full-sync timeout metric.
 */
package com.amazon.tv.devicecontrol.remoteblaster.executor;

import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncCallbackExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncOperation;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.FullSyncJobDescriptor;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.RemoteBlasterJob;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ExecutorService;

public class FullSyncExecutor extends RemoteSyncJobExecutor<FullSyncJobDescriptor> {

    public FullSyncExecutor(RemoteBlasterJob<FullSyncJobDescriptor> remoteSyncJob, ExecutorService remoteSyncExecutor, long debounceTimeoutMillis,
                            RemoteSyncCallbackExecutor callbackExecutor, long callbackTimeoutSeconds,
                            IMetricsReporter metricsReporter) {
        // The constructor arguments are reordered to match the base class; supplying FULL_SYNC
        // here is the only behaviour this subclass adds.
        super(remoteSyncExecutor, callbackExecutor, metricsReporter, remoteSyncJob, debounceTimeoutMillis, callbackTimeoutSeconds,
                RemoteSyncOperation.FULL_SYNC);
    }
}
