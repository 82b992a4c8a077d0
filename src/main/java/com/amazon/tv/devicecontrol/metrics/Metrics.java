/*
 * Builds the named Metric values that the rest of the app publishes, grouped into nested classes
 * that each fix one source name. Most entries are static final Metric constants created once when
 * their class initialises and handed to every caller. Factory methods and Metric subclasses
 * instead build a fresh Metric per call when part of the name depends on a runtime value such as
 * an enum constant, a count, a reason string or a version number. Counter entries pass 1 and 0 as
 * the last two constructor arguments, while duration entries pass 0 and the measured value, so
 * which slot carries the number is what separates the two kinds here. Names are composed by plain
 * string concatenation, mostly joined with SEPARATOR, so the text built here is exactly the name
 * that gets published.
 */
package com.amazon.tv.devicecontrol.metrics;

import static java.util.Locale.ROOT;

import amazon.speech.simclient.event.EventResult;

import com.amazon.tv.devicecontrol.cecagent.Constants.CecMessageExecError;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudWrapper;
import com.amazon.tv.devicecontrol.notifications.Notification.Type;
import com.amazon.tv.devicecontrol.remoteblaster.KeyMapDeviceError;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncOperation;
import com.amazon.tv.oz.metrics.Metric;

/**
 * Entry POJO class for storing the list of metrics that can be published. All POJO data added here
 * can be directly published as a metric. All POJO data should have appropriate javadoc to mention
 * its meaning and usage.
 */
public class Metrics {

    /**
     * Joins the parts of most composed names, e.g. "jobRescheduled" and the event "boot" become
     * "jobRescheduled.boot". It is public and shared by every nested class here, so changing it
     * renames every metric built with it; builders that use "_" or a literal "." would not follow
     * such a change.
     */
    public static final String SEPARATOR = ".";

    /** Metrics related to user data sync jobs */
    public static class UserData {

        /**
         * Private, so only the factories below can use this source; every metric in this group is
         * built fresh on each call.
         */
        private static final String SOURCE_NAME = "UserData";

        /**
         * Appends the caller's event label after SEPARATOR, e.g. "boot" gives
         * "jobScheduledSuccess.boot"; a null event becomes the text "null" through string
         * concatenation instead of failing, and each distinct label yields a distinct metric name.
         */
        public static Metric userDataJobScheduledSuccess(String event) {
            return new Metric(
                    SOURCE_NAME, "jobScheduledSuccess" + SEPARATOR + event, 1L, 0);
        }

        /**
         * Same naming shape as the success factory under the "jobScheduledUnsuccessful" prefix,
         * e.g. "boot" gives "jobScheduledUnsuccessful.boot".
         */
        public static Metric userDataJobScheduledUnsuccessful(String event) {
            return new Metric(
                    SOURCE_NAME, "jobScheduledUnsuccessful" + SEPARATOR + event, 1L, 0);
        }

        /**
         * Builds "jobRescheduled." plus the label, with the same counter arguments as the other
         * factories in this group.
         */
        public static Metric userDataJobRescheduled(String event) {
            return new Metric(SOURCE_NAME, "jobRescheduled" + SEPARATOR + event, 1L, 0);
        }

        /**
         * Maps the flag to one of two fixed names: true gives "userDataSync.Success" and false
         * gives "userDataSync.Fail", so only two names can come out of this method.
         */
        public static Metric userDataSyncSucceeded(boolean succeeded) {
            return new Metric(
                    SOURCE_NAME,
                    "userDataSync" + SEPARATOR + (succeeded ? "Success" : "Fail"),
                    1L,
                    0);
        }

        /**
         * Same two-way choice as userDataSyncSucceeded under the "smartCloudSync" prefix, e.g.
         * false gives "smartCloudSync.Fail".
         */
        public static Metric smartCloudSyncSucceeded(boolean succeeded) {
            return new Metric(
                    SOURCE_NAME,
                    "smartCloudSync" + SEPARATOR + (succeeded ? "Success" : "Fail"),
                    1L,
                    0);
        }
    }

    /** Metrics related to single remote setup */
    public static class SingleRemote {

        private static final String SOURCE_NAME = "SingleRemote";

        /**
         * Joins with an underscore rather than SEPARATOR and appends the function through string
         * conversion (its toString), whereas activeActivityChanged uses name(); a null function
         * yields "fromInternalBlaster_null" instead of an exception.
         */
        public static Metric fromInternalBlaster(DeviceFunction function) {
            return new Metric(SOURCE_NAME, "fromInternalBlaster" + "_" + function, 1L, 0L);
        }

        /**
         * Uses type.name(), so a null type throws NullPointerException here; a constant named X
         * gives "activeActivityChanged_X".
         */
        public static Metric activeActivityChanged(ActivityType type) {
            return new Metric(SOURCE_NAME, "activeActivityChanged" + "_" + type.name(), 1L, 0L);
        }
    }

    /** Metrics related to occurrence of unexpected inputs (WTF) */
    public static class Wtf {
        /**
         * Both constants below are single instances created when Wtf first initialises; callers
         * publish the same object each time.
         */
        private static final String SOURCE_NAME = "Wtf";
        public static final Metric FTVE_INPUT_NO_MATCH =
                new Metric(SOURCE_NAME, "noMatchFtveInput", 1L, 0);
        public static final Metric PHYSICAL_INPUT_NO_MATCH =
                new Metric(SOURCE_NAME, "noMatchPhysicalInput", 1L, 0);
    }

    /** Metrics related to location reporting */
    public static class LocationReport {
        /**
         * All six location outcomes are fixed counters with no runtime detail, so the kind of
         * failure shows only through which constant the caller picks, e.g. FAILURE_SHOULD_RETRY
         * versus FAILURE_NO_RETRY.
         */
        private static final String SOURCE_NAME = "LocationReport";

        public static final Metric INVALID_INPUT =
                new Metric(SOURCE_NAME, "invalidInput", 1L, 0);
        public static final Metric INVALID_INPUT_DISTANCE_BUCKET =
                new Metric(SOURCE_NAME, "invalidInputDistanceBucket", 1L, 0);
        public static final Metric LOCATION_REPORTED =
                new Metric(SOURCE_NAME, "locationReported", 1L, 0);
        public static final Metric TIMEOUT =
                new Metric(SOURCE_NAME, "locationReportTimeout", 1L, 0);
        public static final Metric FAILURE_SHOULD_RETRY =
                new Metric(SOURCE_NAME, "failShouldRetry", 1L, 0);
        public static final Metric FAILURE_NO_RETRY =
                new Metric(SOURCE_NAME, "failNoRetry", 1L, 0);
    }

    /** Metrics to measure preval of FTVE input configuration */
    public static class FtveConfig {
        /**
         * Fixed counters; INPUTS_LIST_EMPTY and INPUTS_LIST_EMPTY_DURING_CONFIGURATION carry
         * distinct names, so the two empty-list cases are counted separately.
         */
        private static final String SOURCE_NAME = "FtveConfig";

        public static final Metric FTVE_CONFIGURED =
                new Metric(SOURCE_NAME, "FtveConfigured", 1L, 0);
        public static final Metric INPUTS_LIST_EMPTY =
                new Metric(SOURCE_NAME, "emptyInputsList", 1L, 0);
        public static final Metric INPUTS_LIST_EMPTY_DURING_CONFIGURATION =
                new Metric(SOURCE_NAME, "emptyInputsListDuringConfiguration", 1L, 0);
        public static final Metric MISSING_INPUTS =
                new Metric(SOURCE_NAME, "missingInputs", 1L, 0);
    }

    public static class Deprecated {

        private static final String SOURCE_NAME = "Deprecated";

        public static final Metric INPUT_SWITCH_FROM_VIDEO =
                new Metric(SOURCE_NAME, "inputSwitchFromVideo", 1L, 0);
    }

    /**
     * Its SOURCE_NAME is public, unlike several groups above, so code outside this file can read
     * it; the two constants count failures to set the preference apart from failures to reach the
     * preference service.
     */
    public static class PhysicalInputs {

        public static final String SOURCE_NAME = "PhysicalInputs";

        public static final Metric FAILED_TO_SET_INPUT_PREFERENCE =
                new Metric(SOURCE_NAME, "failedToSetInputPreference", 1L, 0L);
        public static final Metric INPUT_PREFERENCE_SERVICE_CONNECTION_FAILED =
                new Metric(SOURCE_NAME, "inputPreferenceServiceConnectionFailed", 1L, 0L);
    }

