/*
 * Maps each transport layout style to the layout name string used in card data; toString returns
 * that name and getValue turns it back into the constant.
 */
package amazon.speech.model.cardrenderer;

/**
 *  Style for displaying TransportLayout
 */
public enum TransportLayoutType {
    MUSIC("MusicTransportLayout"),
    MUSIC_ALARM("MusicAlarmTransportLayout"),
    MUSIC_STATION("MusicStationTransportLayout"),
    AUDIO_BOOK("AudioBookTransportLayout"),
    SPORTS("SportsTransportLayout"),
    KINDLE_BOOK("KindleBookTransportLayout");

    private String mText;

    TransportLayoutType(String text) {
        this.mText = text;
    }

    @Override
    public String toString() {
        return this.mText;
    }

    /**
     * Matching is exact and case-sensitive, so "musicTransportLayout" throws
     * IllegalArgumentException, and a null value throws NullPointerException from the string
     * switch. These cases must stay in step with the constructor strings above.
     */
    public static TransportLayoutType getValue(String value) {
        switch (value) {
            case "MusicTransportLayout":
                return MUSIC;
            case "MusicAlarmTransportLayout":
                return MUSIC_ALARM;
            case "MusicStationTransportLayout":
                return MUSIC_STATION;
            case "AudioBookTransportLayout":
                return AUDIO_BOOK;
            case "SportsTransportLayout":
                return SPORTS;
            case "KindleBookTransportLayout":
                return KINDLE_BOOK;
            default:
                throw new IllegalArgumentException("Unexpected value: " + value);
        }
    }
}
