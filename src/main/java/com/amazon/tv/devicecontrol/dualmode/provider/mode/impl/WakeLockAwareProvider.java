/*
 * Keeps the start, stop and drop-to-echo timestamps of playback-like activity and turns them into
 * mode metadata for subclasses driven by wake locks. Subclasses call the record methods as events
 * arrive and then publish; getMetaDataImpl reads those timestamps to choose between an untimed
 * start request and a stop request whose time covers the played span plus a subclass delay. The
 * mode fields let subclasses decide when a quick restart is flattened or a start is republished
 * after returning from echo.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationRepositoryReader;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.dualmode.util.ModeLogger;

/**
 * Base provider for providers that depend on video playing.
 * It'll keep track of the event timestamp and has method for state processing.
 */
public abstract class WakeLockAwareProvider extends ModeStateProvider {

    protected static final int RESURRECTION_PERIOD_MINUTES = 10;

    private long startTimestamp = 0L;

    private long stopTimestamp = 0L;

    private long dropToEchoTimestamp = 0L;

    /**
     * The stop time before the latest one, kept so invalidateStopTimestamps can roll a stop back.
     */
    private long previousStopTimestamp = 0L;

    protected ModeState internalMode = ModeState.ECHO;

    /**
     * Mode that was current when the last start was published with a record.
     */
    protected ModeState startedIn = ModeState.ECHO;

    /**
     * Set when a start is published with a record; subclasses clear it when leaving tv.
     */
    protected boolean canFlatten = false;

    private ModeProviderState startModeState;
    private ModeProviderState restartModeState;

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getStopTimestamp() {
        return stopTimestamp;
    }

    public long getDropToEchoTimestamp() {
        return dropToEchoTimestamp;
    }

    public void setPreviousStopTimestamp(long previousStopTimestamp) {
        this.previousStopTimestamp = previousStopTimestamp;
    }

    public long getPreviousStopTimestamp() {
        return previousStopTimestamp;
    }

    void recordStartEventTimestamp() {
        startTimestamp = getNow();
    }

    void recordStopEventTimestamp() {
        // The previous value must be saved before the overwrite, or the rollback would lose it.
        setPreviousStopTimestamp(getStopTimestamp());
        stopTimestamp = getNow();
    }

    void recordDropToEchoTimestamp() {
        dropToEchoTimestamp = getNow();
    }

    void invalidateStopTimestamps() {
        stopTimestamp = previousStopTimestamp;
    }

    abstract String getLogTag();

    abstract long getResurrectionPeriod();

    abstract long getStopDelayMs();

    ArcusConfiguration.DualModeConfiguration getDualModeConfiguration() {
        return getRemoteConfigurationRepository().getConfiguration().getDualModeConfiguration();
    }

    private IRemoteConfigurationRepositoryReader getRemoteConfigurationRepository() {
        return DependencyInitializer.current()
                .getRemoteConfigurationManager()
                .getRepository();
    }

    protected final void publishStartModeUpdateWithRecord(long modeUpdateTimeStamp) {
        startedIn = internalMode;
        canFlatten = true;
        publishModeUpdate(modeUpdateTimeStamp);
    }

    protected final void publishStartModeUpdateWithRecord() {
        startedIn = internalMode;
        canFlatten = true;
        publishModeUpdate();
    }

    protected boolean checkToRepublishMode() {
        // True when playback started, had not stopped, and the drop to echo came after the start;
        // e.g. start 1,000, stop 500 and drop 2,000 republish with a new start time.
        if (getStopTimestamp() > 0 && getDropToEchoTimestamp() > getStartTimestamp() && getStopTimestamp() < getStartTimestamp()) {
            log("republishing mode");
            recordStartEventTimestamp();
            publishStartModeUpdateWithRecord();
            return true;
        }
        return false;
    }

    protected boolean shouldFlatten() {
        // Example with a 600,000 ms period: a stop at 1,000,000 and a start at 1,300,000 differ by
        // 300,000, so the start is flattened.
        return startedIn == ModeState.FIRE_TV
                && internalMode == ModeState.FIRE_TV
                && canFlatten
                && Math.abs(getNow() - getStopTimestamp()) < getResurrectionPeriod();
    }

    /*
    If no start event was detected publish mode back to TV without user experience delay to avoid
    inappropriate mode switching. When start event is detected publish event with experience delay.*/
    void publishStopEventModeUpdate() {
        long timestamp = getStartTimestamp();
        if (timestamp > 0) {
            publishModeUpdate(timestamp);
        } else {
            publishModeUpdate();
        }
    }

    boolean startEventWasDetected() {
        // Both timestamps start at 0, so before any start this is false and a release is not taken
        // as a stop.
        return getStartTimestamp() > getStopTimestamp();
    }

    @Override
    protected final ModeProviderState getMetaDataImpl() {
        // A stop newer than the start selects the timed request; equal or older stops, including
        // both at 0, select the start request.
        if (getStopTimestamp() > getStartTimestamp()) {
            return getStopModeState();
        }
        return getStartModeState();
    }

    private ModeProviderState getStartModeState() {
        // Built once and reused, as it carries no time; the stop request is rebuilt on each call
        // because its time changes.
        if (startModeState == null) {
            startModeState = ModeProviderState.builder()
                    .toMode("tv")
                    .action("set")
                    .inMode(new String[]{"tv"})
                    .build();
        }
        return startModeState;
    }

    private ModeProviderState getStopModeState() {
        return ModeProviderState.builder()
                .action("set")
                .toMode("tv")
                .time(getStopFunctionPeriod())
                .inMode(new String[]{"tv"})
                .build();
    }

    private int getStopFunctionPeriod() {
        long stopTimestamp = getStopTimestamp();
        if (stopTimestamp == 0) {
            stopTimestamp = getNow();
            ModeLogger.logE(getLogTag(), "getStopFunctionPeriod called while stop time is 0. This is probably error!");
        }
        long startTimestamp = getStartTimestamp();
        if (startTimestamp == 0) {
            ModeLogger.logW(getLogTag(), "getStopFunctionPeriod called while start time is 0. Using start timestamp: " + stopTimestamp);
            startTimestamp = stopTimestamp;
        }
        // Example: start 100,000, stop 160,000 and delay 30,000 give 90,000 ms; with start at 0
        // the result is just the delay. The long result is narrowed to int.
        return (int) (stopTimestamp - startTimestamp + getStopDelayMs());
    }
}