    // Metrics specific to finding remotes
    public static class FindMy {
        /**
         * Public source shared by the fixed lifecycle counters below and by asRingFail, so fixed
         * and composed names land under the same source.
         */
        public static final String SOURCE_NAME = "FindMy";
        /**
         * Adapter, client, tracking and ringing events are each a fixed counter; none of these
         * constants carries a device or request detail in its name.
         */
        public static final Metric INIT_ADAPTER = new Metric(SOURCE_NAME, "initAdapter", 1L, 0L);
        public static final Metric INIT_ADAPTER_IN_PROGRESS =
                new Metric(SOURCE_NAME, "initAdapterInProgress", 1L, 0L);
        public static final Metric ADAPTER_INIT_FAILED =
                new Metric(SOURCE_NAME, "adapterInitFailed", 1L, 0L);
        public static final Metric ADAPTER_INITIALIZED =
                new Metric(SOURCE_NAME, "adapterInit", 1L, 0L);
        public static final Metric ADAPTER_DISCONNECTED =
                new Metric(SOURCE_NAME, "adapterDisconnected", 1L, 0L);
        public static final Metric ADAPTER_DISCONNECT_INVALID =
                new Metric(SOURCE_NAME, "adapterDisconnectInvalid", 1L, 0L);
        public static final Metric CLIENT_REGISTERED =
                new Metric(SOURCE_NAME, "clientRegistered", 1L, 0L);
        public static final Metric CLIENT_REGISTRATION_FAIL =
                new Metric(SOURCE_NAME, "clientRegisterationFail", 1L, 0L);
        public static final Metric CLIENT_DISCONNECTED =
                new Metric(SOURCE_NAME, "clientDisconnected", 1L, 0L);
        public static final Metric DISCONNECT_BEFORE_INIT =
                new Metric(SOURCE_NAME, "disconnectBeforeInitialized", 1L, 0L);
        public static final Metric CONNECTION_FAILED =
                new Metric(SOURCE_NAME, "connectionFailed", 1L, 0L);
        public static final Metric START_TRACKING =
                new Metric(SOURCE_NAME, "startTracking", 1L, 0L);
        public static final Metric START_TRACKING_RETRY =
                new Metric(SOURCE_NAME, "retryTrackingOnConnected", 1L, 0L);
        public static final Metric STOP_TRACKING = new Metric(SOURCE_NAME, "stopTracking", 1L, 0L);
        public static final Metric STOP_TRACKING_NOT_TRACKED =
                new Metric(SOURCE_NAME, "stopTrackingRemoteNotTracked", 1L, 0L);
        public static final Metric TRACKING_STARTED =
                new Metric(SOURCE_NAME, "trackingStarted", 1L, 0L);
        public static final Metric TRACKING_STOPPED =
                new Metric(SOURCE_NAME, "trackingStopped", 1L, 0L);
        public static final Metric TRACKING_STOPPING_FAILED =
                new Metric(SOURCE_NAME, "trackingStoppingFailed", 1L, 0L);
        public static final Metric TRACKED_REQUEST_NOT_FOUND =
                new Metric(SOURCE_NAME, "trackedRequestNotFound", 1L, 0L);
        public static final Metric SKIP_TRACKING_AFTER_RECONNECT =
                new Metric(SOURCE_NAME, "skipTrackingAfterReconnect", 1L, 0L);
        public static final Metric DISTANCE_EVENT =
                new Metric(SOURCE_NAME, "distanceEvent", 1L, 0L);
        public static final Metric MARK_TRACKING_FOR_RETRY =
                new Metric(SOURCE_NAME, "retryShhouldTracking", 1L, 0L);
        public static final Metric TRACKING_STARTED_MISSING_REQUEST =
                new Metric(SOURCE_NAME, "trackingStartedMissingRequest", 1L, 0L);
        public static final Metric TRACKING_RESULT_INVALID =
                new Metric(SOURCE_NAME, "trackingResultInvalid", 1L, 0L);
        public static final Metric TRACKING_ADDRESS_NOT_FOUND =
                new Metric(SOURCE_NAME, "trackingAddressNotFound", 1L, 0L);
        public static final Metric DUPLICATE_REMOTE_PAIR_LISTENER =
                new Metric(SOURCE_NAME, "duplicateRemotePairListener", 1L, 0L);
        public static final Metric START_RINGING =
                new Metric(SOURCE_NAME, "startRinging", 1L, 0L);
        public static final Metric RINGING_SUCCESS =
                new Metric(SOURCE_NAME, "ringingSuccess", 1L, 0L);

        /**
         * Uses a literal "ringingError." prefix rather than SEPARATOR and creates a new Metric per
         * call; e.g. reason "timeout" gives "ringingError.timeout", and a null reason gives
         * "ringingError.null".
         */
        public static Metric asRingFail(String reason) {
            return new Metric(SOURCE_NAME, "ringingError." + reason, 1L, 0L);
        }
    }

    /** Counts all events from Fos's ConnectivityServiceSdk */
    public static class FosConnectivity {

        /**
         * Fixed counters only: each field is one instance made at class initialisation and handed
         * to every caller, unlike the factories elsewhere that build a new Metric before attaching
         * metadata.
         */
        public static final String SOURCE_NAME = "FosConnectivity";

        public static final Metric CONNECTIVITY_SDK_NOT_AVAILABLE =
                new Metric(SOURCE_NAME, "ConnectivitySdkNotAvailable", 1L, 0L);
        public static final Metric CONNECTING_FAILED =
                new Metric(SOURCE_NAME, "connectingFailed", 1L, 0L);
        public static final Metric CONNECTING_SUCCESS =
                new Metric(SOURCE_NAME, "connectingSucceeded", 1L, 0L);
        public static final Metric SERVICE_NOT_CONNECTED =
                new Metric(SOURCE_NAME, "serviceNotConnected", 1L, 0L);
        public static final Metric CONNECTING_TIMEOUT =
                new Metric(SOURCE_NAME, "connectingTimeout", 1L, 0L);
        public static final Metric CONNECTING_INTERRUPTED =
                new Metric(SOURCE_NAME, "connectingInterrupted", 1L, 0L);
        public static final Metric WRONG_TYPE_FOR_UNPAIRED_REMOTE =
                new Metric(SOURCE_NAME, "unpairedRemoteWrongType", 1L, 0L);
        public static final Metric REMOTE_PAIRED =
                new Metric(SOURCE_NAME, "remotePaired", 1L, 0L);
        public static final Metric REMOTE_UNPAIRED =
                new Metric(SOURCE_NAME, "remoteUnPaired", 1L, 0L);
        public static final Metric DUPLICATE_LISTENER =
                new Metric(SOURCE_NAME, "duplicateListener", 1L, 0L);
    }

    /** Metrics related to HDMI-CEC active source polling */
    public static class HdmiCec {
        public static final String SOURCE_NAME = "HdmiCec";

        // calling poll active source
        public static final Metric POLL_ACTIVE_SOURCE =
                new Metric(SOURCE_NAME, "pollActiveSource", 1L, 0L);
        // Initial poll of the active source
        public static final Metric INITIAL_POLL_ACTIVE_SOURCE =
                new Metric(SOURCE_NAME, "initialPollActiveSource", 1L, 0L);
        // Skipping the call to poll active source
        public static final Metric SKIP_POLL_ACTIVE_SOURCE =
                new Metric(SOURCE_NAME, "skipPollActiveSource", 1L, 0L);
    }

    public static class TvTweak {

        /**
         * Most counters below come in sets per step of a speaker or IR operation: a base name for
         * the attempt, an Unsuccessful variant and a Failed variant, plus outcome counters such as
         * Success or AlreadyDisabled, all under this one source.
         */
        public static final String SOURCE_NAME = "TvTweak";

        public static final Metric RE_ENABLE_TV_SPEAKER_NOT_NEEDED =
                new Metric(SOURCE_NAME, "reEnableSpeakerNotNeeded", 1L, 0L);
        public static final Metric RE_ENABLE_TV_SPEAKER_GET =
                new Metric(SOURCE_NAME, "reEnableSpeakerGet", 1L, 0L);
        public static final Metric RE_ENABLE_TV_SPEAKER_GET_UNSUCCESSFUL =
                new Metric(SOURCE_NAME, "reEnableSpeakerGetUnsuccessful", 1L, 0L);
        public static final Metric RE_ENABLE_TV_SPEAKER_GET_FAILED =
                new Metric(SOURCE_NAME, "reEnableSpeakerGetFailed", 1L, 0L);

        public static final Metric RE_ENABLE_TV_SPEAKER_NOT_DISABLED =
                new Metric(SOURCE_NAME, "reEnableSpeakerNotDisabled", 1L, 0L);
        public static final Metric RE_ENABLE_TV_SPEAKER =
                new Metric(SOURCE_NAME, "reEnableSpeaker", 1L, 0L);
        public static final Metric RE_ENABLE_TV_SPEAKER_UNSUCCESSFUL =
                new Metric(SOURCE_NAME, "reEnableSpeakerUnsuccessful", 1L, 0L);
        public static final Metric RE_ENABLE_TV_SPEAKER_FAILED =
                new Metric(SOURCE_NAME, "reEnableSpeakerFailed", 1L, 0L);
        public static final Metric RE_ENABLE_TV_SPEAKER_SUCCESS =
                new Metric(SOURCE_NAME, "reEnableSpeakerSuccess", 1L, 0L);

        public static final Metric DISABLE_TV_SPEAKER_GET_OUTPUT =
                new Metric(SOURCE_NAME, "disableSpeakerGetOutput", 1L, 0L);
        public static final Metric DISABLE_TV_SPEAKER_GET_OUTPUT_UNSUCCESSFUL =
                new Metric(SOURCE_NAME, "disableSpeakerGetOutputUnsuccessful", 1L, 0L);
        public static final Metric DISABLE_TV_SPEAKER_GET_OUTPUT_FAIL =
                new Metric(SOURCE_NAME, "disableGetOutputSpeaker", 1L, 0L);
        public static final Metric DISABLE_TV_SPEAKER_ARC =
                new Metric(SOURCE_NAME, "disableSpeakerArc", 1L, 0L);

        public static final Metric DISABLE_TV_SPEAKER_GET_ENABLED =
                new Metric(SOURCE_NAME, "disableSpeakerGetIsEnabled", 1L, 0L);
        public static final Metric DISABLE_TV_SPEAKER_GET_ENABLED_FAILED =
                new Metric(SOURCE_NAME, "disableSpeakerGetIsEnabledFailed", 1L, 0L);
        public static final Metric DISABLE_TV_SPEAKER_GET_ENABLED_UNSUCCESSFUL =
                new Metric(SOURCE_NAME, "disableSpeakerGetIsEnabledUnsuccessful", 1L, 0L);
        public static final Metric DISABLE_TV_SPEAKER_ALREADY_DISABLED =
                new Metric(SOURCE_NAME, "disableSpeakerAlreadyDisabled", 1L, 0L);

        public static final Metric DISABLE_TV_SPEAKER_TRY_DISABLE =
                new Metric(SOURCE_NAME, "disableSpeakerTry", 1L, 0L);
        public static final Metric DISABLE_TV_SPEAKER_TRY_DISABLE_FAILED =
                new Metric(SOURCE_NAME, "disableSpeakerTryFailed", 1L, 0L);
        public static final Metric DISABLE_TV_SPEAKER_TRY_DISABLE_UNSUCCESSFUL =
                new Metric(SOURCE_NAME, "disableSpeakerTryUnsuccessful", 1L, 0L);
        public static final Metric DISABLE_TV_SPEAKER_SUCCESS =
                new Metric(SOURCE_NAME, "disableSpeakerSuccess", 1L, 0L);

        /**
         * The IR-mode and inserted counters keep the query itself, its two failure variants and
         * the two values it can report apart, e.g. irModeIr versus irModeAudio.
         */
        public static final Metric GET_IR_MODE = new Metric(SOURCE_NAME, "getIrMode", 1L, 0L);
        public static final Metric GET_IR_MODE_UNSUCCESSFUL = new Metric(SOURCE_NAME, "getIrModeUnsuccessful", 1L, 0L);
        public static final Metric GET_IR_MODE_FAILED = new Metric(SOURCE_NAME, "getIrModeFailed", 1L, 0L);
        public static final Metric GET_IR_MODE_IR = new Metric(SOURCE_NAME, "irModeIr", 1L, 0L);
        public static final Metric GET_IR_MODE_AUDIO = new Metric(SOURCE_NAME, "irModeAudio", 1L, 0L);

