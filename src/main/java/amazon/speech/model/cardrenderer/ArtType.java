package amazon.speech.model.cardrenderer;

/**
 * enum ArtType
 */
public enum ArtType {

    URL_ART_SOURCE("UrlArtSource"), ICON_ART_SOURCE("IconArtSource"), BANNER_ART_SOURCE("BannerArtSource");

    private String mText;

    /**
     * Constructor for ArtType with input value
     *
     * @param text - value associate with enum
     */
    ArtType(String text) {
        this.mText = text;
    }

    /**
     *
     * @return String associate with enum
     */
    @Override
    public String toString() {
        return mText;
    }

    /**
     *
     * @param value - input String
     * @return - return enum that associate with string
     */
    public static ArtType getValue(String value) {
        // Matching is exact and case-sensitive against the toString values; any other string
        // throws IllegalArgumentException, and a null value throws NullPointerException from the
        // string switch.
        switch(value) {
            case "UrlArtSource":
                return ArtType.URL_ART_SOURCE;
            case "IconArtSource":
                return ArtType.ICON_ART_SOURCE;
            case "BannerArtSource":
                return ArtType.BANNER_ART_SOURCE;
            default:
                throw new IllegalArgumentException("Unexpected value: " + value);
        }
    }
}
