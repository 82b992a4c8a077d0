// Stand-in for the platform location service (Find My): tracks the distance of Bluetooth devices placed around the box and rings them.
package amazon.inloc.inlocclient;

import amazon.inloc.inlocclientmodel.InlocConstants;
import amazon.inloc.inlocclientmodel.InlocDeviceAddress;
import amazon.inloc.inlocclientmodel.InlocPacketData;
import amazon.inloc.inlocclientmodel.exceptions.InlocClientAdapterNotInitializedException;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfidenceQuantitative;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfigDevice;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfigDeviceResult;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConstants;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceDeconfigDevice;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceTrackingEvent;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceTrackingGranularityDistBoundary;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceTrackingRegionReport;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocRingDevice;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocRingDeviceResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Devices are placed at a distance (cm) from the box with {@link #placeDevice}; a device not placed is out of radio
 * range. A tracked device is reported when tracking starts, when it is moved, and then every notification period, in
 * the region its distance falls in: region i for the first boundary it is within, 255 when it is beyond them all or out
 * of range. Rung devices are kept on record.
 */
public class AmazonInlocManager {

    /** The region reported for a device that is out of range. */
    public static final short REGION_OUT_OF_RANGE = 255;
    private static final int ADDRESS_LENGTH = 6;
    /** Received signal strength at 1 m, dBm. */
    private static final int RSSI_AT_ONE_METRE = -59;

    private static final Map<InlocDeviceAddress, Integer> DISTANCES = new ConcurrentHashMap<>();
    private static final List<InlocDeviceAddress> RUNG = new CopyOnWriteArrayList<>();
    private static final List<AmazonInlocManager> MANAGERS = new CopyOnWriteArrayList<>();
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "inloc-timer");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<InlocDeviceAddress, InlocDistanceConfigDevice> tracked = new ConcurrentHashMap<>();
    private final Map<InlocDeviceAddress, ScheduledFuture<?>> periodicReports = new ConcurrentHashMap<>();
    private volatile IInlocDistanceClientCallbacks client;

    public static AmazonInlocManager getInstance(InlocClientAdapter adapter)
            throws InlocClientAdapterNotInitializedException {
        if (adapter == null || !adapter.isInitialized()) {
            throw new InlocClientAdapterNotInitializedException("Inloc client adapter is not initialized");
        }
        synchronized (adapter) {
            if (adapter.manager == null) {
                adapter.manager = new AmazonInlocManager();
                MANAGERS.add(adapter.manager);
            }
            return adapter.manager;
        }
    }

    // The world around the box

    /** Puts a device at this distance from the box (or moves it); tracked devices are reported at once. */
    public static void placeDevice(short[] address, int distanceCm) {
        InlocDeviceAddress key = new InlocDeviceAddress(address);
        DISTANCES.put(key, distanceCm);
        for (AmazonInlocManager manager : MANAGERS) {
            manager.reportIfTracked(key);
        }
    }

    /** Takes a device out of range. */
    public static void removeDevice(short[] address) {
        InlocDeviceAddress key = new InlocDeviceAddress(address);
        DISTANCES.remove(key);
        for (AmazonInlocManager manager : MANAGERS) {
            manager.reportIfTracked(key);
        }
    }

    /** Every device rung, in order. */
    public static List<InlocDeviceAddress> getRungDevices() {
        return new ArrayList<>(RUNG);
    }

    static void clearDevices() {
        DISTANCES.clear();
        RUNG.clear();
        for (AmazonInlocManager manager : MANAGERS) {
            manager.stopAll();
        }
        MANAGERS.clear();
    }

    // Client API

    public InlocConstants.InlocStatus inlocDistanceRegisterClient(final IInlocDistanceClientCallbacks callbacks) {
        if (callbacks == null) {
            return InlocConstants.InlocStatus.ERROR;
        }
        final InlocConstants.InlocStatus status =
                client == null ? InlocConstants.InlocStatus.OK : InlocConstants.InlocStatus.ALREADY_REGISTERED;
        if (client == null) {
            client = callbacks;
        }
        InlocClientAdapter.SERVICE_THREAD.execute(() -> callbacks.onRegisterClient(status));
        return status;
    }

    public InlocConstants.InlocStatus inlocDistanceDeregisterClient() {
        final IInlocDistanceClientCallbacks callbacks = client;
        if (callbacks == null) {
            return InlocConstants.InlocStatus.NOT_REGISTERED;
        }
        stopAll();
        client = null;
        InlocClientAdapter.SERVICE_THREAD.execute(() -> callbacks.onDeregisterClient(InlocConstants.InlocStatus.OK));
        return InlocConstants.InlocStatus.OK;
    }

    public void inlocDistanceEnableTrackingByDeviceAddress(short size, InlocDistanceConfigDevice[] devices) {
        final IInlocDistanceClientCallbacks callbacks = client;
        if (callbacks == null || devices == null) {
            return;
        }
        int count = Math.min(size, devices.length);
        final InlocDistanceConfigDeviceResult[] results = new InlocDistanceConfigDeviceResult[count];
        final List<InlocDeviceAddress> started = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            InlocDistanceConfigDevice device = devices[i];
            InlocDeviceAddress address = device.getDeviceAddress();
            boolean valid = isValid(address) && device.getTrackingConfig() != null
                    && device.getTrackingConfig().getGranularity() != null;
            if (valid) {
                tracked.put(address, device);
                started.add(address);
                schedulePeriodicReports(address, device);
            }
            results[i] = new InlocDistanceConfigDeviceResult(address, valid
                    ? InlocDistanceConstants.InlocDistanceStatus.STATUS_OK
                    : InlocDistanceConstants.InlocDistanceStatus.STATUS_INVALID_CONFIG);
        }
        InlocClientAdapter.SERVICE_THREAD.execute(() -> {
            callbacks.onEnabledTrackingByDeviceAddress((short) results.length, results);
            for (InlocDeviceAddress address : started) {
                report(address);
            }
        });
    }

    public void inlocDistanceDisableTrackingByDeviceAddress(short size, InlocDistanceDeconfigDevice[] devices) {
        final IInlocDistanceClientCallbacks callbacks = client;
        if (callbacks == null || devices == null) {
            return;
        }
        int count = Math.min(size, devices.length);
        final InlocDistanceConfigDeviceResult[] results = new InlocDistanceConfigDeviceResult[count];
        for (int i = 0; i < count; i++) {
            InlocDeviceAddress address = devices[i].getDeviceAddress();
            boolean wasTracked = address != null && tracked.remove(address) != null;
            cancelPeriodicReports(address);
            results[i] = new InlocDistanceConfigDeviceResult(address, wasTracked
                    ? InlocDistanceConstants.InlocDistanceStatus.STATUS_OK
                    : InlocDistanceConstants.InlocDistanceStatus.STATUS_NOT_TRACKED);
        }
        InlocClientAdapter.SERVICE_THREAD.execute(
                () -> callbacks.onDisabledTrackingByDeviceAddress((short) results.length, results));
    }

    public void inlocRingDeviceByDeviceAddress(short size, InlocRingDevice[] devices) {
        final IInlocDistanceClientCallbacks callbacks = client;
        if (callbacks == null || devices == null) {
            return;
        }
        int count = Math.min(size, devices.length);
        final InlocRingDeviceResult[] results = new InlocRingDeviceResult[count];
        for (int i = 0; i < count; i++) {
            InlocDeviceAddress address = devices[i].getDeviceAddress();
            InlocDistanceConstants.InlocRingStatus status;
            if (!isValid(address)) {
                status = InlocDistanceConstants.InlocRingStatus.STATUS_INVALID_ADDRESS;
            } else if (!DISTANCES.containsKey(address)) {
                status = InlocDistanceConstants.InlocRingStatus.STATUS_DEVICE_NOT_REACHABLE;
            } else {
                RUNG.add(address);
                status = InlocDistanceConstants.InlocRingStatus.STATUS_OK;
            }
            results[i] = new InlocRingDeviceResult(address, status);
        }
        InlocClientAdapter.SERVICE_THREAD.execute(
                () -> callbacks.onRingDeviceByDeviceAddress((short) results.length, results));
    }

    // Internals

    void stopAll() {
        for (InlocDeviceAddress address : new ArrayList<>(periodicReports.keySet())) {
            cancelPeriodicReports(address);
        }
        tracked.clear();
    }

    private void reportIfTracked(InlocDeviceAddress address) {
        if (tracked.containsKey(address)) {
            InlocClientAdapter.SERVICE_THREAD.execute(() -> report(address));
        }
    }

    private void schedulePeriodicReports(final InlocDeviceAddress address, InlocDistanceConfigDevice device) {
        cancelPeriodicReports(address);
        long period = device.getNotificationConfig() == null || !device.getNotificationConfig().getEnabled()
                || device.getNotificationConfig().getPeriodicConfig() == null
                ? 0 : device.getNotificationConfig().getPeriodicConfig().getPeriod();
        if (period > 0) {
            periodicReports.put(address, TIMER.scheduleAtFixedRate(
                    () -> InlocClientAdapter.SERVICE_THREAD.execute(() -> report(address)),
                    period, period, TimeUnit.MILLISECONDS));
        }
    }

    private void cancelPeriodicReports(InlocDeviceAddress address) {
        ScheduledFuture<?> future = address == null ? null : periodicReports.remove(address);
        if (future != null) {
            future.cancel(false);
        }
    }

    private void report(InlocDeviceAddress address) {
        IInlocDistanceClientCallbacks callbacks = client;
        InlocDistanceConfigDevice device = tracked.get(address);
        if (callbacks == null || device == null) {
            return;
        }
        InlocDistanceTrackingGranularityDistBoundary boundaries = device.getTrackingConfig().getGranularity();
        Integer distance = DISTANCES.get(address);
        short region = REGION_OUT_OF_RANGE;
        int[] list = boundaries.getBoundaryList();
        if (distance != null && list != null) {
            for (int i = 0; i < list.length; i++) {
                if (distance <= list[i]) {
                    region = (short) i;
                    break;
                }
            }
        }
        int estimate = distance == null ? -1 : distance;
        int rssi = distance == null ? -127
                : (int) Math.round(RSSI_AT_ONE_METRE - 20 * Math.log10(Math.max(distance, 1) / 100.0));
        int confidence = distance == null ? 0 : Math.max(10, 100 - distance / 10);
        InlocDistanceTrackingRegionReport report = new InlocDistanceTrackingRegionReport(
                new InlocDistanceConfidenceQuantitative(confidence),
                new InlocPacketData(address.getAddr(), rssi), region, System.currentTimeMillis(), boundaries, estimate);
        InlocDistanceTrackingEvent event = new InlocDistanceTrackingEvent(
                device.getTrackingConfig().getTrackingTechnology(),
                InlocDistanceConstants.InlocDistanceTrackingTypeReport.WITHIN_REGION, report);
        callbacks.onDistanceTracking(InlocConstants.InlocStatus.OK, event, device.getMembership(), address);
    }

    private static boolean isValid(InlocDeviceAddress address) {
        return address != null && address.getAddr() != null && address.getAddr().length == ADDRESS_LENGTH;
    }
}
