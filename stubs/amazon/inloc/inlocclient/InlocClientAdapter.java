// Stand-in for the platform location service (Find My): the client adapter a process initializes before using the service.
package amazon.inloc.inlocclient;

import amazon.inloc.inlocclientmodel.InlocConstants;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One per process. Callbacks come on the service's own thread, as binder calls would. */
public class InlocClientAdapter {

    public enum InlocAdapterType {
        EXTERNAL,
        INTERNAL
    }

    public enum InlocAdapterStatus {
        OFF,
        ON
    }

    private static InlocClientAdapter instance;
    private static volatile boolean serviceAvailable = true;

    static final ExecutorService SERVICE_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "inloc-service");
        thread.setDaemon(true);
        return thread;
    });

    private volatile boolean initialized;
    private volatile InlocAdapterStatus status = InlocAdapterStatus.OFF;
    private volatile IInlocClientAdapterCallbacks callbacks;
    AmazonInlocManager manager;

    public static synchronized InlocClientAdapter getInstance() {
        if (instance == null) {
            instance = new InlocClientAdapter();
        }
        return instance;
    }

    /** Whether the service can be reached; while it cannot, initialization fails. */
    public static void setServiceAvailable(boolean available) {
        serviceAvailable = available;
    }

    /** Forgets the adapter and its manager, as when the service restarts. */
    public static synchronized void reset() {
        if (instance != null && instance.manager != null) {
            instance.manager.stopAll();
        }
        instance = null;
        serviceAvailable = true;
        AmazonInlocManager.clearDevices();
    }

    public void inlocClientAdapterInit(InlocAdapterType type, final IInlocClientAdapterCallbacks callbacks) {
        this.callbacks = callbacks;
        final boolean ok = serviceAvailable;
        initialized = ok;
        status = ok ? InlocAdapterStatus.ON : InlocAdapterStatus.OFF;
        SERVICE_THREAD.execute(() -> callbacks.onInitialized(ok ? InlocConstants.InlocStatus.OK : InlocConstants.InlocStatus.ERROR));
    }

    /** The service turns the adapter on or off; off drops the initialization. */
    public void setStatus(final InlocAdapterStatus newStatus) {
        status = newStatus;
        if (newStatus == InlocAdapterStatus.OFF) {
            initialized = false;
            synchronized (this) {
                if (manager != null) {
                    manager.stopAll();
                    manager = null;
                }
            }
        }
        final IInlocClientAdapterCallbacks current = callbacks;
        if (current != null) {
            SERVICE_THREAD.execute(() -> current.onStatusChanged(newStatus));
        }
    }

    public boolean isInitialized() {
        return initialized && status == InlocAdapterStatus.ON;
    }

    public InlocAdapterStatus getStatus() {
        return status;
    }
}
