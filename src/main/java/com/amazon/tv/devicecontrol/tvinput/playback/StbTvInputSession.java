/*
 * Drives a set-top box behind a passthrough hardware input as a TV input session. Tune requests
 * are resolved to channels and sent as channel-change commands through the API service, and the
 * outcome is reported to the framework as video available or unavailable. init must succeed before
 * tuning: it registers for input-state callbacks, reads the initial connection state and marks the
 * session active. Hardware video callbacks and input-state changes share the connected,
 * video-available and state-changed flags. These flags decide whether a delayed runnable on the
 * main handler powers the box on or re-tunes the last channel. onRelease clears the active flag
 * and drops all pending runnables.
 */
package com.amazon.tv.devicecontrol.tvinput.playback;

import android.content.Context;
import android.media.tv.TvInputManager;
import android.media.tv.TvInputService;
import android.net.Uri;
import android.os.Handler;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commands.CommandError;
import com.amazon.tv.devicecontrol.commands.CommandExecutionCallback;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.tvinput.channel.Channel;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfigurationProvider;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Locale;

public class StbTvInputSession extends TvInputService.HardwareSession implements StbTvInputCallback {
    private static final String TAG = "StbTvInputSession";
    /**
     * How long to wait after video drops with a weak signal before checking whether the box needs
     * a soft power-on.
     */
    static final long STB_VIDEO_AVAILABLE_DELAY_MS = 2500;
    private final ProviderConfigurationProvider providerConfigProvider;
    private final DcsTvInputApiService dcsTvInputApiService;
    private final ChannelManager channelManager;
    private final TvInputManagerWrapper tvInputManagerWrapper;
    private final IMetricsReporter metricsReporter;
    private final NotificationManager notificationManager;
    private final ConsumerIrTransmitter irTransmitter;
    private Handler mainHandler;
    private String passthroughInputId;
    /**
     * Command callbacks and posted runnables read this flag; volatile makes the latest write from
     * the framework callbacks visible to them.
     */
    private volatile boolean isInputConnected = false;
    private boolean isStbVideoAvailable = false;
    /**
     * True only after the passthrough input goes from disconnected to connected. The deep wake-up
     * path clears it again, and while it is set handleHardwareVideoAvailable uses the long
     * initialisation delay.
     */
    private boolean isStbStateChanged = false;
    private IBus feedBus;
    private volatile boolean isSessionActive = false;
    /**
     * Latest channel handed to changeChannel; changeChannelFailCb compares against it to ignore
     * failures of older requests.
     */
    private Channel lastRequestedChannel = null;
    /**
     * Set on a successful change, and also when a tune is refused for a missing blaster or input,
     * so a later power-on success can re-tune it.
     */
    private Channel currentChannel = null;

    /**
     * How long to wait after the box reconnects and shows video before the deep wake-up check
     * runs.
     */
    static final long STB_INITIALISATION_TIME_DELAY_MS = 20_000;

    /**
     * Feed event keys prefixed with the class simple name, posted on the feed bus to report the
     * box's connection state.
     */
    public static final String STB_DEVICE_CONNECTED = StbTvInputSession.class.getSimpleName() + ".STB_DEVICE_CONNECTED";
    public static final String STB_DEVICE_DISCONNECTED = StbTvInputSession.class.getSimpleName() + ".STB_DEVICE_DISCONNECTED";

    StbTvInputSession(final Context context,
                      final ProviderConfigurationProvider providerConfigProvider,
                      final ChannelManager channelManager,
                      final DcsTvInputApiService dcsTvInputApiService,
                      final TvInputManagerWrapper tvInputManagerWrapper,
                      final Handler mainHandler,
                      final IBus feedBus,
                      final ConsumerIrTransmitter irTransmitter,
                      final NotificationManager notificationManager,
                      final IMetricsReporter metricsReporter) {
        super(context);
        this.providerConfigProvider = providerConfigProvider;
        this.dcsTvInputApiService = dcsTvInputApiService;
        this.channelManager = channelManager;
        this.tvInputManagerWrapper = tvInputManagerWrapper;
        this.mainHandler = mainHandler;
        this.feedBus = feedBus;
        this.irTransmitter = irTransmitter;
        this.notificationManager = notificationManager;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Returns false and leaves the session inactive, without registering callbacks, when neither
     * the IR transmitter is plugged nor the service uses a remote blaster. Otherwise it registers,
     * records whether the hardware input is connected, posts the matching feed event and activates
     * the box's activity.
     */
    public boolean init() {
        Logger.i(TAG, "Activating STB activity");

        if (!irTransmitter.isPlugged() && !dcsTvInputApiService.isRemoteBlaster()) {
            handleIrExtenderUnPlugged();
            return false;
        }

        tvInputManagerWrapper.registerCallback(this);

        final String inputId = getHardwareInputId();
        final int inputState = tvInputManagerWrapper.getInputState(inputId);

        isInputConnected = inputState == TvInputManager.INPUT_STATE_CONNECTED;

        updateConnectionStatus(inputState);

        dcsTvInputApiService.activateStbActivity(null);
        isSessionActive = true;
        return true;
    }

    @Override
    public String getHardwareInputId() {
        if (passthroughInputId == null) {
            passthroughInputId = providerConfigProvider.getPassthroughInputId();
            Logger.i(TAG, "STB Hardware input is " + passthroughInputId);
        }
        return passthroughInputId;
    }

    @Override
    public void onSetCaptionEnabled(boolean enabled) {
    }

    @Override
    public void onHardwareVideoAvailable() {
        isStbVideoAvailable = true;
        Logger.i(TAG, "Hardware video available from hardware input");

        if (irTransmitter.isPlugged() || dcsTvInputApiService.isRemoteBlaster()) {
            handleHardwareVideoAvailable(currentChannel);
        } else {
            notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING);
        }
    }

