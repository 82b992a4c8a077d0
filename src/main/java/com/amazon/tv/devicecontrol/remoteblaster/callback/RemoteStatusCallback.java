/*
 * Base for callbacks that receive a per-remote sync result. It adds address-aware success and
 * failure methods on top of the adapter's plain ones, and injects the shared status tracker in its
 * constructor so every subclass can use it.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback;

import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteSyncCallbackResult;

import javax.inject.Inject;

public abstract class RemoteStatusCallback extends ApiCallbackAdapter {

    @Inject
    RemoteStatusTracker remoteStatusTracker;

    public RemoteStatusCallback() {
        DependencyInitializer.current().inject(this);
    }

    /**
     * Subclasses typically record the result in remoteStatusTracker and then call the no-argument
     * onSuccess.
     */
    public abstract void onSuccess(RemoteSyncCallbackResult result);

    public abstract void onFailed(String remoteAddress, int errorCode);
}
