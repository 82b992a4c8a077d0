/*
 * Parses a Speak directive from JSON in one of two payload layouts and builds a "Speak" directive
 * around the raw string. fromJson picks the v1 reader when a "url" key exists and the v0 reader
 * otherwise. Each reader pulls out audio, format, text or SSML, token, play behavior, caption and
 * analyzers, then calls the matching private constructor. Only the v1 reader accepts a caption
 * given as a nested JSON object with "content" and "type". Both constructors resolve the play
 * behavior string to a PlayBehavior.
 */
package amazon.speech.model.speechsynthesizer;

import amazon.speech.model.utils.JSONUtils;
import amazon.speech.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeakInternalDirective extends SpeechSynthesizerDirective {
    private static final String TAG = SpeakInternalDirective.class.getSimpleName();
    /**
     * This is the fallback when the payload's playBehavior names no constant.
     */
    private static final PlayBehavior DEFAULT_PLAY_BEHAVIOR = PlayBehavior.REPLACE_ALL;

    /**
     * Constants are matched after the payload string is upper-cased, so "enqueue" maps to ENQUEUE.
     */
    public enum PlayBehavior {
        REPLACE_ALL,
        ENQUEUE,
        REPLACE_ENQUEUED
    }

    /**
     * This constructor serves the v0 layout and any v1 caption that is not a JSON object, with the
     * caption passed as a single string.
     */
    private SpeakInternalDirective(String jsonString, String audioContent, String audioFormat, String text, String token, String playBehaviorString, String caption, String analyzers) {
        super("Speak", jsonString);
        getPlayBehavior(playBehaviorString);
    }

    /**
     * This constructor serves v1 captions that parse as JSON objects, passing the caption as
     * separate content and type values, either of which may be null.
     */
    private SpeakInternalDirective(String jsonString, String audioContent, String audioFormat, String speechMarkdown, String token, String playBehaviorString, String caption, String captionType, String analyzers) {
        super("Speak", jsonString);
        getPlayBehavior(playBehaviorString);
        new Caption(caption, captionType);
    }

    /**
     * Example: "replace_enqueued" upper-cases to REPLACE_ENQUEUED. For an absent key, both readers
     * pass "", which matches no constant, so valueOf throws IllegalArgumentException and
     * REPLACE_ALL is returned.
     */
    private static PlayBehavior getPlayBehavior(String playBehaviorString) {
        PlayBehavior playBehavior;
        try {
            playBehavior = PlayBehavior.valueOf(playBehaviorString.toUpperCase());
        } catch (IllegalArgumentException e) {
            playBehavior = DEFAULT_PLAY_BEHAVIOR;
        }
        return playBehavior;
    }

    public static SpeakInternalDirective fromJson(String jsonString) throws JSONException {
        if (jsonString != null) {
            // The payload is parsed once here to detect the layout and parsed again inside the
            // chosen reader.
            if (isV1(jsonString)) {
                Log.i(TAG, "Identified directive payload as v1.X");
                return fromJsonSpeakV1(jsonString);
            }
            Log.i(TAG, "Identified directive payload as v0.X");
            return fromJsonSpeakV0(jsonString);
        }
        throw new NullPointerException("jsonString cannot be null");
    }

    /**
     * Any payload with a "url" key counts as v1, even when the value is JSON null.
     */
    static boolean isV1(String jsonString) throws JSONException {
        return new JSONObject(jsonString).has("url");
    }

    private static SpeakInternalDirective fromJsonSpeakV0(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        String audioContent = JSONUtils.getString(jsonObject, "audioContent");
        String audioFormat = JSONUtils.getString(jsonObject, "audioFormat");
        // playBehavior, textContent, contentToken and caption default to "" when missing, while
        // audioContent and audioFormat default to null.
        String playBehavior = JSONUtils.getString(jsonObject, "playBehavior", "");
        String text = JSONUtils.getString(jsonObject, "textContent", "");
        String token = JSONUtils.getString(jsonObject, "contentToken", "");
        String jsonCaption = JSONUtils.getString(jsonObject, "caption", "");
        // The analyzers array is passed on as its JSON text, or as null when it is absent or JSON
        // null.
        JSONArray analyzersArray = JSONUtils.getJSONArray(jsonObject, "analyzers");
        String analyzers = null;
        if (analyzersArray != null) {
            analyzers = analyzersArray.toString();
        }
        return new SpeakInternalDirective(jsonString, audioContent, audioFormat, text, token, playBehavior, jsonCaption, analyzers);
    }

    private static SpeakInternalDirective fromJsonSpeakV1(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        String audioFormat = JSONUtils.getString(jsonObject, "format");
        String playBehavior = JSONUtils.getString(jsonObject, "playBehavior", "");
        // The v1 layout uses different keys: "format", "ssml", "token" and "url", and the "url"
        // value goes into the audioContent slot. Each of these is null when missing.
        String speechMarkdown = JSONUtils.getString(jsonObject, "ssml");
        String token = JSONUtils.getString(jsonObject, "token");
        String audioContent = JSONUtils.getString(jsonObject, "url");
        JSONArray analyzersArray = JSONUtils.getJSONArray(jsonObject, "analyzers");
        String analyzers = null;
        if (analyzersArray != null) {
            analyzers = analyzersArray.toString();
        }
        // A caption that parses as a JSON object is split into its "content" and "type". Any other
        // caption text, or a missing caption (null), goes to the other constructor unchanged.
        String jsonCaption = JSONUtils.getString(jsonObject, "caption");
        if (isJsonObject(jsonCaption)) {
            JSONObject captionObject = new JSONObject(jsonCaption);
            return new SpeakInternalDirective(jsonString, audioContent, audioFormat, speechMarkdown, token, playBehavior, JSONUtils.getString(captionObject, "content"), JSONUtils.getString(captionObject, "type"), analyzers);
        }
        return new SpeakInternalDirective(jsonString, audioContent, audioFormat, speechMarkdown, token, playBehavior, jsonCaption, analyzers);
    }

    /**
     * Returns true only when the text parses as a JSON object. Null, or plain text such as hello,
     * gives false.
     */
    private static boolean isJsonObject(String jsonString) {
        if (jsonString == null) {
            return false;
        }
        try {
            new JSONObject(jsonString);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public class Caption {
        private Caption(String speechCaption, String type) {
        }
    }
}
