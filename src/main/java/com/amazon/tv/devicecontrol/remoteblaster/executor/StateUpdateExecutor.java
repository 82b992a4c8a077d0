/*
 * Binds the generic remote sync executor to state-update job descriptors and fixes its operation
 * kind to STATE_UPDATE. Because of this, a callback that times out is failed under that operation
 * and counted under the state-update timeout metric rather than the full-sync one.
 */
package com.amazon.tv.devicecontrol.remoteblaster.executor;

import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncCallbackExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncOperation;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.RemoteBlasterJob;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.StateUpdateJobDescriptor;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ExecutorService;

public class StateUpdateExecutor extends RemoteSyncJobExecutor<StateUpdateJobDescriptor> {

    public StateUpdateExecutor(RemoteBlasterJob<StateUpdateJobDescriptor> remoteSyncJob, ExecutorService remoteSyncExecutor, long debounceTimeoutMillis,
                            RemoteSyncCallbackExecutor callbackExecutor, long callbackTimeoutSeconds,
                            IMetricsReporter metricsReporter) {
        // The arguments are reordered into the base constructor's order; STATE_UPDATE is the only
        // value this subclass contributes.
        super(remoteSyncExecutor, callbackExecutor, metricsReporter, remoteSyncJob, debounceTimeoutMillis, callbackTimeoutSeconds,
                RemoteSyncOperation.STATE_UPDATE);
    }
}
