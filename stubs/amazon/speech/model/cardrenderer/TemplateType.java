// Stand-in for the speech client model's card template type.
package amazon.speech.model.cardrenderer;

public enum TemplateType {
    MAIN_ART("MainArtTemplate"),
    STANDARD_CARD("StandardCardTemplate"),
    WEATHER_CARD("WeatherCardTemplate"),
    SPORTS_POST_GAME_CARD("SportsPostGameCardTemplate"),
    SPORTS_IN_GAME_CARD("SportsInGameCardTemplate"),
    SPORTS_SCHEDULE_CARD("SportsScheduleCardTemplate"),
    MUSIC_ALARM("MusicAlarmTemplate");

    private final String mText;

    TemplateType(String text) {
        mText = text;
    }

    @Override
    public String toString() {
        return mText;
    }

    public static TemplateType getValue(String value) {
        for (TemplateType type : values()) {
            if (type.mText.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unexpected value: " + value);
    }
}