        public static final Metric GET_INSERTED = new Metric(SOURCE_NAME, "getInserted", 1L, 0L);
        public static final Metric GET_INSERTED_UNSUCCESSFUL = new Metric(SOURCE_NAME, "getInsertedUnsuccessful", 1L, 0L);
        public static final Metric GET_INSERTED_FAILED = new Metric(SOURCE_NAME, "getInsertedFailed", 1L, 0L);
        public static final Metric INSERTED = new Metric(SOURCE_NAME, "irInserted", 1L, 0L);
        public static final Metric NOT_INSERTED = new Metric(SOURCE_NAME, "irNotInserted", 1L, 0L);

        /**
         * These counters record transitions rather than query results, one name per direction or
         * target mode.
         */
        public static final Metric CHANGE_PLUGGED = new Metric(SOURCE_NAME, "changePlugged", 1L, 0L);
        public static final Metric CHANGE_UNPLUGGED = new Metric(SOURCE_NAME, "changeUnplugged", 1L, 0L);
        public static final Metric CHANGE_IR_MODE = new Metric(SOURCE_NAME, "changeToIr", 1L, 0L);
        public static final Metric CHANGE_AUDIO_MODE = new Metric(SOURCE_NAME, "changeToAudio", 1L, 0L);

        public static final Metric FALLBACK_TO_IR_SUPPORTED = new Metric(SOURCE_NAME, "fallbackToIrSupported", 1L, 0L);

        public static final Metric DISABLE_SPEAKER_SKIPPED = new Metric(SOURCE_NAME, "disableSpeakerSkipped", 1L, 0L);
        public static final Metric ENALBE_SPEAKER_SKIPPED = new Metric(SOURCE_NAME, "enableSpeakerSkipped", 1L, 0L);
    }

    /** Metrics related to CPM's interaction with LiveTvIntegration from STB */
    public static class StbLiveTvIntegration {
        public static final String SOURCE_NAME = "StbLiveTvIntegration";
        public static final Metric STORE_CHANNELS =
                new Metric(SOURCE_NAME, "storeChannels", 1L, 0L);

        /**
         * Appends the message number after an underscore, e.g. 3 gives "retryOnLargeData_3"; every
         * distinct number is a separate metric name, and a negative number keeps its sign, as in
         * "retryOnLargeData_-1".
         */
        public static Metric retryOnLargeData(int messageNumber) {
            return new Metric(
                    SOURCE_NAME, "retryOnLargeData_" + messageNumber, 1L, 0L);
        }
    }

    public static class AutomaticLiveTvOnboarding {
        public static final String SOURCE_NAME = "AutomaticLiveTvOnboarding";
        public static final Metric ERROR_RETRIEVING_LINEUPS =
                new Metric(SOURCE_NAME, "errorRetrievingLineups", 1L, 0L);
        public static final Metric SUCCESS_RETRIEVING_LINEUPS =
                new Metric(SOURCE_NAME, "successRetrievingLineups", 1L, 0);
        public static final Metric ERROR_COULD_NOT_MATCH_OTA_LINEUP =
                new Metric(SOURCE_NAME, "errorCouldNotMatchOtaLineup", 1L, 0);

        /**
         * Joins with an underscore and activityType.name(), e.g. a constant named X gives
         * "errorCouldNotFindNationalLineup_X"; a null activityType throws NullPointerException.
         */
        public static Metric createCouldNotMatchLineupMetric(ActivityType activityType) {
            return new Metric(
                    SOURCE_NAME,
                    "errorCouldNotFindNationalLineup_" + activityType.name(),
                    1L,
                    0);
        }

        /**
         * Appends the constant name directly with no separator, e.g. X gives
         * "publishedLineupSuccessfullyX"; a new Metric is built on each call.
         */
        public static Metric createSuccessfullyPublishedLineupMetric(ActivityType activityType) {
            return new Metric(
                    SOURCE_NAME, "publishedLineupSuccessfully" + activityType.name(), 1L, 0);
        }

        /**
         * Same direct concatenation: X gives "activityNotFoundX", and null throws at name().
         */
        public static Metric createActivityNotFoundMetric(ActivityType activityType) {
            return new Metric(SOURCE_NAME, "activityNotFound" + activityType.name(), 1L, 0);
        }
    }

    public static class ChannelRocker {
        /**
         * Two fixed counters, one per rocker direction, both shared instances.
         */
        public static final String SOURCE_NAME = "ChannelRocker";
        public static final Metric BUTTON_CHANNEL_UP =
                new Metric(SOURCE_NAME, "buttonChannelUp", 1L, 0);
        public static final Metric BUTTON_CHANNEL_DOWN =
                new Metric(SOURCE_NAME, "buttonChannelDown", 1L, 0);
    }

    public static class FeatureFlagAccessor {
        public static final String SOURCE_NAME = "FeatureFlagAccessor";

        /**
         * Duration form: passes 0 as the third argument and the elapsed milliseconds as the
         * fourth, the reverse of the counters; e.g. flag "f" and 42 give name "time.f" with 0 and
         * 42. The flag text becomes part of the name, so every flag gets its own timing metric.
         */
        public static Metric durationOf(String flag, long timeMillis) {
            return new Metric(SOURCE_NAME, "time." + flag, 0L, timeMillis);
        }
    }

    public static class IrService {
        public static final String SOURCE_NAME = "IrService";

        /**
         * A name fragment, not a Metric; pass it to count, error or durationOf, e.g.
         * error(GET_DEVICE_INFO) gives "error.getDeviceInfo".
         */
        public static final String GET_DEVICE_INFO = "getDeviceInfo";

        /**
         * Uses the caller's text unchanged as the metric name, so the caller owns the naming; a
         * null which becomes the name "null".
         */
        public static Metric count(String which) {
            return new Metric(SOURCE_NAME, which, 1L, 0L);
        }

        /**
         * Puts "error." in front of the name, the opposite order from ServiceCall.error, which
         * appends ".error".
         */
        public static Metric error(String which) {
            return new Metric(SOURCE_NAME, "error." + which, 1L, 0L);
        }

        /**
         * Builds "time." plus the name with 0 as the third argument and the elapsed value as the
         * fourth, matching the other duration factories.
         */
        public static Metric durationOf(String which, long timeMillis) {
            return new Metric(SOURCE_NAME, "time." + which, 0L, timeMillis);
        }
    }

    /**
     * Inside Metrics this nested class hides java.lang.System, so code written within Metrics that
     * means the platform class, such as System.currentTimeMillis(), must name java.lang.System
     * explicitly.
     */
    public static class System {
        private static final String SOURCE_NAME = "System";

        public static final Metric BOOT_COMPLETED =
                new Metric(SOURCE_NAME, "bootCompleted", 1L, 0);
    }

    /** Metrics for state propagation */
    public static class ChrSync {

        /**
         * Mixes fixed counters with asFail, which builds a new name per result; ATTEMPT, SUCCESS
         * and ERROR use plain one-word names under this source.
         */
        public static final String SOURCE_NAME = "ChrSync";

        public static final Metric ATTEMPT = new Metric(SOURCE_NAME, "attempt", 1L, 0);
        public static final Metric SUCCESS = new Metric(SOURCE_NAME, "success", 1L, 0);
        public static final Metric ERROR = new Metric(SOURCE_NAME, "error", 1L, 0);

        public static final Metric ERROR_NON_RETRYABLE =
                new Metric(SOURCE_NAME, "errorNonRetryable", 1L, 0);

        public static final Metric FTVE_BOOT_NOT_COMPLETE =
                new Metric(SOURCE_NAME, "ftveBootNotComplete", 1L, 0);
        public static final Metric FTVE_AFTER_APP_OTA =
                new Metric(SOURCE_NAME, "ftveAfterAppOta", 1L, 0);
        public static final Metric FTVE_BOOT_COMPLETE_OR_APP_OTA =
                new Metric(SOURCE_NAME, "ftveBootComplete", 1L, 0);
        public static final Metric FTVE_INPUT_LIST_EMPTY_BOOT_COMPLETED =
                new Metric(SOURCE_NAME, "ftveInputsEmpty.bootCompletedDuration", 1L, 0);
        public static final Metric FTVE_INPUT_LIST_EMPTY_BOOT_NOT_COMPLETED =
                new Metric(SOURCE_NAME, "ftveInputsEmpty.bootNotCompleted", 1L, 0);
        public static final Metric FTVE_INPUT_LIST_READY =
                new Metric(SOURCE_NAME, "ftveInputsReady", 1L, 0);
        public static final Metric FTVE_INPUT_LIST_MISMATCH =
                new Metric(SOURCE_NAME, "ftveInputsMismatch", 1L, 0);

        /**
         * Appends the result through string conversion, e.g. a result whose toString is "X" gives
         * "fail.X"; a null result gives "fail.null".
         */
        public static Metric asFail(EventResult result) {
            return new Metric(SOURCE_NAME, "fail." + result, 1L, 0L);
        }
    }

    public static class StatePropagator {
        public static final String SOURCE_NAME = "StatePropagator";
        public static final Metric REVERT_STATE_TRANSITION =
                new Metric(SOURCE_NAME, "revertStateTransition", 1, 0);
    }

    public static class Bluetooth {
        /**
         * Separate connect and disconnect counters for each of the two device kinds, four fixed
         * names in all.
         */
        public static final String SOURCE_NAME = "Bluetooth";
        public static final Metric A2DP_CONNECTED =
                new Metric(SOURCE_NAME, "a2dpConnected", 1, 0);
        public static final Metric A2DP_DISCONNECTED =
                new Metric(SOURCE_NAME, "a2dpDisconnected", 1, 0);
        public static final Metric HEARING_AID_CONNECTED =
                new Metric(SOURCE_NAME, "hearingAidConnected", 1, 0);
        public static final Metric HEARING_AID_DISCONNECTED =
                new Metric(SOURCE_NAME, "hearingAidDisconnected", 1, 0);
    }

    public static class CecScan {
        /**
         * Private source; the five counters cover rejected scan data (bad address, bad name,
         * conflicting data) and the connected-device check with its cooldown case.
         */
        private static final String SOURCE_NAME = "CecScan";

