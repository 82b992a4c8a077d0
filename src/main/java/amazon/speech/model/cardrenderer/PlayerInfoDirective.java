package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.JSONUtils;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payload for the player info directive.  This provide the detailed data in Json format
 * for the player info card.
 */
public class PlayerInfoDirective extends CardRendererDirective {
    /**
     * Log tag used when an invalid playback source is reported.
     */
    private static final String TAG = PlayerInfoDirective.class.getSimpleName();

    private final InfoText mMiniInfoText;
    private final DisplayBehavior mDisplayBehavior;
    private final Progress mProgress;
    private final Template mTemplate;
    private final PlaybackSource mPlaybackSource;
    private final LyricsInfo mLyricsInfo;
    private final Provider mProvider;
    private final TransportLayout mTransportLayout;
    private final PlayerState mPlayerState;
    private final String mQueueId;
    private final InfoText mInfoText;
    private final ArrayList<UpNextItem> mUpNextItems;
    private final ArtSource mMiniArt;
    private final Volume mVolume;
    private final String mMediaId;

    public PlayerInfoDirective(Builder builder) {
        // The directive name "PlayerInfo" and the raw payload string are what is handed to the
        // base class.
        super("PlayerInfo", builder.mPayload);

        mMiniInfoText = builder.mMiniInfoText;
        mDisplayBehavior = builder.mDisplayBehavior;
        mProgress = builder.mProgress;
        mTemplate = builder.mTemplate;
        mPlaybackSource = builder.mPlaybackSource;
        mLyricsInfo = builder.mLyricsInfo;

        mProvider = builder.mProvider;
        mTransportLayout = builder.mTransportLayout;

        mPlayerState = builder.mPlayerState;
        mQueueId = builder.mQueueId;

        mInfoText = builder.mInfoText;
        mUpNextItems = builder.mUpNextItems;
        mMiniArt = builder.mMiniArt;

        mVolume = builder.mVolume;
        mMediaId = builder.mMediaId;
    }

    /**
     * Builder used to create a PlayerInfoDirective.
     */
    public static final class Builder {
        // PlayerInfo directive
        private String mPayload;
        private DisplayBehavior mDisplayBehavior;
        // Card section
        private Progress mProgress;
        private InfoText mMiniInfoText;
        private ArtSource mMiniArt;
        private Provider mProvider;
        private InfoText mInfoText;
        private ArrayList<UpNextItem> mUpNextItems;
        // Card related
        private Template mTemplate;
        // MusicTransportLayout otherDirectivePayload
        private TransportLayout mTransportLayout;
        private PlayerState mPlayerState;
        private String mQueueId;
        private String mMediaId;
        // Volume
        private Volume mVolume;
        // Lyrics info
        private LyricsInfo mLyricsInfo;
        // PlaybackSource
        private PlaybackSource mPlaybackSource;

        /**
         * Instances are obtained only through aPlayerInfoDirective().
         */
        private Builder() {
        }

        /**
         * Builder to create instance of the PlayerInfoDirective.
         *
         * @return a new Builder object.
         */
        public static Builder aPlayerInfoDirective() {
            // Each call returns a fresh builder with every field null until set.
            return new Builder();
        }

        /**
         * Allows you to set the payload before creating PlayerInfoDirective.  This payload is
         * an entire PlayerInfo Directive.
         *
         * @param payload The PlayerInfo Directive payload.
         * @return The current Builder.
         */
        public Builder withPayload(String payload) {
            // fromJson passes the original, unmodified JSON string here.
            mPayload = payload;
            return this;
        }

        /**
         * Allows you to set the PlaybackSource before creating PlayerInfoDirective.
         *
         * @param playbackSource The PlaybackSource playbackSource.
         * @return The current Builder.
         */
        public Builder withPlaybackSource(PlaybackSource playbackSource) {
            mPlaybackSource = playbackSource;
            return this;
        }

