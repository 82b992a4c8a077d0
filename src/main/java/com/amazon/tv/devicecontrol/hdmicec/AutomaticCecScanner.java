package com.amazon.tv.devicecontrol.hdmicec;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageName;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Scans a source address when it sends a trigger opcode, at most once per cooldown per address,
 * and retries failed scans with a fixed delay.
 */
public class AutomaticCecScanner implements ICecMessageListener {
    private static final String TAG = "AutomaticCecScanner";

    /** List of opcodes which trigger device scans. */
    private static final List<Integer> TRIGGER_OPCODES =
            Arrays.asList(
                    132,
                    133,
                    141,
                    112);

    /**
     * Wall-clock ms keyed by source address. A missing entry counts as never scanned.
     */
    private final Map<Integer, Long> lastScanTimestamps = new HashMap<>();
    /**
     * Copy-on-write lets listeners register or unregister while notifyListeners iterates.
     */
    private final List<CecScanListener> cecScanListeners = new CopyOnWriteArrayList<>();
    private final HdmiCecApi cecAgent;
    private final RobustCecScanner robustCecScanner;
    private final IMetricsReporter metricsReporter;
    private final CecCooldownTimeSupplier cecCooldownTimeSupplier;
    /**
     * Null means the value comes from cecCooldownTimeSupplier.
     */
    private Long scanCooldownMsOverride = null;

    /** How many times should we retry scanning from the same device when an error occurs. */
    static final int RETRY_MAX_ATTEMPTS = 10;

    /**
     * 30 s = 30000 ms between retries; 10 retries span 300 s.
     */
    static final long RETRY_DELAY = TimeUnit.SECONDS.toMillis(30);

    Handler scanHandler;

    public AutomaticCecScanner(
            final HdmiCecApi cecAgent,
            final RobustCecScanner robustCecScanner,
            final IMetricsReporter metricsReporter,
            final CecCooldownTimeSupplier cecCooldownTimeSupplier) {
        this.cecAgent = cecAgent;
        this.robustCecScanner = robustCecScanner;
        this.metricsReporter = metricsReporter;
        this.cecCooldownTimeSupplier = cecCooldownTimeSupplier;
        this.scanHandler = new Handler(Looper.getMainLooper());
    }

    /** Registers and initiates CEC listening. Once started the client can listen for scan events. */
    public void start() {
        cecAgent.registerCecMessageListener(this);
    }

    /** Stops the scanner. No further scan results will be reported. */
    public void stop() {
        cecAgent.unregisterCecMessageListener(this);
    }

    /**
     * Registers client to listen for scan data.
     *
     * @param cecScanListener Monitoring client that will receive scan events.
     */
    public void registerCecScanListener(CecScanListener cecScanListener) {
        cecScanListeners.add(cecScanListener);
    }

    /**
     * Unregisters client from the scanning listener.
     *
     * @param cecScanListener Monitoring client
     */
    public void unregisterCecScanListener(CecScanListener cecScanListener) {
        cecScanListeners.remove(cecScanListener);
    }

    /**
     * Resets the cooldown for a given address.
     *
     * @param adress CEC address for a device.
     */
    public void resetCooldownFor(int adress) {
        Logger.i(TAG, "Resetting cooldown for " + adress);
        // The next trigger from this address scans immediately.
        lastScanTimestamps.remove(adress);
    }

    /** Resets the cooldown for every CEC device. */
    public void resetEveryCooldown() {
        Logger.i(TAG, "Resetting every cooldown");
        lastScanTimestamps.clear();
    }

    @Override
    public void onCecMessageArrived(int source, int destination, int opcode, byte[] params) {
        if (TRIGGER_OPCODES.contains(opcode)) {
            Logger.i(TAG, "Received message <" + CecMessageName.getByOpcode(opcode).toString() + "> from address: " + source);

            final long timeElapsedSinceLastScan = timeElapsedSinceLastScan(source);
            final long cooldownTimeForScan = getCecScanCooldownMs();
            // For example, with a 60000 ms cooldown, a message 30000 ms after the last scan is
            // dropped.
            if (timeElapsedSinceLastScan < cooldownTimeForScan) {
                Logger.i(TAG, "Dropping scan. Address " + source + " is in cooldown.");
                return;
            }

            // Stamped before posting, so triggers that arrive before scan() runs are already
            // dropped.
            captureLastScanTime(source);
            Logger.i(TAG, "Scanning address: " + source);
            scanHandler.post(() -> scan(source, 0));
        }
    }