        public static final Metric INVALID_PHYSICAL_ADDRESS =
                new Metric(SOURCE_NAME, "invalidPhysicalAddress", 1L, 0);
        public static final Metric INVALID_OSD_NAME =
                new Metric(SOURCE_NAME, "invalidOsdName", 1L, 0);
        public static final Metric SCAN_DATA_CONFLICT =
                new Metric(SOURCE_NAME, "scanDataConflict", 1L, 0);
        public static final Metric FTVE_CONNECTED_DEVICE_CHECKED =
                new Metric(SOURCE_NAME, "checkFtveConnectedDevice", 1L, 0);
        public static final Metric FTVE_CONNECTED_DEVICE_IN_COOLDOWN =
                new Metric(SOURCE_NAME, "ftveConnectedDeviceInCooldown", 1L, 0);
    }

    public static class Zts {
        /**
         * Fixed counters sit beside factories that build a new Metric per call; ztsAckDuration and
         * ageOfZtsDevice pass 0 as the third argument and the measured value as the fourth, the
         * rest are counters.
         */
        public static final String SOURCE_NAME = "Zts";
        public static final Metric ZTS_INTENT_SENT =
                new Metric(SOURCE_NAME, "ztsIntentSent", 1L, 0);
        public static final Metric STALE_CEC_DEVICE_DETECTED =
                new Metric(SOURCE_NAME, "staleCecDeviceDetected", 1L, 0);
        public static final Metric ZTS_ACK_SUCCESS =
                new Metric(SOURCE_NAME, "ztsAckSuccess", 1, 0);
        public static final Metric ZTS_ACK_UNSUPPORTED =
                new Metric(SOURCE_NAME, "ztsAckUnsupported", 1, 0);
        public static final Metric ZTS_ACK_ERROR = new Metric(SOURCE_NAME, "ztsAckError", 1, 0);
        public static final Metric ZTS_ACK_TIMEOUT =
                new Metric(SOURCE_NAME, "ztsAckTimeout", 1, 0);
        /**
         * Always the fixed name "ztsAckDuration" with the latency in the fourth argument, so
         * callers vary only the value, e.g. 120 gives ("ztsAckDuration", 0, 120).
         */
        public static Metric ztsAckDuration(long latency) {
            return new Metric(SOURCE_NAME, "ztsAckDuration", 0L, latency);
        }
        public static final Metric TRIGGER_HOME_BUTTON =
                new Metric(SOURCE_NAME, "triggerHomeButton", 1, 0);
        public static final Metric TRIGGER_POWER_BUTTON_HDCP =
                new Metric(SOURCE_NAME, "triggerPowerButtonHdcp", 1, 0);
        public static final Metric TRIGGER_POWER_BUTTON_SD =
                new Metric(SOURCE_NAME, "triggerPowerButtonHdcpSD", 1, 0);

        /**
         * Embeds the device count in the name, e.g. 2 gives "ztsDevicesSentWithIntent.2", so each
         * count is its own counter rather than a value.
         */
        public static Metric numberOfZtsDevicesSent(int devices) {
            return new Metric(SOURCE_NAME, "ztsDevicesSentWithIntent." + devices, 1L, 0);
        }

        /**
         * Same shape as ztsAckDuration: a fixed name with the age carried in the fourth argument.
         */
        public static Metric ageOfZtsDevice(long age) {
            return new Metric(SOURCE_NAME, "ageOfZtsDevice", 0L, age);
        }

        /**
         * Joins three parts with dots, e.g. request "power" and a constant named X give
         * "voiceRequest.power.X"; a null type throws at name(), while a null request becomes
         * "null".
         */
        public static Metric voiceRequest(String request, ActivityType type) {
            String prefMetric = "voiceRequest." + request + "." + type.name();
            return new Metric(SOURCE_NAME, prefMetric, 1L, 0L);
        }

        /**
         * Uses string conversion of the cause, so the text after "confirmationFailed." is whatever
         * its toString returns, and null becomes "null".
         */
        public static Metric failedToConfirmDiscoveredDevices(CecMessageExecError cause) {
            String name = "confirmationFailed." + cause;
            return new Metric(SOURCE_NAME, name, 1L, 0L);
        }

        /**
         * The count goes into the name, e.g. 3 gives "discoveredDeviceIsNotPresentAnymore.3".
         */
        public static Metric discoveredDeviceIsNotPresentAnymore(int count) {
            String name = "discoveredDeviceIsNotPresentAnymore." + count;
            return new Metric(SOURCE_NAME, name, 1, 0);
        }

        /**
         * Same as the previous factory under "discoveredDeviceHasChanged.", so 0 gives
         * "discoveredDeviceHasChanged.0".
         */
        public static Metric discoveredDeviceHasChanged(int count) {
            String name = "discoveredDeviceHasChanged." + count;
            return new Metric(SOURCE_NAME, name, 1, 0);
        }
    }

    /** DART metrics, all published under the same source name. */
    public static class Dart {
        /**
         * Shared by the nested RemoteBattery class, which has no source of its own; its names
         * carry the "remoteBattery." prefix instead.
         */
        public static final String SOURCE_NAME = "Dart";

        /** Metrics for handling remote's battery levels */
        public static class RemoteBattery {
            public static final Metric ENABLED =
                    new Metric(SOURCE_NAME, "remoteBattery.enabled", 1, 0);

            public static final Metric FAILED_TO_PUBLISH_CAPABILITY =
                    new Metric(SOURCE_NAME, "remoteBattery.failedToPublishCapability", 1, 0);
            public static final Metric REPORTED_LEVEL =
                    new Metric(SOURCE_NAME, "remoteBattery.reportedLevel", 1, 0);

            public static final Metric RECEIVED_INVALID_BATTERY_LEVEL =
                    new Metric(SOURCE_NAME, "remoteBattery.receivedInvalidBatteryLevel", 1, 0);

            public static final Metric STORED_BATTERY_LEVEL =
                    new Metric(SOURCE_NAME, "remoteBattery.storedBatteryLevel", 1, 0);

            // jobs
            public static final Metric SCHEDULED_IMMEDIATE_JOB =
                    new Metric(SOURCE_NAME, "remoteBattery.scheduledImmediateJob", 1, 0);
            public static final Metric FAILED_TO_SCHEDULE_IMMEDIATE_JOB =
                    new Metric(SOURCE_NAME, "remoteBattery.failedToScheduleImmediateJob", 1, 0);

            /**
             * Prefixes the caller's text unchanged with "remoteBattery.", e.g. "x" gives
             * "remoteBattery.x"; unlike the two factories below it does not change case.
             */
            public static Metric create(String error) {
                return new Metric(SOURCE_NAME, "remoteBattery." + error, 1, 0);
            }

            /**
             * Upper-cases the cause with Locale.ROOT so the name does not depend on the device
             * language, which under a Turkish default locale would turn "i" into a dotted capital;
             * e.g. "timeout" gives "remoteBattery.failedToPublishCapability.TIMEOUT". The
             * FAILED_TO_PUBLISH_CAPABILITY constant uses the same prefix without a cause, and a
             * null cause throws NullPointerException.
             */
            public static Metric failedToPublishCapability(String cause) {
                String error =
                        "remoteBattery.failedToPublishCapability." + cause.toUpperCase(ROOT);
                return new Metric(SOURCE_NAME, error, 1, 0);
            }

            /**
             * Same rule as failedToPublishCapability under the "failedToReportLevel" segment, e.g.
             * "busy" gives "remoteBattery.failedToReportLevel.BUSY".
             */
            public static Metric failedToReportLevel(String cause) {
                String error = "remoteBattery.failedToReportLevel." + cause.toUpperCase(ROOT);
                return new Metric(SOURCE_NAME, error, 1, 0);
            }
        }
    }

    public static class Capability {
        public static final String SOURCE_NAME = "Capability";

        /**
         * Puts the discovered value first and the fixed part last, e.g. "abc" gives
         * "abc.invalidChannelControllerCapability", so the leading segment varies with input; null
         * gives "null.invalidChannelControllerCapability".
         */
        public static Metric invalidChannelControllerCapability(String discoveredValue) {
            return new Metric(
                    SOURCE_NAME,
                    discoveredValue + ".invalidChannelControllerCapability",
                    1,
                    0
            );
        }
    }

    public static class ServiceCall {
        public static final String SOURCE_NAME = "ServiceCall";

        public static final Metric STORING_EMPTY_FIRE_TV_ACTIVITY =
                new Metric(SOURCE_NAME, "storingEmptyFireTvActivity", 1L, 0);
        public static final Metric RETURNING_EMPTY_FIRE_TV_ACTIVITY =
                new Metric(SOURCE_NAME, "returningEmptyFireTvActivity", 1L, 0);

        /**
         * Uses the call name as is; error and durationOf add ".error" after or "time." before the
         * same text, so "load" gives "load", "load.error" and "time.load".
         */
        public static Metric count(String call) {
            return new Metric(SOURCE_NAME, call, 1L, 0L);
        }

        public static Metric error(String call) {
            return new Metric(SOURCE_NAME, call + ".error", 1L, 0L);
        }

        /**
         * Duration form with 0 as the third argument and the elapsed milliseconds as the fourth.
         */
        public static Metric durationOf(String call, long timeMillis) {
            return new Metric(SOURCE_NAME, "time." + call, 0L, timeMillis);
        }
    }

    /** Collection of Metric entries for Event Metrics */
    public static class Event {
        public static final String SOURCE_NAME = "Event";
        /**
         * These fragments sit between the reason and the event header fields, so the two builders
         * below differ only in this segment and in which argument carries the value.
         */
        public static final String DURATION = "Duration";
        public static final String COUNTER = "Count";

        /**
         * Reads the namespace and name from the wrapped response's event header and builds
         * reason.Count.namespace.name, e.g. reason "sent" with namespace "N" and name "M" gives
         * "sent.Count.N.M". The getter chain is walked twice, and a null at any step throws
         * NullPointerException.
         */
        public static Metric getEventCounterMetric(
            String reason, SmartCloudWrapper smartCloudWrapper) {
            return new Metric(
                    SOURCE_NAME,
                    reason
                            + "."
                            + COUNTER
                            + "."
                            + smartCloudWrapper.getResponse().getEvent().getHeader().getNamespace()
                            + "."
                            + smartCloudWrapper.getResponse().getEvent().getHeader().getName(),
                    1L,
                    0L);
        }