    @Override
    public void onHardwareVideoUnavailable(int i) {
        isStbVideoAvailable = false;
        Logger.i(TAG, "Hardware video not available from hardware input; reason=" + i);
        if (i == TvInputManager.VIDEO_UNAVAILABLE_REASON_WEAK_SIGNAL) {
            final Channel tunedChannel = currentChannel;
            if (!isStbStateChanged && isInputConnected) {
                postDelayRunnable(stbWakeupRunnable(tunedChannel), STB_VIDEO_AVAILABLE_DELAY_MS);
            }
        }
    }

    @Override
    public void onRelease() {
        Logger.i(TAG, "Releasing hardware session, deactivating Stb Activity");
        isSessionActive = false;
        mainHandler.removeCallbacksAndMessages(null);
        dcsTvInputApiService.releaseChannelChanger();
        tvInputManagerWrapper.unregisterCallback(this);
    }

    @Override
    public boolean onTune(Uri uri) {
        Logger.i(TAG, "Tuning to channel URI=" + uri);

        Channel channel = channelManager.getChannel(uri);

        if (channel == null) {
            Logger.e(TAG, String.format("Invalid channel uri: %s, not found in TIF", uri));
            notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING);
            return false;
        } else if (!irTransmitter.isPlugged() && !dcsTvInputApiService.isRemoteBlaster()) {
            handleIrExtenderUnPlugged();
            currentChannel = channel;
            return false;
        } else if (!isInputConnected) {
            handleInputNotConnected();
            currentChannel = channel;
            return false;
        }

