/*
 * Parses an audio player Play JSON payload into a PlayDirective. fromJson reads the top-level
 * tokens and play behavior, then walks the optional "audioItem" object and its "streams" array.
 * Each stream entry becomes a Stream, with defaults for missing fields. Cluster data is read last,
 * from the same top-level object, through ClusterInfo.parse.
 */
package amazon.speech.model.audioplayer;

import amazon.speech.model.ClusterInfo;
import amazon.speech.model.utils.JSONUtils;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayDirective extends AudioPlayerDirective {

    public static class AudioItem {
        public AudioItem(String audioItemId, List<Stream> streams, long playAtCommonTime) {

        }
    }

    /**
     * These are the allowed "playBehavior" values. isPlayBehaviorValid matches input against these
     * names exactly, case included.
     */
    public enum PlayBehavior {
        REPLACE_PREVIOUS,
        WAIT_FOR_PREVIOUS_TO_COMPLETE,
        REPLACE_QUEUE
    }

    public static class Stream {
        public Stream(String streamUrl, StreamFormat streamFormat, long offsetInMilliseconds, long offsetAdjustInMilliseconds, String expiryTime, boolean isMixable, boolean progressReportRequired, long progressReportDelayInMilliseconds, long progressReportIntervalInMilliseconds, String streamId) {

        }
    }

    public PlayDirective(String payload,
                          String navigationToken,
                          PlayBehavior playBehavior,
                          AudioItem audioItem,
                          ClusterInfo clusterInfo,
                          String notificationId) {
        super("Play", payload);

    }

    public static PlayDirective fromJson(String payload) throws JSONException {
        JSONObject response = new JSONObject(payload);
        String navigationToken = JSONUtils.getString(response, "navigationToken");
        String notificationId = JSONUtils.getString(response, "notificationId");

        String playBehaviorString = JSONUtils.getString(response, "playBehavior");
        PlayBehavior playBehavior = null;
        // An absent or empty playBehavior leaves the value null. Any unknown non-empty string
        // falls back to REPLACE_PREVIOUS instead of letting valueOf throw
        // IllegalArgumentException.
        if(!TextUtils.isEmpty(playBehaviorString)) {
            playBehavior = isPlayBehaviorValid(playBehaviorString) ? PlayBehavior.valueOf(playBehaviorString) : PlayBehavior.valueOf("REPLACE_PREVIOUS");
        }

        AudioItem audioItem = null;
        JSONObject audioItemObject = JSONUtils.getJSONObject(response, "audioItem");
        if(audioItemObject != null) {
            String audioItemId = JSONUtils.getString(audioItemObject, "audioItemId");
            JSONArray streams = JSONUtils.getJSONArray(audioItemObject, "streams");
            // A missing playAtCommonTime is recorded as -1.
            long playAtCommonTime = JSONUtils.getLong(audioItemObject,"playAtCommonTime", -1l);

            List<Stream> streamList = new LinkedList<>();
            // Streams are added in array order. Each element must be a JSON object, or
            // getJSONObject throws JSONException, which propagates out of fromJson.
            for (int i = 0; i < streams.length(); i++) {
                JSONObject streamObject = streams.getJSONObject(i);
                String streamUrl = JSONUtils.getString(streamObject, "streamUrl");

                String streamFormatString = JSONUtils.getString(streamObject, "streamFormat");
                StreamFormat streamFormat = null;
                // An empty or missing streamFormat leaves the format null without calling
                // StreamFormat.getValue.
                if(!TextUtils.isEmpty(streamFormatString)) {
                    streamFormat = StreamFormat.getValue(streamFormatString);
                }

                // Missing offsets default to 0, isMixable defaults to true and
                // progressReportRequired defaults to false.
                long offset = JSONUtils.getLong(streamObject, "offsetInMilliseconds", 0l);
                long offsetAdjust = JSONUtils.getLong(streamObject, "offsetAdjustInMilliseconds", 0l);

                String expiryTime = JSONUtils.getString(streamObject, "expiryTime");
                boolean isMixable = JSONUtils.getBoolean(streamObject, "isMixable", true);
                boolean progressReportRequired = JSONUtils.getBoolean(streamObject, "progressReportRequired", false);

                // Delay and interval come from the nested "progressReport" object rather than from
                // the stream itself, and each defaults to 0.
                JSONObject progressReport = JSONUtils.getJSONObject(streamObject, "progressReport");
                long delay = JSONUtils.getLong(progressReport, "progressReportDelayInMilliseconds", 0l);
                long interval = JSONUtils.getLong(progressReport, "progressReportIntervalInMilliseconds", 0l);
                String streamId = JSONUtils.getString(streamObject, "streamId");
                streamList.add(new Stream(streamUrl, streamFormat, offset, offsetAdjust, expiryTime, isMixable, progressReportRequired, delay, interval, streamId));
            }
            audioItem = new AudioItem(audioItemId, streamList, playAtCommonTime);
        }
        // Cluster fields are read from the top-level response, not the audio item, and the result
        // is null when no clusterId is given.
        ClusterInfo clusterInfo = ClusterInfo.parse(response);

        return new PlayDirective(payload, navigationToken, playBehavior, audioItem, clusterInfo, notificationId);
    }

    /**
     * Returns true only for a non-empty string equal to a PlayBehavior name; for example,
     * "REPLACE_QUEUE" is accepted but "replace_queue" is not.
     */
    public static boolean isPlayBehaviorValid(String playBehaviorString) {
        if(TextUtils.isEmpty(playBehaviorString)) {
            return false;
        }
        PlayBehavior[] values = PlayBehavior.values();
        boolean playBehaviorValid = false;
        int i = 0;
        while (i < values.length) {
            if (values[i].name().equals(playBehaviorString)) {
                playBehaviorValid = true;
                break;
            } else {
                i++;
            }
        }
        return playBehaviorValid;
    }
}
