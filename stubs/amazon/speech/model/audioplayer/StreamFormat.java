// Stand-in for the speech client model's audio stream format.
package amazon.speech.model.audioplayer;

public enum StreamFormat {
    AUDIO_MPEG;

    public static StreamFormat getValue(String value) {
        return valueOf(value);
    }
}