        changeChannelTo(channel);
        return true;
    }

    /**
     * Reports tuning unavailable, shows the unplugged notification and counts the metric; both
     * init and onTune use it.
     */
    private void handleIrExtenderUnPlugged() {
        Logger.w(TAG, "onTune, IR extender is not plugged");
        notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING);
        notificationManager.showNotification(Notification.Type.IR_EXTENDER_UNPLUGGED);
        metricsReporter.recordCounterMetric(Metrics.Ty.STB_TUNE_WITH_TY_UNPLUGGED);
    }

    private void handleInputNotConnected() {
        Logger.w(TAG, "onTune, input is not connected");
        notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING);
        notificationManager.showNotification(Notification.Type.INPUT_NOT_CONNECTED);
    }

    @Override
    public void onInputStateChanged(String inputId, int state) {
        Logger.i(TAG, String.format(Locale.ROOT, "onInputStateChanged, %s, state: %d", inputId, state));

        if (inputId.equals(passthroughInputId)) {
            boolean isConnected = state == TvInputManager.INPUT_STATE_CONNECTED;
            isStbStateChanged = !isInputConnected && isConnected;
            isInputConnected = isConnected;
        }
    }

    @Override
    public void onSetStreamVolume(float volume) {
    }

    /**
     * Posts a connected or disconnected feed event; sendPowerOnCommand uses it to report
     * disconnected before powering the box on.
     */
    private void updateConnectionStatus(final int inputState) {
        final boolean isConnected = inputState == TvInputManager.INPUT_STATE_CONNECTED;
        final FeedEvent feedEvent = createStateFeedEvent(isConnected);
        feedBus.post(feedEvent);
    }

    private FeedEvent createStateFeedEvent(final boolean isConnected) {
        final FeedEvent feedEvent = new FeedEvent();
        final String feedEventKey = isConnected ? STB_DEVICE_CONNECTED : STB_DEVICE_DISCONNECTED;
        feedEvent.setKey(feedEventKey);
        return feedEvent;
    }

    /**
     * Sends the channel number and then records the channel as the latest request. Both callbacks
     * hand this same channel to the success and failure handlers.
     */
    private void changeChannelTo(final Channel channel) {
        dcsTvInputApiService.changeChannel(channel.getChannelNumber(), new ApiCallbackAdapter() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "Channel change got succeeded tifId: " + channel.getChannelTifId());
                changeChannelSuccessCb(channel);
            }

            @Override
            public void onError(int i) {
                changeChannelFailCb(channel, i);
            }
        });
        lastRequestedChannel = channel;
    }

    /**
     * Makes the tuned channel current and reports both video and content as available.
     */
    void changeChannelSuccessCb(Channel tunedChannel) {
        currentChannel = tunedChannel;
        notifyVideoAvailable();
        notifyContentAllowed();
    }

    /**
     * A failure is reported only when it belongs to the latest request, compared by channel
     * number. For example, tuning 5 then 7 and then receiving 5's failure only logs a skip. A
     * reported failure still marks content as allowed.
     */
    void changeChannelFailCb(Channel tunedChannel, int errorCode) {
        if (lastRequestedChannel.getChannelNumber() == tunedChannel.getChannelNumber()) {
            Logger.e(TAG, "Channel change failed due to errorCode: " + errorCode);
            notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING);
            notifyContentAllowed();
        } else {
            Logger.i(TAG, "Skipped channel tifId: " + tunedChannel.getChannelTifId());
        }
    }

    /**
     * After a reconnect, waits the initialisation delay before the deep wake-up check; otherwise
     * video is shown immediately.
     */
    private void handleHardwareVideoAvailable(Channel tunedChannel) {
        if (isStbStateChanged) {
            postDelayRunnable(stbWakeupRunnable(tunedChannel), STB_INITIALISATION_TIME_DELAY_MS);
        } else {
            notifyVideoAvailable();
        }
    }

    /**
     * If the input is connected with no video and no reconnect pending, the box gets a soft
     * wake-up through power-on. If it is connected with video after a reconnect, the flag is
     * cleared and the channel is re-tuned only if the captured channel still matches the current
     * one by number. Any other combination, such as a disconnected input, does nothing.
     */
    private void wakeUpStbAndTuneTo(final Channel channel) {
        if (isInputConnected && !isStbVideoAvailable && !isStbStateChanged) {
            sendPowerOnCommand();
            metricsReporter.recordCounterMetric(Metrics.Stb.STB_SOFT_WAKE_UP);
        } else if (isInputConnected && isStbVideoAvailable && isStbStateChanged) {
            isStbStateChanged = false;
            if (currentChannel != null && currentChannel.getChannelNumber() == channel.getChannelNumber()) {
                Logger.i(TAG, "handling input state toggle");
                changeChannelTo(channel);
            }
            metricsReporter.recordCounterMetric(Metrics.Stb.STB_DEEP_WAKE_UP);
        }
    }

    /**
     * Reports disconnected on the feed before powering on; the callback re-tunes the current
     * channel on success.
     */
    private void sendPowerOnCommand() {
        updateConnectionStatus(TvInputManager.INPUT_STATE_DISCONNECTED);
        Logger.i(TAG, "Powering On STB");
        dcsTvInputApiService.executeDeviceFunction(Definitions.DeviceFunction.POWER_ON, getPowerOnCommandCallback());
    }

    private CommandExecutionCallback getPowerOnCommandCallback() {
        return new CommandExecutionCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "Powering on STB is succeeded, session status: " + isSessionActive);
                // Reads currentChannel when the callback runs, not the channel captured when the
                // wake-up was scheduled, and skips the re-tune after release.
                if (isSessionActive && currentChannel != null) {
                    changeChannelTo(currentChannel);
                }
            }

            @Override
            public void onFail(CommandError error) {
                Logger.e(TAG, "Failed to send command, session status: " + isSessionActive + "error: " + error);
                if (isSessionActive) {
                    notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING);
                }
            }
        };
    }

    private Runnable stbWakeupRunnable(final Channel channel) {
        return new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "wake up stb and tune to channel, session status: " + isSessionActive);
                wakeUpStbAndTuneTo(channel);
            }
        };
    }

    /**
     * Posting is skipped while the session is inactive, so nothing is scheduled after onRelease or
     * before init succeeds.
     */
    private void postDelayRunnable(Runnable delayedAction, final long delay) {
        if (isSessionActive) {
            mainHandler.postDelayed(delayedAction, delay);
        } else {
            Logger.w(TAG, "Session is inactive delay: " + delay);
        }
    }

}