        /**
         * Same name layout with Duration in place of Count, e.g. "sent.Duration.N.M", and
         * timeTaken goes in the fourth argument with 0 in the third, making it the duration
         * counterpart of getEventCounterMetric.
         */
        public static Metric getEventDurationMetric(
            String reason, SmartCloudWrapper smartCloudWrapper, long timeTaken) {
            return new Metric(
                    SOURCE_NAME,
                    reason
                            + "."
                            + DURATION
                            + "."
                            + smartCloudWrapper.getResponse().getEvent().getHeader().getNamespace()
                            + "."
                            + smartCloudWrapper.getResponse().getEvent().getHeader().getName(),
                    0L,
                    timeTaken);
        }
    }

    /** Collection of Metric entries for Account */
    public static class Account {
        private static final String SOURCE_NAME = "Account";
        public static final Metric ADDED = new Metric(SOURCE_NAME, "added", 1L, 0);
    }

    public static class Notification {

        public static final String SOURCE_NAME = "Notification";

        /**
         * Prefixes for the four per-type factories below; each factory appends SEPARATOR and the
         * notification type's constant name.
         */
        public static final String SHOW = "showNotification";
        public static final String SHOW_ON_HOME = "showNotificationOnHome";
        public static final String COOLDOWN_NOT_EXPIRED = "cooldownNotExpired";
        public static final String SHOW_ON_HOME_SCHEDULED = "showOnHomeScheduled";

        /**
         * Type here is the imported notification type, since this nested class declares no member
         * of that name; e.g. a constant named X gives "showNotification.X", and a null type throws
         * at name().
         */
        public static Metric getShowNotificationMetric(final Type type) {
            return new Metric(SOURCE_NAME,
                    SHOW + SEPARATOR + type.name(),
                    1L,
                    0);
        }

        /**
         * Same pattern with the home prefix: X gives "showNotificationOnHome.X".
         */
        public static Metric getShowNotificationOnHomeMetric(final Type type) {
            return new Metric(SOURCE_NAME,
                    SHOW_ON_HOME + SEPARATOR + type.name(),
                    1L,
                    0);
        }

        /**
         * X gives "cooldownNotExpired.X", with a new Metric on each call.
         */
        public static Metric getCooldownMetric(final Type type) {
            return new Metric(SOURCE_NAME,
                    COOLDOWN_NOT_EXPIRED + SEPARATOR + type.name(),
                    1L,
                    0);
        }

        /**
         * X gives "showOnHomeScheduled.X".
         */
        public static Metric getShowOnHomeScheduledMetric(final Type type) {
            return new Metric(SOURCE_NAME,
                    SHOW_ON_HOME_SCHEDULED + SEPARATOR + type.name(),
                    1L,
                    0);
        }

        public static final Metric DEFAULT_FAIL_SAFE_HANDLER_SELECTED =
                new Metric(SOURCE_NAME, "defaultFailSafeHandlerSelected", 1L, 0);
    }

    public static class InputStateDetectionReliabilitySmp {
        /**
         * The source text differs from the class name; both factories below prefix METRIC_NAME and
         * SEPARATOR to a fixed suffix.
         */
        public static final String SOURCE_NAME = "SmpInputStateDetectionReliabilityTracker";
        public static final String METRIC_NAME = "CecMessages";

        /**
         * Takes no input yet returns a fresh Metric on every call, unlike the shared constants
         * elsewhere; the name is always "CecMessages.setStreamPathReceivedAfterRoutingChange".
         */
        public static Metric getAllRoutingInfoCecMessagesReceivedMetric() {
            return new Metric(SOURCE_NAME,
                    METRIC_NAME + SEPARATOR + "setStreamPathReceivedAfterRoutingChange",
                    1L,
                    0);
        }

        /**
         * Counterpart of the factory above, always
         * "CecMessages.setStreamPathMissingAfterRoutingChange".
         */
        public static Metric getRoutingInfoCecMessageMissingMetric() {
            return new Metric(SOURCE_NAME,
                    METRIC_NAME + SEPARATOR + "setStreamPathMissingAfterRoutingChange",
                    1L,
                    0);
        }
    }

    public static class IrTableSwitch {
        /**
         * Holds only a source string and a name string and builds no Metric here; the source text
         * differs from the class name.
         */
        public static final String SOURCE_NAME = "RemoteBlasterSync";

        public static final String METRIC_NAME = "IrTableSwitch";
    }

    public static class CecSupport {
        /**
         * Each outcome has a general name and an f3tv variant that inserts "f3tv." after
         * "cecSupport.", so six fixed counters cover three outcomes in two variants.
         */
        public static final String SOURCE_NAME = "CecSupport";

        public static final Metric CEC_SCENE_ACTIVATION_NOT_SUPPORTED_INVALID_ADDRESS =
                new Metric(SOURCE_NAME, "cecSupport.activateScene.notSupported.invalidAddress", 1L, 0);

        public static final Metric CEC_SCENE_ACTIVATION_NOT_SUPPORTED_INVALID_ADDRESS_F3TV =
                new Metric(SOURCE_NAME, "cecSupport.f3tv.activateScene.notSupported.invalidAddress", 1L, 0);

        public static final Metric CEC_SCENE_ACTIVATION_NOT_SUPPORTED_COMPLEX_TOPOLOGY =
                new Metric(SOURCE_NAME, "cecSupport.activateScene.notSupported.complexTopology", 1L, 0);

        public static final Metric CEC_SCENE_ACTIVATION_NOT_SUPPORTED_COMPLEX_TOPOLOGY_F3TV =
                new Metric(SOURCE_NAME, "cecSupport.f3tv.activateScene.notSupported.complexTopology",
                        1L,
                        0);

        public static final Metric CEC_SCENE_ACTIVATION_SUPPORTED =
                new Metric(SOURCE_NAME, "cecSupport.activateScene.supported", 1L, 0);

        public static final Metric CEC_SCENE_ACTIVATION_SUPPORTED_F3TV =
                new Metric(SOURCE_NAME, "cecSupport.f3tv.activateScene.supported", 1L, 0);
    }

    public static class DownChannel {

        public static final String SOURCE_NAME = "DownChannel";

        public static final Metric OPERATION_NOT_RECOGNIZED =
                new Metric(SOURCE_NAME, "operationNotRecognzied", 1L, 0);
        public static final Metric XBOX_NOTIFICATION =
                new Metric(SOURCE_NAME, "xboxNotification", 1L, 0);

        /**
         * Plain strings, not Metrics, kept beside the fixed counters; nothing in this file builds
         * a metric from them or from TIME below.
         */
        public static final String NON_ENABLED_MARKET_NOTIFICATION =
                "nonEnabledMarketNotification";
        public static final String NON_DISCRETE_INPUT_XBOX_NOTIFICATION =
                "nonDiscreteInputXboxNotification";
        public static final String DUPLICATE_XBOX_NOTIFICATION = "duplicateNotification";

        public static final Metric AUTOMATICALLY_ONBOARDED =
                new Metric(SOURCE_NAME, "xboxPfAutomaticOnboared", 1L, 0);

        public static final Metric APPLIANCE_ALREADY_ONBOARDED =
                new Metric(SOURCE_NAME, "applianceAlreadyOnboarded", 1L, 0);

        public static final String TIME = "time";

        public static final Metric SYNC_USER_DATA_NOTIFICATION =
                new Metric(SOURCE_NAME, "syncUserDataNotification", 1L, 0);
    }

    public static class Stb {
        /**
         * Private source; soft and deep wake-ups are separate counters.
         */
        private static final String SOURCE_NAME = "Stb";
        public static final Metric STB_SOFT_WAKE_UP = new Metric(SOURCE_NAME,
                "stbSoftWakeup", 1L, 0);
        public static final Metric STB_DEEP_WAKE_UP = new Metric(SOURCE_NAME,
                "stbDeepWakeup", 1L, 0);
    }

    public static class CecDevice {
        public static final String SOURCE_NAME = "CecDevice";

        public static final Metric CREATE_TV = new Metric(SOURCE_NAME, "createCecTv", 1, 0);
        public static final Metric CREATE_TV_ON_HOME_BUTTON =
                new Metric(SOURCE_NAME, "createCecTvOnHomeButton", 1, 0);

        public static final Metric CREATE_TV_ON_OOBE_COMPLETED =
                new Metric(SOURCE_NAME, "createCecTvOnOobeCompleted", 1, 0);
        public static final Metric CREATE_TV_OOBE_RECENTLY_COMPLETED =
                new Metric(SOURCE_NAME, "createTvOobeRecentlyCompleted", 1, 0);
        public static final Metric WAIT_HOME =
                new Metric(SOURCE_NAME, "waitHomeToCreateCecTv", 1, 0);
        public static final Metric GENERATED_TV_DISCARDED =
                new Metric(SOURCE_NAME, "generatedTvDiscarded", 1, 0);

        public static final Metric DETECTED_TV_ON_RESCAN =
                new Metric(SOURCE_NAME, "detectedCecTvOnRescan", 1, 0);

        public static final Metric INVALID_TV_ON_RESCAN =
                new Metric(SOURCE_NAME, "invalidTvOnRescan", 1, 0);

        /**
         * Name fragments with no Metric built from them in this file, apart from RESCAN_TRIGGER,
         * which getRescanCecMessageNameMetric uses as a metadata key.
         */
        public static final String CEC_TV = "CecTv";
        public static final String POWER_ON = "powerOn";
        public static final String POWER_OFF = "powerOff";

        public static final String HPD = "Hpd";
        public static final String HDCP = "Hdcp";
        public static final String HPD_HDCP_SUCCESS = "HdmiSuccess";
        public static final String HPD_HDCP_FAIL = "HdmiFail";
        public static final String HPD_HDCP_UNKNOWN = "HdmiUnknown";
        public static final String HPD_HDCP_ALREADY = "HdmiAlready";
        public static final String HPD_HDCP_UNEXPECTED = "HdmiUnexpected";


        public static final String RESCAN_TRIGGER = "RescanTrigger";

        /**
         * Names the metric "rescanInitiated." plus the message name and also stores the same
         * message name under the RESCAN_TRIGGER metadata key, e.g. "X" gives name
         * "rescanInitiated.X" and metadata RescanTrigger=X. Building a fresh instance per call
         * keeps each call's metadata on its own object.
         */
        public static Metric getRescanCecMessageNameMetric(String cecMessageName) {
            Metric metric = new Metric(
                    SOURCE_NAME,
                    "rescanInitiated" + SEPARATOR + cecMessageName,
                    1L,
                    0L);
            metric.addMetadata(RESCAN_TRIGGER, cecMessageName);
            return metric;
        }

    }