        /**
         * Allows you to set the DisplayBehavior before creating PlayerInfoDirective.
         *
         * @param displayBehavior The DisplayBehavior displayBehavior.
         * @return The current Builder.
         */
        public Builder withDisplayBehavior(DisplayBehavior displayBehavior) {
            mDisplayBehavior = displayBehavior;
            return this;
        }

        /**
         * Allows you to set the LyricsInfo before creating PlayerInfoDirective.
         *
         * @param lyricsInfo The LyricsInfo lyricsInfo.
         * @return The current Builder.
         */
        public Builder withLyricsInfo(LyricsInfo lyricsInfo) {
            mLyricsInfo = lyricsInfo;
            return this;
        }

        /**
         * Allows you to set the TransportLayout before creating PlayerInfoDirective
         *
         * @param transport The TransportLayout.
         * @return The current Builder.
         */
        public Builder withTransportLayout(TransportLayout transport) {
            mTransportLayout = transport;
            return this;
        }

        /**
         * Allows you to set the Template before creating PlayerInfoDirective
         *
         * @param cardTemplate The Template.
         * @return The current Builder.
         */
        public Builder withTemplate(Template cardTemplate) {
            mTemplate = cardTemplate;
            return this;
        }

        /**
         * Allows you to set the Volume before creating PlayerInfoDirective
         *
         * @param volume The Volume.
         * @return The current Builder.
         */
        public Builder withVolume(Volume volume) {
            mVolume = volume;
            return this;
        }

        /**
         * Allows you to set the Progress before creating PlayerInfoDirective
         *
         * @param progress The progress.
         * @return The current Builder.
         */
        public Builder withProgress(Progress progress) {
            mProgress = progress;
            return this;
        }

        /**
         * Allows you to set the miniInfoText before creating PlayerInfoDirective
         *
         * @param miniInfoText The miniInfoText.
         * @return The current Builder
         */
        public Builder withMiniInfoText(InfoText miniInfoText) {
            mMiniInfoText = miniInfoText;
            return this;
        }

        /**
         * Allows you to set the miniArt before creating PlayerInfoDirective
         *
         * @param miniArt The ArtSource miniArt.
         * @return The current Builder
         */
        public Builder withMiniArt(ArtSource miniArt) {
            mMiniArt = miniArt;
            return this;
        }

        /**
         * Allows you to set the provider before creating PlayerInfoDirective
         *
         * @param provider The 'provider' section.
         * @return The current Builder
         */
        public Builder withProvider(Provider provider) {
            mProvider = provider;
            return this;
        }

        /**
         * Allows you to set the InfoText before creating PlayerInfoDirective
         *
         * @param infoText The 'InfoText' object.
         * @return The current Builder
         */
        public Builder withInfoText(InfoText infoText) {
            mInfoText = infoText;
            return this;
        }

        /**
         * Allows you to set the UpNextItem before creating PlayerInfoDirective
         *
         * @param upNext The 'UpNextItem' object.
         * @return The current Builder
         */
        public Builder withUpNextItem(ArrayList<UpNextItem> upNext) {
            // The list is stored by reference, not copied.
            mUpNextItems = upNext;
            return this;
        }

        /**
         * Allows you to set the mPlayerState before creating PlayerInfoDirective
         *
         * @param value The 'PlayerState' object.
         * @return The current Builder
         */
        public Builder withPlayerState(PlayerState value) {
            mPlayerState = value;
            return this;
        }

        /**
         * Allows you to set the MediaId before creating PlayerInfoDirective
         *
         * @param mediaId The mediaid String to be set.
         * @return The current Builder
         */
        public Builder withMediaId(String mediaId) {
            mMediaId = mediaId;
            return this;
        }

        /**
         * Allows you to set the mQueueId before creating PlayerInfoDirective
         *
         * @param queueId The mQueueId to be set.
         * @return The current Builder
         */
        public Builder withQueueId(String queueId) {
            mQueueId = queueId;
            return this;
        }

        /**
         * Builds a new object.
         *
         * @return the object payload.
         */
        public PlayerInfoDirective build() {
            // Can be called repeatedly. Each call returns a new object built from the builder's
            // current values.
            return new PlayerInfoDirective(this);
        }

    }

