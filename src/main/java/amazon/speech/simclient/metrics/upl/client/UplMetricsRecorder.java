package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.directive.DirectiveIntent;
import amazon.speech.simclient.metrics.MetricsClient;
import amazon.speech.simclient.metrics.upl.UPLRecorder;
import amazon.speech.simclient.metrics.upl.client.config.DcmCondition;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Aggregates the recording dependencies used for user perceived latency. Recording to DCM is done only
 * when the {@link DcmCondition} reports DCM as enabled; the point is always sent to the UPL server.
 * <p/>
 * Each UplMetricsRecorder instance is bound to one directiveId, a {@link UplMetricsClient}, a
 * {@link DcmCondition} and a {@link UPLRecorder}, so it can be reused for multiple recordings.
 */
public class UplMetricsRecorder {

    /** Enumeration of different supported Upl Types */
    public enum UplType {
        /** Indicates UPL is for audio */
        Audio,
        /** Indicates UPL is for Display */
        Visual,
        /** Indicates UPL is for media */
        Media;

        /**
         * Return the {@link UplType} whose name equals the given string.
         *
         * @param perceivedImageType the type name
         * @return the matching type, or null if none matches
         */
        public static UplType fromString(String perceivedImageType) {
            // Case-sensitive exact match on the constant name; "audio" or null yields null.
            for (UplType v : UplType.values()) {
                if (v.name().equals(perceivedImageType)) {
                    return v;
                }
            }
            return null;
        }
    }

    private static final String TAG = "SPCH-" + UplMetricsRecorder.class.getSimpleName();

    private final UplMetricsClient mUplMetricsClient;

    private final String mDirectiveId;

    private final DcmCondition mDcmCondition;

    private final UPLRecorder mUplDcmRecorder;

    /**
     * Creates a UPL recorder to perform UPL timepoint recordings.
     *
     * @param directiveIntent The current processing directive.
     * @param applicationContext The current application context.
     * @return
     *      a configured UPL instance that records to the UPL server and, if enabled, DCM
     */
    public static UplMetricsRecorder createRecorder(final Intent directiveIntent, final Context applicationContext) {
        Preconditions.checkNotNull(directiveIntent, "directiveIntent");
        Bundle intentExtras = directiveIntent.getExtras();
        Preconditions.checkNotNull(intentExtras, "intentExtras");
        Preconditions.checkNotNull(applicationContext, "context");
        // A new MetricsClient is built per call, but the shared UplMetricsClient keeps the one
        // from its first creation.
        MetricsClient metricsClient = new MetricsClient(applicationContext,
                                                        "UplMetrics",
                                                        "Client_Metrics");

        // Throws if the intent extras carry no directiveId, since the constructor rejects null.
        return new UplMetricsRecorder(DirectiveIntent.fromIntentExtras(intentExtras).getDirectiveId(),
                                      UplMetricsClient.getInstance(applicationContext, metricsClient),
                                      MetricDependencies.getDcmCondition(),
                                      UPLRecorder.createRecorder(directiveIntent, metricsClient));
    }

    /**
     * Create a UplMetricsRecorder that will perform user perceived latency recording
     * for the given directiveId.
     *
     * @param directiveId        The directiveId/messageId to be used for recording. Must not be null.
     * @param uplMetricsClient The UplMetricsClient to use for recording. Must not be null.
     */
    UplMetricsRecorder(String directiveId,
                       UplMetricsClient uplMetricsClient,
                         final DcmCondition condition,
                         final UPLRecorder dcmRecorder) {
        // All four dependencies are required; a null one throws here instead of failing later
        // during recording.
        Log.d(TAG,"UplMetricsRecorder Constructor");
        Preconditions.checkNotNull(directiveId, "directiveId");
        Preconditions.checkNotNull(uplMetricsClient, "uplMetricsClient");
        Preconditions.checkNotNull(condition, "condition");
        Preconditions.checkNotNull(dcmRecorder, "dcmRecorder");

        mUplMetricsClient = uplMetricsClient;
        mDirectiveId = directiveId;
        mDcmCondition = condition;
        mUplDcmRecorder = dcmRecorder;
        Preconditions.checkNotNull(mDirectiveId, "mDirectiveId");
    }

    /**
     * Record that the user perceived latency timepoint for the given UplType has occurred at the current time.
     */
    public void recordUserPerceivedLatency(final UplType uplType) {
        recordUserPerceivedLatency(uplType, UplTimePoint.now());
    }

    /**
     * Record that the user perceived latency timepoint for UplType has occurred at timePoint.
     *
     * @param uplType   The Enum specifying the kind of UPL to record
     * @param timePoint When the last processing point occurred
     */
    public void recordUserPerceivedLatency(final UplType uplType, final UplTimePoint timePoint) {
        // The DCM branch runs before the checks below and uses the Unix time, so it is not gated
        // by the upTime check; a null uplType is rejected inside uplTypeDcmAdapter.
        if (mDcmCondition.isDcmEnabled()) {
            Log.i(TAG, "Publishing UPL Latency to DCM ...");
            mUplDcmRecorder.recordUserPerceivedLatency(timePoint.getUnixTimeMS(), uplTypeDcmAdapter(uplType));
        }

        // These checks guard only the UPL server path; an upTime of 0 or less throws before
        // anything is sent.
        Preconditions.checkNotNull(uplType, "uplType");
        Preconditions.checkNotNull(timePoint, "timePoint");
        Preconditions.checkPositiveNumber(timePoint.getUpTimeMS(), "upTimeMS");

        final DefaultProcessingPoint processingPoint = new DefaultProcessingPoint(mDirectiveId, timePoint, uplType);
        // Always sent to the UPL server, whether or not DCM is enabled.
        mUplMetricsClient.recordUserPerceivedLatency(processingPoint);
    }

    /**
     * Maps a UplType to the corresponding {@link UPLRecorder.UplType}.
     *
     * @param src UPL type of this recorder
     * @return matching UPLRecorder type
     */
    private static UPLRecorder.UplType uplTypeDcmAdapter(UplType src) {
        Preconditions.checkNotNull(src, "uplType");
        // Constants map one-to-one by name; a new UplType constant needs a case here or it throws.
        switch (src) {
            case Audio:
                return UPLRecorder.UplType.Audio;
            case Visual:
                return UPLRecorder.UplType.Visual;
            case Media:
                return UPLRecorder.UplType.Media;
            default:
                throw new IllegalArgumentException("Invalid UplType : " + src);
        }
    }
}