    void captureLastScanTime(final int address) {
        lastScanTimestamps.put(address, System.currentTimeMillis());
    }

    private long timeElapsedSinceLastScan(final int address) {
        final Long lastScanTimestamp = lastScanTimestamps.get(address);
        // With no entry this subtracts 0, giving the full epoch time, so the first trigger always
        // passes the cooldown.
        return System.currentTimeMillis() - (lastScanTimestamp != null ? lastScanTimestamp : 0);
    }

    /**
     * Overrides the scan cooldown supplied by {@link CecCooldownTimeSupplier}.
     *
     * @param cooldownMs Scan cooldown in milliseconds
     */
    public void overrideCecScanCooldownMs(final long cooldownMs) {
        // Once set, the supplier is never consulted again; nothing here clears the override.
        scanCooldownMsOverride = cooldownMs;
    }

    private long getCecScanCooldownMs() {
        // Read on every trigger, so supplier changes apply to the next message.
        return Optional.ofNullable(scanCooldownMsOverride)
                .peek(cooldownMs -> Logger.v(TAG, "Using scan cooldown override: " + cooldownMs + "ms"))
                .orElseGet(cecCooldownTimeSupplier::getCecScanCooldownTimeMs);
    }

    private void scan(int source, final int attempt) {
        // Each run and retry restarts the cooldown for this address.
        captureLastScanTime(source);
        robustCecScanner.scan(
                source,
                new RobustCecScanner.CecScanListener() {
                    @Override
                    public void onSuccess(List<HdmiDeviceInfo> deviceInfoList) {
                        notifyListeners(deviceInfoList);
                    }

                    @Override
                    public void onConflict() {
                        recordErrorMetric(Constants.CecMessageExecError.SCAN_DATA_CONFLICT);
                        // A conflict is not retried; clearing the cooldown lets the next trigger
                        // rescan at once.
                        resetCooldownFor(source);
                    }

                    @Override
                    public void onError(final Constants.CecMessageExecError cecMessageExecError) {
                        recordErrorMetric(cecMessageExecError);
                        final int currentAttempt = attempt;
                        // Attempts 0 through 9 schedule a retry; an error on attempt 10 ends the
                        // scan.
                        if (attempt < RETRY_MAX_ATTEMPTS) {
                            scanHandler.postDelayed(
                                    () -> {
                                        final int nextAttempt = currentAttempt + 1;
                                        Logger.i(
                                                TAG, "Retrying scan of address: " + source + " (" + nextAttempt + "/" + RETRY_MAX_ATTEMPTS + ")");
                                        scan(source, nextAttempt);
                                    },
                                    RETRY_DELAY);
                        }
                    }
                });
    }

    private void notifyListeners(List<HdmiDeviceInfo> deviceInfoList) {
        for (CecScanListener cecScanListener : cecScanListeners) {
            cecScanListener.onScanCompleted(deviceInfoList);
        }
    }

    /**
     * Records metrics for specific errors. All other errors besides previously specified here are
     * ignored.
     *
     * @param cecMessageExecError Error reported by the scan.
     */
    private void recordErrorMetric(final Constants.CecMessageExecError cecMessageExecError) {
        // Other errors have no metric and are only logged.
        switch (cecMessageExecError) {
            case SCAN_DATA_CONFLICT:
                metricsReporter.recordCounterMetric(Metrics.CecScan.SCAN_DATA_CONFLICT);
                break;
            case INVALID_PHYSICAL_ADDRESS:
                metricsReporter.recordCounterMetric(Metrics.CecScan.INVALID_PHYSICAL_ADDRESS);
                break;
            case INVALID_OSD_NAME:
                metricsReporter.recordCounterMetric(Metrics.CecScan.INVALID_OSD_NAME);
                break;
        }
        Logger.i(TAG, cecMessageExecError.toString());
    }

    /** Interface for listening for scan data. */
    public interface CecScanListener {
        /**
         * This is where the client will be notified upon scan completion.
         *
         * @param deviceInfoList List of found devices.
         */
        void onScanCompleted(List<HdmiDeviceInfo> deviceInfoList);
    }
}
