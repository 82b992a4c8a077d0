/*
 * Owns the link to the indoor location adapter and runs ring and tracking commands against its
 * manager once a client is registered. Commands go through ifReady, which under lock runs them
 * only when connected and otherwise starts a single adapter init. A successful init registers the
 * distance callbacks, and their registration result sets connected through finishInitialization.
 * init must run first, because registration uses the callback it builds and adapter shutdown runs
 * the handler it stores.
 */
package com.amazon.tv.devicecontrol.findmy;

import amazon.inloc.inlocclient.AmazonInlocManager;
import amazon.inloc.inlocclient.IInlocClientAdapterCallbacks;
import amazon.inloc.inlocclient.IInlocDistanceClientCallbacks;
import amazon.inloc.inlocclient.InlocClientAdapter;
import amazon.inloc.inlocclientmodel.InlocConstants;
import amazon.inloc.inlocclientmodel.InlocDeviceAddress;
import amazon.inloc.inlocclientmodel.exceptions.InlocClientAdapterNotInitializedException;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfigDevice;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceDeconfigDevice;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocRingDevice;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Action;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class FindMyConnection {
    private static final String TAG = "FindMyConnection";

    /**
     * Keeps a second adapter init from starting while one is in flight; it is cleared only when
     * the adapter reports OFF.
     */
    private final AtomicBoolean connectingInProgress = new AtomicBoolean(false);
    /**
     * Guards connected and every use of the manager, including the command actions themselves.
     */
    private final Object lock = new Object();
    private InlocClientAdapter inlocClientAdapter;
    private IInlocDistanceClientCallbacks callback;
    private Runnable onDisconnected;
    /**
     * Set only by finishInitialization, and cleared only when getting the manager throws inside
     * ifReady.
     */
    private boolean connected;
    private final IMetricsReporter metricsReporter;

    @Inject
    public FindMyConnection(IMetricsReporter metricsReporter) {
        this.metricsReporter = metricsReporter;
    }

    /**
     * Builds the distance callbacks whose registration result completes initialization, and the
     * disconnect handler that forwards to findMyCallback; in this file these two fields are set
     * nowhere else.
     */
    public void init(FindMyCallback findMyCallback, FindMyRegisterCallback findMyRegisterCallback) {
        callback = FindMyUtils.getInlocDistanceClientCallbacks(
                findMyCallback,
                success -> finishInitialization(findMyRegisterCallback, success));

        onDisconnected = () -> {
            findMyCallback.onClientDisconnected();
        };
    }

    /**
     * Marks the connection usable whatever success says, then forwards the result. Both happen
     * under lock, so no command runs between the two.
     */
    void finishInitialization(FindMyRegisterCallback findMyRegisterCallback, boolean success) {
        synchronized (lock) {
            connected = true;
            findMyRegisterCallback.onRegisterClient(success);
        }
    }

    /**
     * Checked under lock right before a command would run, so the caller can veto a request at
     * that moment.
     */
    public interface ExecuteCondition {
        boolean canExecute();
    }

    void ifReady(Action<AmazonInlocManager> inlocManagerAction) {
        ifReady(inlocManagerAction, () -> true);
    }

    /**
     * Holds the lock while checking the condition and running the action, but calls connect after
     * releasing it. connect only starts an init that reports back through a callback, so in that
     * case the action is neither run nor kept. For example, a ring issued before registration
     * finishes triggers init, and the ring has to be issued again later.
     */
    void ifReady(Action<AmazonInlocManager> inlocManagerAction, ExecuteCondition executeCondition) {
        boolean needsConnect;
        synchronized (lock) {
            if (!executeCondition.canExecute()) {
                Logger.i(TAG, "skip request, cannot be executed");
                return;
            }

            if (connected) {
                try {
                    Logger.i(TAG, "inlocManager initialized, execute action.");
                    inlocManagerAction.execute(getInlocManagerInstance());
                    needsConnect = false;
                } catch (InlocClientAdapterNotInitializedException e) {
                    needsConnect = true;
                    connected = false;
                    Logger.e(TAG, "Adapter not initialized", e);
                    metricsReporter.recordCounterMetric(Metrics.FindMy.CONNECTION_FAILED);
                }
            } else {
                needsConnect = true;
            }
        }
        if (needsConnect) {
            connect();
        }
    }

    private void connect() {
        Logger.i(TAG, "AmazonInlocManager not ready. Wait until initialized");
        // Only the caller that flips the flag from false starts init; the others record the
        // in-progress metric.
        if (connectingInProgress.compareAndSet(false, true)) {
            Logger.i(TAG, "Performing adapter init...");
            metricsReporter.recordCounterMetric(Metrics.FindMy.INIT_ADAPTER);
            inlocClientAdapter = getInlocAdapter();
            inlocClientAdapter.inlocClientAdapterInit(InlocClientAdapter.InlocAdapterType.EXTERNAL, getAdapterInitializedCallback());
        } else {
            metricsReporter.recordCounterMetric(Metrics.FindMy.INIT_ADAPTER_IN_PROGRESS);
            Logger.i(TAG, "init already in progress");
        }
    }

    /**
     * Protected, so a subclass can supply a different adapter; connect stores the result for
     * getInlocManagerInstance.
     */
    protected InlocClientAdapter getInlocAdapter() {
        return InlocClientAdapter.getInstance();
    }

    private IInlocClientAdapterCallbacks getAdapterInitializedCallback() {
        return new IInlocClientAdapterCallbacks() {
            @Override
            public void onInitialized(InlocConstants.InlocStatus inlocStatus) {
                // Only an OK status goes on to client registration; any other status records a
                // failure and leaves connectingInProgress set.
                if (InlocConstants.InlocStatus.OK.equals(inlocStatus)) {
                    metricsReporter.recordCounterMetric(Metrics.FindMy.ADAPTER_INITIALIZED);
                    onAdapterInitialized();
                } else {
                    Logger.i(TAG, "onInitialized status not OK: " + inlocStatus);
                    metricsReporter.recordCounterMetric(Metrics.FindMy.ADAPTER_INIT_FAILED);
                }
            }

            @Override
            public void onStatusChanged(InlocClientAdapter.InlocAdapterStatus inlocAdapterStatus) {
                Logger.i(TAG, "Status changed: " + inlocAdapterStatus);
                // OFF is the only status acted on; any other change is logged and counted.
                if (InlocClientAdapter.InlocAdapterStatus.OFF.equals(inlocAdapterStatus)) {
                    metricsReporter.recordCounterMetric(Metrics.FindMy.ADAPTER_DISCONNECTED);
                    onAdapterDisconnected();
                } else {
                    Logger.w(TAG, "Unexpected FindMy adapter states change");
                    metricsReporter.recordCounterMetric(Metrics.FindMy.ADAPTER_DISCONNECT_INVALID);
                }
            }
        };
    }

    /**
     * Takes this monitor and then lock, in the same order as onAdapterDisconnected, and registers
     * the callback built by init.
     */
    synchronized private void onAdapterInitialized() {
        try {
            synchronized (lock) {
                AmazonInlocManager inlocManager = getInlocManagerInstance();
                Logger.i(TAG, "inlocManager initialized, client registration status:" + inlocManager.inlocDistanceRegisterClient(callback));
            }
        } catch (InlocClientAdapterNotInitializedException e) {
            Logger.wtf(TAG, e.getMessage(), e);
        }

        Logger.i(TAG, "adapter initialized");
    }

    protected AmazonInlocManager getInlocManagerInstance() throws InlocClientAdapterNotInitializedException {
        return AmazonInlocManager.getInstance(inlocClientAdapter);
    }

    /**
     * Clears the in-progress flag first so that the next ifReady can start a fresh init, then
     * notifies the listener and deregisters the client. connected is left as it is, so the next
     * command finds the loss only if getting the manager throws.
     */
    synchronized private void onAdapterDisconnected() {
        synchronized (lock) {
            connectingInProgress.set(false);
            onDisconnected.run();

            try {
                AmazonInlocManager inlocManager = getInlocManagerInstance();
                inlocManager.inlocDistanceDeregisterClient();
            } catch (InlocClientAdapterNotInitializedException e) {
                Logger.e(TAG, "instance disconnected on adapter disconnected", e);
                metricsReporter.recordCounterMetric(Metrics.FindMy.DISCONNECT_BEFORE_INIT);
            }
        }

        Logger.i(TAG, "ILS is disconnected, dispose resources. Wait for onInitialized to reconnect again.");
    }

    /**
     * amount is passed with the address's tracking config to build the device configs, and the
     * array length is cast to short for the manager call.
     */
    public void trackDevice(String destinationAddress, long amount, ExecuteCondition executeCondition) {
        ifReady(amazonInlocManager -> {
            Logger.i(TAG, "Start tracking: " + destinationAddress);
            InlocDistanceConfigDevice[] inlocConfigDevices = FindMyUtils.createInlocDistanceConfigDevices(GrnlRemoteConfig.getTrackingConfig(destinationAddress), amount);
            amazonInlocManager.inlocDistanceEnableTrackingByDeviceAddress((short) inlocConfigDevices.length, inlocConfigDevices);
        }, executeCondition);
    }

    public void stopTrackingDevice(String destinationAddress) {
        ifReady(mng -> {
            Logger.i(TAG, "Stop tracking: " + destinationAddress);
            InlocDistanceDeconfigDevice[] inlocDeConfigDevices = FindMyUtils.createInlocDistanceDisableConfigDevices(GrnlRemoteConfig.getTrackingConfig(destinationAddress));
            mng.inlocDistanceDisableTrackingByDeviceAddress((short) inlocDeConfigDevices.length, inlocDeConfigDevices);
        });
    }

    /**
     * Rings one device by wrapping the address array directly; it has no execute condition, so it
     * runs whenever connected.
     */
    public void ringDevice(short[] destinationAddress) {
        ifReady(mng -> {
            Logger.i(TAG, "ring: " + FindMyUtils.getAddressString(destinationAddress));
            InlocRingDevice[] inlocConfigDevices = {new InlocRingDevice(new InlocDeviceAddress(destinationAddress))};
            mng.inlocRingDeviceByDeviceAddress((short) inlocConfigDevices.length, inlocConfigDevices);
        });
    }
}