    /**
     * Only string constants, with no Metric or source name; the styles vary between camel case,
     * hyphenated text, and FIRST_CEC_MESSAGE ending in an underscore.
     */
    public static class DirectiveResult {

        public static final String FIRE_TV_ACTIVE = "InputActive";
        public static final String FIRE_TV_NOT_ACTIVE = "InputNotActive";
        public static final String FIRE_TV_UNKNOWN = "InputUnknown";
        public static final String CEC = "Cec";
        public static final String NO_CEC = "NoCec";
        public static final String DUPLICATE_POWER_ON = "duplicate-power-on";
        public static final String DUPLICATE_POWER_OFF = "duplicate-power-off";
        public static final String COMPLEX_TOPOLOGY = "DirectiveComplexTopology";
        public static final String SIMPLE_TOPOLOGY = "DirectiveSimpleTopology";
        public static final String TOPOLOGY_CHANGED = "TopologyChanged";
        public static final String TOPOLOGY_NOT_CHANGED = "TopologyNotChanged";
        public static final String CEC_SUCCESS = "CecSuccess";
        public static final String CEC_FAIL = "CecFail";
        public static final String FIRST_CEC_MESSAGE = "FirstCec_";
    }

    public static class Austin {
        /**
         * The only constant here uses the two-argument Metric constructor, leaving the third and
         * fourth values to that constructor.
         */
        private static final String SOURCE_NAME = "Austin";

        public static final Metric UNANSWERED_MK_EXPIRED_EVENT_COUNT =
                new Metric(SOURCE_NAME, "unansweredMkExpiredEventCount");
    }

    public static class RemoteSync {
        public static final String SOURCE_NAME = "RemoteSync";
        public static final String SKIPPED = "skipped";
        public static final String SUCCEEDED = "succeeded";
        public static final String FAILED = "failed";
        public static final String RETRY_NAME = "retry";
        /**
         * Metadata keys: RETRY_NAME holds the retry number as a string and REASON_NAME the error's
         * reason text.
         */
        public static final String REASON_NAME = "reason";

        /**
         * getSyncDurationMetric picks one of these two as its middle segment according to the
         * success flag.
         */
        public static final String SUCCESS_DURATION = "success_duration";
        public static final String FAILED_DURATION = "failed_duration";

        public static final String TABLE_COUNT = "table_count";

        public static final Metric FULL_SYNC_CALLBACK_TIMED_OUT = new Metric(SOURCE_NAME,
                "fullSyncCallbackTimedOut",
                1L,
                0);

        public static final Metric STATE_UPDATE_CALLBACK_TIMED_OUT = new Metric(SOURCE_NAME,
                "stateUpdateCallbackTimedOut",
                1L,
                0);

        /**
         * The name is the operation's description plus ".succeeded", and the retry number goes
         * into metadata rather than the name, so all retries share one name; e.g. description "d"
         * and retry 2 give "d.succeeded" with retry=2.
         */
        public static Metric getRemoteSyncSucceededMetric(final RemoteSyncOperation operation,
                final int retry) {
            final Metric metric = new Metric(SOURCE_NAME,
                    operation.getDescription() + SEPARATOR + SUCCEEDED,
                    1L,
                    0);
            metric.addMetadata(RETRY_NAME, String.valueOf(retry));
            return metric;
        }

        /**
         * The name is description.failed.<error constant in lower case>, lowered with Locale.ROOT,
         * e.g. "d" and a constant named SOME_ERROR give "d.failed.some_error"; retry and
         * error.getReason() go into metadata. A null operation or error throws
         * NullPointerException.
         */
        public static Metric getRemoteSyncFailedMetric(final RemoteSyncOperation operation,
                final int retry, KeyMapDeviceError error) {
            final Metric metric =
                    new Metric(
                            SOURCE_NAME,
                            operation.getDescription()
                                    + SEPARATOR
                                    + FAILED
                                    + SEPARATOR
                                    + error.name().toLowerCase(ROOT),
                            1L,
                            0);
            metric.addMetadata(RETRY_NAME, String.valueOf(retry));
            metric.addMetadata(REASON_NAME, error.getReason());
            return metric;
        }

        /**
         * Skips carry no retry or reason metadata: description "d" gives "d.skipped".
         */
        public static Metric getRemoteSyncSkippedMetric(final RemoteSyncOperation operation) {
            return new Metric(SOURCE_NAME,
                    operation.getDescription() + SEPARATOR + SKIPPED, 1, 0);
        }

        /**
         * The name order is type, reason, function rather than the parameter order, e.g. function
         * F, type T and reason "r" give "missingIrCode.T.r.F"; type and function go through string
         * conversion, so nulls become "null".
         */
        public static Metric getMissingIrCodeMetric(final DeviceFunction function,
                final DeviceType type, String reason) {
            return new Metric(SOURCE_NAME,
                    "missingIrCode" + SEPARATOR + type + SEPARATOR + reason + SEPARATOR + function,
                    1L,
                    0);
        }

        /**
         * Uses the two-argument constructor and embeds the commands text after
         * "usingAlternateButtons.", so each distinct command list is its own name.
         */
        public static Metric getUsingAlternateButtonsMetric(final String commands) {
            return new Metric(SOURCE_NAME, "usingAlternateButtons" + SEPARATOR + commands);
        }

        /**
         * Picks success_duration or failed_duration by the flag and appends the table count
         * directly after "table_count" with no separator, e.g. "d", 3 and true give
         * "d.success_duration.table_count3".
         */
        public static Metric getSyncDurationMetric(final RemoteSyncOperation operation,
                final int tableCount, final boolean success) {
            final String metricName = operation.getDescription() + SEPARATOR
                    + (success ? SUCCESS_DURATION : FAILED_DURATION) + SEPARATOR
                    + TABLE_COUNT + tableCount;
            return new Metric(SOURCE_NAME, metricName, 1L, 0);
        }
    }

    public static class DualModeController {
        /**
         * The source text "DMC" differs from the class name; all five counters here are fixed.
         */
        private static final String SOURCE_NAME = "DMC";
        public static final Metric GET_MODE = new Metric(SOURCE_NAME, "getMode", 1L, 0);
        public static final Metric MODE_CHANGED = new Metric(SOURCE_NAME, "modeChanged", 1L, 0);
        public static final Metric MODE_BEHAVIOR_MANUAL =
                new Metric(SOURCE_NAME, "modeBehaviorManual", 1L, 0);
        public static final Metric MODE_BEHAVIOR_AUTOMATIC =
                new Metric(SOURCE_NAME, "modeBehaviorAutomatic", 1L, 0);
        public static final Metric EARCON_REPORT_RECEIVED =
                new Metric(SOURCE_NAME, "earconReportReceived", 1L, 0);
    }

    public static class Migrations {
        /**
         * The source text is the singular "Migration"; the duplicate-id counters record detection
         * and a failed repair as separate names.
         */
        private static final String SOURCE_NAME = "Migration";
        public static final Metric TRIGGERED_V5 =
                new Metric(SOURCE_NAME, "triggeredV5", 1L, 0);
        public static final Metric AFFECTED_V5 =
                new Metric(SOURCE_NAME, "affectedV5", 1L, 0);
        public static final Metric DUPLICATE_DEVICE_IDS_DETECTED_IN_DB =
                new Metric(SOURCE_NAME, "duplicateDeviceIdsDetectedInDb", 1L, 0L);
        public static final Metric FAILED_TO_FIX_DUPLICATE_DEVICE_IDS_IN_DB =
                new Metric(SOURCE_NAME, "failedToFixDuplicateDeviceIdsInDb", 1L, 0L);
        public static final Metric DUPLICATE_DEVICES_FOUND_IN_ACTIVITY =
                new Metric(SOURCE_NAME, "duplicateDevicesFoundInActivity", 1L, 0L);
        public static final Metric UPDATE_GUIDE_ON_STB =
                new Metric(SOURCE_NAME, "updateGuidePatch40", 1L, 0L);
        public static final Metric SKIP_UPDATE_GUIDE_ON_STB =
                new Metric(SOURCE_NAME, "skipGuidePatch40", 1L, 0L);
    }

    public static class Ty {
        /**
         * The source text is "Tyr", not the class name, and the counters use single words or
         * snake_case, unlike most groups here.
         */
        private static final String SOURCE_NAME = "Tyr";
        // When TY is ready
        public static final Metric PLUGGED =
                new Metric(SOURCE_NAME, "plugged", 1L, 0);
        // When TY becomes unplugged
        public static final Metric UNPLUGGED =
                new Metric(SOURCE_NAME, "unplugged", 1L, 0);
        // When TY read from DB for blasts
        public static final Metric BLAST_WITH_TY =
                new Metric(SOURCE_NAME, "blast_with_ty", 1L, 0);
        // When TY never read from DB for blasts
        public static final Metric BLAST_WITHOUT_TY =
                new Metric(SOURCE_NAME, "blast_without_ty", 1L, 0);
        // If there was a request to blast and did not when TY was plugged
        public static final Metric BLAST_WITH_TY_SKIPPED =
                new Metric(SOURCE_NAME, "blast_with_ty_skipped", 1L, 0);
        // If there was a request to blast and did not when TY was not plugged
        public static final Metric BLAST_WITHOUT_TY_SKIPPED =
                new Metric(SOURCE_NAME, "blast_without_ty_skipped", 1L, 0);
        // When the STB was tuned while TY was unplugged
        public static final Metric STB_TUNE_WITH_TY_UNPLUGGED =
                new Metric(SOURCE_NAME, "stb_play_with_ty_unplugged", 1L, 0);
    }

    public static class ExecutionTracking {
        /**
         * One success and one failure counter per detection path, CEC and HDCP.
         */
        private static final String SOURCE_NAME = "ExecutionTracking";
        public static final Metric INPUT_CEC_SUCCESS =
                new Metric(SOURCE_NAME, "inputDetectedCec", 1L, 0);
        public static final Metric INPUT_CEC_FAIL =
                new Metric(SOURCE_NAME, "inputNotDetectedCec", 1L, 0);
        public static final Metric INPUT_HDCP_SUCCESS =
                new Metric(SOURCE_NAME, "inputDetectedHdcp", 1L, 0);
        public static final Metric INPUT_HDCP_FAIL =
                new Metric(SOURCE_NAME, "inputNotDetectedHdcp", 1L, 0);
    }

