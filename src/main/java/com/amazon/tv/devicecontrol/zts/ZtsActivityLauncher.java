/*
 * Sends detected CEC devices to a settings-side broadcast receiver, then waits for that receiver
 * to acknowledge them through a Messenger. launchZtsActivity broadcasts the intent, starts a
 * background recheck with ZtsIntentVerifier, and records metrics on device age and count. The
 * intent carries a Messenger whose Handler holds a 90-second timeout. A reply cancels that timeout
 * and adds DEVICE_NOT_SUPPORTED acks for devices the reply omits. It then marks the devices in
 * CecDataStore and sets the subsequent-run preference when any ack succeeds. Each launch builds
 * its own Handler, start time and device list, so separate launches share no ack state.
 */
package com.amazon.tv.devicecontrol.zts;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ZtsActivityLauncher {
    static final String DC_SETTINGS_PKG = "com.amazon.tv.devicecontrolsettings";
    static final String DC_SETTINGS_ZTS_RECEIVER = "com.amazon.tv.dcsettingscommons.zero_touch_setup.broadcast_receiver.ZeroTouchSetupBroadcastReceiver";
    static final String ZTS_INTENT_ACTION = "com.amazon.tv.devicecontrol.DISCOVERED_DEVICES";
    /**
     * How long the Handler waits for a reply. When it fires, it only logs and counts a timeout, so
     * the devices stay unmarked in CecDataStore.
     */
    static final long TIMEOUT = TimeUnit.SECONDS.toMillis(90);
    private static final String TAG = "ZtsActivityLauncher";

    private final Context context;
    private final CecDataStore cecDataStore;
    private final AndroidFactory androidFactory;
    private final IMetricsReporter metricsReporter;
    private final ICurrentTimeProvider currentTimeProvider;
    private final ZtsIntentVerifier ztsIntentVerifier;
    private final PreferencesStorage preferencesStorage;

    public ZtsActivityLauncher(Context context, CecDataStore cecDataStore, AndroidFactory androidFactory,
                               IMetricsReporter metricsReporter, ICurrentTimeProvider currentTimeProvider,
                               ZtsIntentVerifier ztsIntentVerifier,
                               PreferencesStorage preferencesStorage) {
        this.context = context;
        this.cecDataStore = cecDataStore;
        this.androidFactory = androidFactory;
        this.metricsReporter = metricsReporter;
        this.currentTimeProvider = currentTimeProvider;
        this.ztsIntentVerifier = ztsIntentVerifier;
        this.preferencesStorage = preferencesStorage;
    }

    void launchZtsActivity(Dtos.DetectedCecDevices devices) {
        // The intent is built before sending, so the Handler and its timeout are already armed
        // when the receiver gets the broadcast.
        context.sendBroadcast(makeZtsDiscoveryIntent(devices));
        ztsIntentVerifier.verify(devices.getCecData());
        recordMetrics(devices);
    }

    private Intent makeZtsDiscoveryIntent(Dtos.DetectedCecDevices devices) {
        // The Handler is bound to this call's device list, so a reply is matched against exactly
        // the devices that were sent.
        Messenger messenger = androidFactory.createMessenger(makeHandler(devices));
        // The devices go under their class name as key and the Messenger under
        // zts_ack_callback_key. The reply Message is read back with a ZtsAckResponse under
        // zts_ack_response_key.
        return androidFactory.intentBuilder(ZTS_INTENT_ACTION)
                .putExtra(Dtos.DetectedCecDevices.class.getName(), devices)
                .putExtra("zts_subsequent_run", preferencesStorage.isZtsSubsequentRunEnabled())
                .putExtra("zts_ack_callback_key", messenger)
                .setComponent(DC_SETTINGS_PKG, DC_SETTINGS_ZTS_RECEIVER)
                .build();
    }

    private Handler makeHandler(Dtos.DetectedCecDevices devices) {
        // Captured when the Handler is created, so the recorded ack duration includes broadcast
        // delivery and the receiver's work.
        long startTime = currentTimeProvider.getCurrentTimestampMillis();
        Runnable timeout = () -> {
            Logger.w(TAG, "Timeout waiting for ACK response.");
            metricsReporter.recordCounterMetric(Metrics.Zts.ZTS_ACK_TIMEOUT);
        };

        Handler.Callback callback = msg -> {
            // Cancels the pending timeout. If the timeout already fired, the reply is still
            // processed, and both the timeout and the duration metric are recorded.
            msg.getTarget().removeCallbacks(timeout);

            List<Dtos.ZtsAck> ztsAcks = getZtsAcks(msg);
            Logger.i(TAG, "Received ZTS ACK message for " + ztsAcks.size() + " devices");

            List<Dtos.CecDataFootprint> ztsAckFootprints = ListUtils.select(ztsAcks, Dtos.ZtsAck::getCecDataFootprint);
            // Starts from a footprint of every sent device and drops the acked ones through
            // removeAll, which relies on CecDataFootprint equality. Example: if A, B and C are
            // sent and acks come back for A and C, B is left.
            List<Dtos.CecDataFootprint> unAckedCecDataFootprints = ListUtils.select(devices.getCecData(), ZtsActivityLauncher::footprint);
            if (unAckedCecDataFootprints.removeAll(ztsAckFootprints)) {
                Logger.i(TAG, "Add unsupported status for " + unAckedCecDataFootprints.size() + " un-acked devices");
            }
            // Leftover devices get synthetic DEVICE_NOT_SUPPORTED acks appended, so received and
            // synthetic acks go through the same handling and flag update.
            ztsAcks.addAll(ListUtils.select(unAckedCecDataFootprints, ZtsActivityLauncher::toUnsupportedAck));
            handleZtsAcks(ztsAcks);
            updateSubsequentRunFlag(ztsAcks);

            long endTime = currentTimeProvider.getCurrentTimestampMillis();
            metricsReporter.recordDurationMetric(Metrics.Zts.ztsAckDuration(endTime - startTime));
            // Returning true tells Handler the message was consumed, so its own handleMessage is
            // not called.
            return true;
        };

        Handler handler = androidFactory.createHandler(callback);
        // Posted on the same Handler that receives the reply, so removeCallbacks in the callback
        // targets this exact Runnable.
        handler.postDelayed(timeout, TIMEOUT);
        return handler;
    }

    /**
     * SUCCESS marks the footprint PROCESSED. DEVICE_NOT_SUPPORTED marks it PROCESSED and then
     * UNSUPPORTED. ERROR only counts a metric and leaves the store untouched for that device.
     */
    private void handleZtsAcks(List<Dtos.ZtsAck> ztsAcks) {
        for (Dtos.ZtsAck ztsAck : ztsAcks) {
            switch (ztsAck.getStatus()) {
                case SUCCESS:
                    cecDataStore.markAs(ztsAck.getCecDataFootprint(), CecDataStore.Status.PROCESSED);
                    metricsReporter.recordCounterMetric(Metrics.Zts.ZTS_ACK_SUCCESS);
                    break;
                case DEVICE_NOT_SUPPORTED:
                    cecDataStore.markAs(ztsAck.getCecDataFootprint(), CecDataStore.Status.PROCESSED);
                    cecDataStore.markAs(ztsAck.getCecDataFootprint(), CecDataStore.Status.UNSUPPORTED);
                    metricsReporter.recordCounterMetric(Metrics.Zts.ZTS_ACK_UNSUPPORTED);
                    break;
                case ERROR:
                    metricsReporter.recordCounterMetric(Metrics.Zts.ZTS_ACK_ERROR);
                    break;
                default:
                    // An unknown status is logged and skipped; the loop continues with the
                    // remaining acks.
                    Logger.wtf(TAG, "Received unsupported ACK status: " + ztsAck.getStatus());
            }
            Logger.i(TAG, "ACK processed: " + ztsAck);
        }
    }

    /**
     * Each step runs through the project's Optional with an empty list as fallback, so a reply
     * without a ZtsAckResponse makes every sent device count as unacked. A value of another type
     * under the key makes Class.cast throw ClassCastException.
     */
    private static List<Dtos.ZtsAck> getZtsAcks(Message msg) {
        return Optional.ofNullable(msg)
                .map(Message::getData)
                .map(data -> data.getSerializable("zts_ack_response_key"))
                .map(Dtos.ZtsAckResponse.class::cast)
                .map(Dtos.ZtsAckResponse::getZtsAcks)
                .orElse(new ArrayList<>());
    }

    private static Dtos.CecDataFootprint footprint(Dtos.CecData cecData) {
        return new Dtos.CecDataFootprint(cecData);
    }

    private static Dtos.ZtsAck toUnsupportedAck(Dtos.CecDataFootprint cecDataFootprint) {
        return new Dtos.ZtsAck(Definitions.ZtsAckStatus.DEVICE_NOT_SUPPORTED, cecDataFootprint);
    }

    private void recordMetrics(Dtos.DetectedCecDevices devices) {
        // Only devices that are neither TV nor audio system go into the age and count metrics.
        List<Dtos.CecData> selectedCecDeviceDevices = ListUtils.filter(devices.getCecData(), cecData -> !CecDataUtil.isTvOrAudioDevice(cecData));
        for (Dtos.CecData cecDevice : selectedCecDeviceDevices) {
            long currentTimestampMillis = currentTimeProvider.getCurrentTimestampMillis();
            long discoveryTimeOf = cecDataStore.getDiscoveryTimeOf(cecDevice);
            // Age is the current time minus the discovery time stored for the device. For example,
            // discovered at 10,000 ms and sent at 25,000 ms gives 15,000 ms.
            long age = currentTimestampMillis - discoveryTimeOf;
            metricsReporter.recordDurationMetric(Metrics.Zts.ageOfZtsDevice(age));
        }
        metricsReporter.recordCounterMetric(Metrics.Zts.numberOfZtsDevicesSent(selectedCecDeviceDevices.size()));
    }

    private void updateSubsequentRunFlag(List<Dtos.ZtsAck> ztsAcks) {
        // Sets the flag when at least one ack is SUCCESS. Synthetic acks are all
        // DEVICE_NOT_SUPPORTED, so they never trigger it, and nothing here clears the flag.
        ListUtils.first(ztsAcks, ztsAck -> ztsAck.getStatus().equals(Definitions.ZtsAckStatus.SUCCESS))
                .ifPresent(ztsAck -> preferencesStorage.setZtsSubsequentRun(true));
    }
}