    /**
     * Deserialize a PlayerInfoDirective object from a Json object.
     *
     * @param jsonStr The String representing the PlayerInfoDirective.
     *                If null, then null is returned.
     * @return A new PlayerInfoDirective object based on the Json object.
     * Returns null if the input Json object is null.
     * @throws JSONException
     */
    public static PlayerInfoDirective fromJson(String jsonStr) throws JSONException {
        // A null string gives null. Malformed JSON makes the JSONObject constructor throw
        // JSONException.
        if (jsonStr == null) {
            return null;
        }
        final PlayerInfoDirective.Builder builder = PlayerInfoDirective.Builder
                .aPlayerInfoDirective();
        JSONObject obj = new JSONObject(jsonStr);

        String queueId = JSONUtils.getString(obj, "queueId");
        String mediaId = JSONUtils.getString(obj, "mediaId");
        DisplayBehavior displayBehavior = DisplayBehavior.fromString(
                JSONUtils.getString(obj, "displayBehavior"));

        final String playerStateStr = JSONUtils.getString(obj, "state");
        // Empty or missing state gives null. valueOf is case-sensitive, and an unrecognised
        // non-empty state throws IllegalArgumentException, which propagates out of fromJson.
        PlayerState playerState = (!TextUtils.isEmpty(playerStateStr))
                ? PlayerState.valueOf(playerStateStr) : null;

        InfoText infoText = InfoText.fromJsonObject(JSONUtils.getJSONObject(obj, "infoText"));
        Provider provider = Provider.fromJsonObject(JSONUtils.getJSONObject(obj, "provider"));
        ArtSource miniArt = ArtSource.fromJsonObject(JSONUtils.getJSONObject(obj, "miniArt"));
        InfoText miniInfoText = InfoText.fromJsonObject(
                JSONUtils.getJSONObject(obj, "miniInfoText"));
        Progress progress = Progress.fromJsonObject(JSONUtils.getJSONObject(obj, "progress"));
        Volume volume = Volume.fromJsonObject(JSONUtils.getJSONObject(obj, "volume"));

        // A missing array becomes an empty list, so upNextItems is never null.
        JSONArray upNextItemsArray = JSONUtils.getJSONArray(obj, "upNextItems");
        if (upNextItemsArray == null) {
            upNextItemsArray = new JSONArray();
        }
        ArrayList<UpNextItem> upNextItems = new ArrayList<UpNextItem>(upNextItemsArray.length());
        for (int i = 0; i < upNextItemsArray.length(); i++) {
            UpNextItem item = UpNextItem.fromJsonObject(upNextItemsArray.getJSONObject(i));
            // Null items are dropped, so list positions may not match positions in the JSON array.
            if (item != null) {
                upNextItems.add(item);
            }
        }

        // Stays null when "template" is missing, its type is empty, or parsing throws
        // IllegalArgumentException.
        Template template = null;
        JSONObject jsonTemplate = JSONUtils.getJSONObject(obj, "template");
        if (jsonTemplate != null) {
            final String templateTypeStr = JSONUtils.getString(jsonTemplate, "templateType");
            if (!TextUtils.isEmpty(templateTypeStr)) {
                try {
                    // An IllegalArgumentException from the type lookup or from any template parser
                    // is caught below, leaving template null.
                    final TemplateType templateType = TemplateType.getValue(templateTypeStr);
                    switch (templateType) {
                        case MAIN_ART:
                            template = MainArtTemplate.fromJsonObject(jsonTemplate);
                            break;
                        case STANDARD_CARD:
                            template = StandardCardTemplate.fromJsonObject(jsonTemplate);
                            break;
                        case WEATHER_CARD:
                            template = WeatherCardTemplate.fromJsonObject(jsonTemplate);
                            break;
                        case SPORTS_POST_GAME_CARD:
                            // The sports card types share CardTemplate, so the concrete type must
                            // be passed in explicitly.
                            template = CardTemplate.fromJsonObject(TemplateType.SPORTS_POST_GAME_CARD, jsonTemplate);
                            break;
                        case SPORTS_IN_GAME_CARD:
                            template = CardTemplate.fromJsonObject(TemplateType.SPORTS_IN_GAME_CARD, jsonTemplate);
                            break;
                        case SPORTS_SCHEDULE_CARD:
                            template = CardTemplate.fromJsonObject(TemplateType.SPORTS_SCHEDULE_CARD, jsonTemplate);
                            break;
                        case MUSIC_ALARM:
                            template = MusicAlarmTemplate.fromJsonObject(jsonTemplate);
                            break;
                    }
                } catch (IllegalArgumentException e) {
                    // fall thru.
                }
            }
        }

        // Transport information
        TransportLayout transport = null;
        // Lyrics are parsed only for MUSIC and RADIO layouts. They are read from the top-level
        // "lyrics" key, not from inside "transport".
        LyricsInfo lyrics = null;
        JSONObject jsonTransport = JSONUtils.getJSONObject(obj, "transport");
        if (jsonTransport != null) {
            final String transportLayoutTypeStr = JSONUtils.getString(jsonTransport, "layoutType");
            if (!TextUtils.isEmpty(transportLayoutTypeStr)) {
                try {
                    final TransportLayoutType transportLayoutType =
                            TransportLayoutType.getValue(transportLayoutTypeStr);
                    switch (transportLayoutType) {
                        case MUSIC:
                            transport = MusicTransportLayout.fromJsonObject(jsonTransport);
                            lyrics = LyricsInfo.fromJsonObject(JSONUtils.getJSONObject(obj, "lyrics"));
                            break;
                        case MUSIC_STATION:
                            transport = MusicStationTransportLayout.fromJsonObject(jsonTransport);
                            lyrics = LyricsInfo.fromJsonObject(JSONUtils.getJSONObject(obj, "lyrics"));
                            break;
			case SPORTS:
                            transport = SportsTransportLayout.fromJsonObject(jsonTransport);
                            break;
			case MUSIC_ALARM:
                            transport = MusicAlarmTransportLayout.fromJsonObject(jsonTransport);
                            break;
			case AUDIO_BOOK:
                            transport = AudioBookTransportLayout.fromJsonObject(jsonTransport);
                            break;
		    }
                } catch (IllegalArgumentException e) {
                    // Discard any partially parsed transport information.
                    transport = null;
                    // Both values are reset so that a failure never leaves lyrics set without a
                    // transport, or the reverse.
                    lyrics = null;
                }
            }
        }

        // An unknown playback source is logged and dropped instead of failing the whole parse.
        // This differs from "state", whose errors propagate.
        PlaybackSource playbackSource;
        final String playbackSourceStr = JSONUtils.getString(obj, "playbackSource");
        if (!TextUtils.isEmpty(playbackSourceStr)) {
            try {
                playbackSource = PlaybackSource.valueOf(playbackSourceStr);
            } catch (IllegalArgumentException e) {
                playbackSource = null;
                Log.e(TAG, String.format("Playback source is invalid %s", playbackSourceStr));
            }
        } else {
            playbackSource = null;
        }

        // The stored payload is the caller's original string, not a re-serialized form of the
        // parsed fields.
        builder.withPayload(jsonStr);
        builder.withDisplayBehavior(displayBehavior);
        builder.withQueueId(queueId);
        builder.withMediaId(mediaId);
        builder.withPlayerState(playerState);
        builder.withInfoText(infoText);
        builder.withProvider(provider);
        builder.withMiniInfoText(miniInfoText);
        builder.withUpNextItem(upNextItems);
        builder.withMiniArt(miniArt);
        builder.withProgress(progress);
        builder.withVolume(volume);
        builder.withTemplate(template);
        builder.withTransportLayout(transport);
        builder.withLyricsInfo(lyrics);
        builder.withPlaybackSource(playbackSource);

        return builder.build();
    }
}