    public static class Directive {
        /**
         * The source text is "ExplicitCommand", not the class name. Error outcomes are typed
         * DirectiveErrorMetric while directive kinds and channel-change outcomes are plain Metric,
         * so a field's declared type shows which set it belongs to.
         */
        private static final String SOURCE_NAME = "ExplicitCommand";

        public static final DirectiveErrorMetric INVALID_ENDPOINT =
                new DirectiveErrorMetric(SOURCE_NAME, "invalidEndpoint", 1L, 0);

        public static final DirectiveErrorMetric NO_ENDPOINT_COOKIE =
                new DirectiveErrorMetric(SOURCE_NAME, "noEndpointCookie", 1L, 0);

        public static final DirectiveErrorMetric UNSUPPORTED_DEVICE_DIRECTIVE =
                new DirectiveErrorMetric(SOURCE_NAME, "unsupportedDeviceDirective", 1L, 0);

        public static final DirectiveErrorMetric UNSUPPORTED_DIRECTIVE =
                new DirectiveErrorMetric(SOURCE_NAME, "unsupportedDirective", 1L, 0);

        public static final DirectiveErrorMetric UNEXPECTED_PLAYBACK =
                new DirectiveErrorMetric(SOURCE_NAME, "unexpectedPlayback", 1L, 0);

        public static final DirectiveErrorMetric BLASTER_NOT_AVAILABLE =
                new DirectiveErrorMetric(SOURCE_NAME, "blasterNotAvailable", 1L, 0);

        public static final DirectiveErrorMetric CEC_NOT_AVAILABLE =
                new DirectiveErrorMetric(SOURCE_NAME, "cecNotAvailable", 1L, 0);

        public static final DirectiveErrorMetric BLASTER_PARTIALLY_NOT_AVAILABLE =
                new DirectiveErrorMetric(SOURCE_NAME, "blasterPartiallyNotAvailable", 1L, 0);

        public static final DirectiveErrorMetric ERROR = new DirectiveErrorMetric(
                SOURCE_NAME, "invalidDirective", 1L, 0);

        public static final Metric INPUT_SWITCH = new Metric(
                SOURCE_NAME, "inputSwitch", 1L, 0);

        public static final Metric INPUT_SCROLL = new Metric(
                SOURCE_NAME, "inputScroll", 1L, 0);

        public static final Metric POWER_ON = new Metric(
                SOURCE_NAME, "powerOn", 1L, 0);

        public static final Metric POWER_OFF = new Metric(
                SOURCE_NAME, "powerOff", 1L, 0);

        public static final Metric LOCATE_DEVICE = new Metric(
                SOURCE_NAME, "locateDevice", 1L, 0);

        public static final Metric MUTE = new Metric(
                SOURCE_NAME, "mute", 1L, 0);

        public static final Metric UN_MUTE = new Metric(
                SOURCE_NAME, "unMute", 1L, 0);

        public static final Metric VOLUME_UP = new Metric(
                SOURCE_NAME, "volumeUp", 1L, 0);

        public static final Metric VOLUME_DOWN = new Metric(
                SOURCE_NAME, "volumeDown", 1L, 0);

        public static final Metric SET_VOLUME = new Metric(
                SOURCE_NAME, "setVolume", 1L, 0);

        public static final Metric CHANGE_CHANNEL = new Metric(
                SOURCE_NAME, "changeChannel", 1L, 0);

        public static final Metric CHANGE_CHANNEL_NO_NUMBER_ERROR = new Metric(
                SOURCE_NAME, "changeChannelNoNumber", 1L, 0);

        public static final Metric CHANGE_CHANNEL_INVALID_CHANNEL_NUMBER =
                new Metric(
                        SOURCE_NAME, "changeChannelInvalidNumber", 1L, 0);

        public static final Metric CHANGE_CHANNEL_INVALID_FOR_COMPOUND_DIGITS =
                new Metric(
                        SOURCE_NAME, "changeChannelInvalidCompound", 1L, 0);

        public static final Metric CHANGE_CHANNEL_FAILED = new Metric(
                SOURCE_NAME, "changeChannelFailed", 1L, 0);

        public static final Metric CHANGE_CHANNEL_FTVEJP_NO_ACTIVITY_FOUND =
                new Metric(SOURCE_NAME, "changeChannelFtveJpNoActivityFound", 1L, 0);

        /**
         * Appends the activity constant name directly, e.g. X gives "changeChannelInputFoundX"; a
         * new Metric each call, and null throws at name().
         */
        public static Metric createChangeChannelInputFound(ActivityType activityType) {
            return new Metric(
                    SOURCE_NAME, "changeChannelInputFound" + activityType.name(), 1L, 0);
        }

        public static final Metric PLAY = new Metric(
                SOURCE_NAME, "play", 1L, 0);

        public static final Metric PAUSE = new Metric(
                SOURCE_NAME, "pause", 1L, 0);

        public static final Metric STOP = new Metric(
                SOURCE_NAME, "stop", 1L, 0);

        public static final Metric FAST_FORWARD = new Metric(
                SOURCE_NAME, "fastForward", 1L, 0);

        public static final Metric REWIND = new Metric(
                SOURCE_NAME, "rewind", 1L, 0);

        public static final Metric SKIP = new Metric(
                SOURCE_NAME, "skip", 1L, 0);

        public static final Metric SKIP_CHANNEL_UP = new Metric(
                SOURCE_NAME, "skipChannelsUp", 1L, 0);

        public static final Metric SKIP_CHANNEL_DOWN = new Metric(
                SOURCE_NAME, "skipChannelsDown", 1L, 0);

        public static final Metric START_RECORDING = new Metric(
                SOURCE_NAME, "startRecording", 1L, 0);

        public static final Metric STOP_RECORDING = new Metric(
                SOURCE_NAME, "stopRecording", 1L, 0);

        public static final Metric LAUNCHER = new Metric(
                SOURCE_NAME, "launcher", 1L, 0);

        public static final Metric KEYPAD_CONTROL = new Metric(
                SOURCE_NAME, "keypadControl", 1L, 0);

        public static final Metric MEDIA_INPUT_NAVIGATOR = new Metric(
                SOURCE_NAME, "mediaInputNavigator", 1L, 0);

        public static final Metric INPUT_SWITCH_SMART_HOME = new Metric(
                SOURCE_NAME, "inputSwitchSmartHome", 1L, 0);

        public static final Metric DISCOVERY = new Metric(
                SOURCE_NAME, "discovery", 1L, 0);

        /**
         * Uses the two-argument constructor, unlike the other entries in this class.
         */
        public static final Metric HANDLER_MISMATCH = new Metric(SOURCE_NAME,
                "handlerMismatch");

        public static final Metric ACTIVATE_SCENE = new Metric(
                SOURCE_NAME, "activateScene", 1L, 0);

        public static final Metric MATTER_DIRECTIVE = new Metric(
                SOURCE_NAME, "matter", 1L, 0);
    }

    public static class WorkManagerMetrics {
        private static final String SOURCE_NAME = "WorkManagerMetrics";
        public static final Metric WORK_MANAGER_INITIALIZED_MORE_THAN_ONCE =
                new Metric(SOURCE_NAME, "repeatedInitialization", 1L, 0);
    }

    public static class BackfillActivities {
        /**
         * The source text names a work class, and both counters share the "backfillActivities."
         * prefix.
         */
        private static final String SOURCE_NAME = "BackfillActivitiesWork";
        public static final Metric WORK_EXECUTED =
                new Metric(SOURCE_NAME, "backfillActivities.triggered",
                        1L,
                        0);
        public static final Metric WORK_CHECKED =
                new Metric(SOURCE_NAME, "backfillActivities.checked", 1L, 0);
    }

    public static class UpdateInputSwitching {
        /**
         * The source text differs from the class name, and these names carry no prefix, unlike
         * UpdateFtveInputSwitching below.
         */
        private static final String SOURCE_NAME = "CreateAndSyncActivitiesWork";
        public static final Metric PATCH_EXECUTED =
                new Metric(SOURCE_NAME, "patchExecuted", 1L, 0);
        public static final Metric INPUTS_ADDED =
                new Metric(SOURCE_NAME, "inputsAdded", 1L, 0);
        public static final Metric WORK_SKIPPED =
                new Metric(SOURCE_NAME, "workSkipped", 1L, 0);
    }

    public static class UpdateFtveInputSwitching {
        /**
         * Names use two prefixes: "updateFtveInputSwitching." for the run and its results, and
         * "recovery." for the recovery checks.
         */
        private static final String SOURCE_NAME = "CreateAndSyncFtveActivitiesWork";
        public static final Metric WORK_EXECUTED =
                new Metric(SOURCE_NAME, "updateFtveInputSwitching.triggered", 1L, 0);
        public static final Metric WORK_CHECKED =
                new Metric(SOURCE_NAME, "updateFtveInputSwitching.checked", 1L, 0);
        public static final Metric WORK_SKIPPED =
                new Metric(SOURCE_NAME, "updateFtveInputSwitching.skipped", 1L, 0);
        public static final Metric INPUTS_ADDED =
                new Metric(SOURCE_NAME, "updateFtveInputSwitching.inputsAdded", 1L, 0);
        public static final Metric INPUTS_PARTIALLY_ADDED =
                new Metric(SOURCE_NAME, "updateFtveInputSwitching.inputsPartiallyAdded", 1L, 0);
        public static final Metric INPUTS_EXIST =
                new Metric(SOURCE_NAME, "updateFtveInputSwitching.inputsExist", 1L, 0);
        public static final Metric NO_KAMINO_INPUTS =
                new Metric(SOURCE_NAME, "updateFtveInputSwitching.noInputs", 1L, 0);
        public static final Metric INPUTS_READY_ON_RECOVERY =
                new Metric(SOURCE_NAME, "recovery.inputsReady", 1L, 0);
        public static final Metric INPUTS_NOT_READY_AFTER_BOOT_COMPLETE = new Metric(
                SOURCE_NAME,
                "recovery.inputsNotReadyAfterBootCompleteDuration",
                1L,
                0);
        public static final Metric INPUTS_NOT_READY_AFTER_APP_OTA =
                new Metric(SOURCE_NAME, "recovery.inputsNotReadyAfterAppOta", 1L, 0);
        public static final Metric SKIP_BOOT_NOT_COMPLETE =
                new Metric(SOURCE_NAME, "recovery.skipAsBootNotComplete", 1L, 0);
        public static final Metric RESTART_AFTER_APP_OTA =
                new Metric(SOURCE_NAME, "recovery.restartAfterAppOta", 1L, 0);
    }

    public static class UpdateV3Capabilities {
        /**
         * Two counters under a work-named source, sharing the "updateToV3." prefix.
         */
        private static final String SOURCE_NAME = "SyncEndpointsWork";
        public static final Metric UPDATE_TO_V3 =
                new Metric(SOURCE_NAME, "updateToV3.triggered", 1, 0);
        public static final Metric WORK_SKIPPED =
                new Metric(SOURCE_NAME, "updateToV3.skipped", 1L, 0);
    }

    public static class Patch {
        /**
         * Fixed constants for some versions sit beside factories that build the same names for any
         * version; e.g. getPatchTriggeredMetricForVersion(7) yields "version7.triggered", the same
         * name as V7_TRIGGERED but a new object.
         */
        private static final String SOURCE_NAME = "Patch";
        public static final Metric MISSING_ENDPOINTS =
                new Metric(SOURCE_NAME, "missingEndPoint", 1, 0);
        public static final Metric V5_SUCCEEDED =
                new Metric(SOURCE_NAME, "version5.succeeded", 1, 0);
        public static final Metric V5_FAILED = new Metric(SOURCE_NAME, "version5.failed", 1, 0);
        public static final Metric V6_SUCCEEDED =
                new Metric(SOURCE_NAME, "version6.succeeded", 1, 0);
        public static final Metric V6_FAILED = new Metric(SOURCE_NAME, "version6.failed", 1, 0);
        public static final Metric V7_TRIGGERED =
                new Metric(SOURCE_NAME, "version7.triggered", 1, 0);
        public static final Metric V8_TRIGGERED =
                new Metric(SOURCE_NAME, "version8.triggered", 1, 0);
        public static final Metric V9_TRIGGERED =
                new Metric(SOURCE_NAME, "version9.triggered", 1, 0);
        public static final Metric V11_SUCCEEDED =
                new Metric(SOURCE_NAME, "version11.succeeded", 1, 0);
        public static final Metric V11_FAILED = new Metric(SOURCE_NAME, "version11.failed", 1, 0);
        public static final Metric V11_TRIGGERED =
                new Metric(SOURCE_NAME, "version11.triggered", 1, 0);

        /**
         * Any int is accepted, including zero or negatives, e.g. -1 gives "version-1.triggered".
         */
        public static Metric getPatchTriggeredMetricForVersion(int version) {
            String suffix = "version" + version + ".triggered";
            return new Metric(SOURCE_NAME, suffix, 1, 0);
        }

        /**
         * Builds "versionN.skipped"; no fixed constant in this class uses that suffix.
         */
        public static Metric getPatchSkippedMetricForVersion(int version) {
            String suffix = "version" + version + ".skipped";
            return new Metric(SOURCE_NAME, suffix, 1, 0);
        }

        /**
         * Duration form: name "versionN.completed" with 0 as the third argument and the duration
         * as the fourth, e.g. (9, 250) gives "version9.completed" with 0 and 250.
         */
        public static Metric getPatchCompletedDurationMetricForVersion(int version, long duration) {
            String suffix = "version" + version + ".completed";
            return new Metric(SOURCE_NAME, suffix, 0L, duration);
        }

        public static Metric getPatchSucceededMetricForVersion(int version) {
            String suffix = "version" + version + ".succeeded";
            return new Metric(SOURCE_NAME, suffix, 1, 0);
        }

        /**
         * Given 5, 6 or 11 it builds the same name as V5_FAILED, V6_FAILED or V11_FAILED, as a
         * separate instance.
         */
        public static Metric getPatchFailedMetricForVersion(int version) {
            String suffix = "version" + version + ".failed";
            return new Metric(SOURCE_NAME, suffix, 1, 0);
        }
    }

    public static class FixFlow {
        /**
         * Fixed counters plus three Metric subclasses whose constructors compose the name, so
         * every new instance is its own Metric under this source.
         */
        private static final String SOURCE_NAME = "FixFlow";
        public static final Metric FIXUP_FORCE_FIX =
                new Metric(SOURCE_NAME, "fixupForceFix", 1L, 0L);
        public static final Metric FIXUP_FORCE_OFF_FIX =
                new Metric(SOURCE_NAME, "fixupForceOffFix", 1L, 0L);

        public static class MultipleCalls extends Metric {
            private static final String FIXUP_CALLS = "fixupMultipleCalls";

            /**
             * The flag picks "OFF." or "ON." and the count follows with no extra separator, e.g.
             * (3, true) gives "fixupMultipleCalls.OFF.3" and (0, false) gives
             * "fixupMultipleCalls.ON.0".
             */
            public MultipleCalls(int count, boolean off) {
                super(SOURCE_NAME, FIXUP_CALLS + SEPARATOR + (off ? "OFF." : "ON.") + count, 1L, 0L);
            }
        }

        public static class DirectCommand extends Metric {
            private static final String FIXUP_DIRECT_COMMAND = "fixupDirectCommand";

            /**
             * Uses function.name(), so null throws NullPointerException; a constant named F gives
             * "fixupDirectCommand.F".
             */
            public DirectCommand(DeviceFunction function) {
                super(SOURCE_NAME, FIXUP_DIRECT_COMMAND + SEPARATOR + function.name(), 1L, 0L);
            }
        }

        public static class ToggleDevice extends Metric {
            private static final String FIXUP_TOGGLE = "reportDevicesToggle";
            /**
             * Uses string conversion of the device type rather than name(), so a null type yields
             * "reportDevicesToggle.null" and a custom toString would change the name.
             */
            public ToggleDevice(DeviceType deviceType) {
                super(SOURCE_NAME, FIXUP_TOGGLE + SEPARATOR + deviceType, 1L, 0L);
            }
        }
    }

    public static class ScreenState extends Metric {
        private static final String SOURCE_NAME = "StateApi";
        /**
         * The state is appended through string conversion, e.g. a state whose toString is "ON"
         * gives "getScreenState.ON". Inside Metrics the simple name ScreenState refers to this
         * class, which is why the parameter type is written with its Dtos qualifier.
         */
        public ScreenState(final Dtos.ScreenState state) {
            super(SOURCE_NAME, "getScreenState" + SEPARATOR + state, 1L, 0L);
        }
    }

    public static class Remote {
        public static final String SOURCE_NAME = "Remote";
        /**
         * Prefix for getRemoteMetric only; the fixed counters below do not use it.
         */
        public static final String ACTION = "keyPress";
        public static final Metric TRY_ACTIVATE =
                new Metric(SOURCE_NAME, "tryActivate", 1L, 0L);
        /**
         * SEPARATOR is joined at initialisation, giving "tryActivate.force"; ActivityApi has a
         * constant with the same name under a different source.
         */
        public static final Metric TRY_ACTIVATE_FORCE =
                new Metric(SOURCE_NAME, "tryActivate" + SEPARATOR + "force", 1L, 0L);
        public static final Metric PARTNER_BUTTON =
                new Metric(SOURCE_NAME, "partnerButton", 1L, 0L);
        public static final Metric HOME_BUTTON_OTP =
                new Metric(SOURCE_NAME, "homeButtonOtp", 1L, 0L);
        public static final Metric TURN_TV_ON =
                new Metric(SOURCE_NAME, "turnTvOn", 1L, 0L);

        /**
         * The key text follows "keyPress.", e.g. "home" gives "keyPress.home", so each key is a
         * separate name.
         */
        public static Metric getRemoteMetric(String key) {
            return new Metric(SOURCE_NAME, ACTION + SEPARATOR + key, 1L, 0L);
        }
    }

    public static class ActivityApi {
        /**
         * Private source; TRY_ACTIVATE and TRY_ACTIVATE_FORCE reuse the names of Remote's
         * constants, and only the source keeps them apart.
         */
        private static final String SOURCE_NAME = "ActivityApi";
        public static final Metric TRY_ACTIVATE =
                new Metric(SOURCE_NAME, "tryActivate", 1L, 0L);
        public static final Metric TRY_ACTIVATE_FORCE =
                new Metric(SOURCE_NAME, "tryActivate" + SEPARATOR + "force", 1L, 0L);
        public static final Metric TRY_ACTIVATE_ACTIVITY =
                new Metric(SOURCE_NAME, "tryActivateActivity", 1L, 0L);
        /**
         * Spells the separator as a literal "." while TRY_ACTIVATE_FORCE builds it from SEPARATOR;
         * the two suffixes match only while SEPARATOR stays ".".
         */
        public static final Metric TRY_ACTIVATE_ACTIVITY_FORCE =
                new Metric(SOURCE_NAME, "tryActivateActivity.force", 1L, 0L);

        public static final Metric TRY_POWER_OFF = new Metric(SOURCE_NAME, "tryPowerOff", 1L, 0L);
        public static final Metric TRY_POWER_OFF_FTV =
                new Metric(SOURCE_NAME, "tryPowerOffFtv", 1L, 0L);
        public static final Metric TRY_SET_VOLUME =
                new Metric(SOURCE_NAME, "trySetVolume", 1L, 0L);
        public static final Metric TRY_VOLUME_UP =
                new Metric(SOURCE_NAME, "tryVolumeUp", 1L, 0L);
        public static final Metric TRY_VOLUME_DOWN =
                new Metric(SOURCE_NAME, "tryVolumeDown", 1L, 0L);
        public static final Metric TRY_MUTE =
                new Metric(SOURCE_NAME, "tryMute", 1L, 0L);
        public static final Metric TRY_UN_MUTE =
                new Metric(SOURCE_NAME, "tryUnMute", 1L, 0L);
        public static final Metric TRY_DUCK =
                new Metric(SOURCE_NAME, "tryDuck", 1L, 0L);
        public static final Metric TRY_UN_DUCK =
                new Metric(SOURCE_NAME, "tryUnDuck", 1L, 0L);
        public static final Metric TRY_CHANGE_CHANNEL =
                new Metric(SOURCE_NAME, "tryChangeChannel", 1L, 0L);

    }
}
