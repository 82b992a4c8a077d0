package amazon.speech.model.cardrenderer;

/**
 * Enumeration for
 * {@link amazon.speech.model.cardrenderer.StandardCardTemplate} tile Types.
 */
public enum ReferenceType {
    /**
     * The strings are the wire names. toString returns them, and getValue maps them back, so the
     * two must be kept in sync.
     */
    ICON_IMAGE_REFERENCE("IconImageReference"),
    URL_IMAGE_REFERENCE("UrlImageReference"),
    SERVER_IMAGE_REFERENCE("ServerImageReference"),
    MUSIC_REFERENCE_ID_IMAGE_REFERENCE("MusicReferenceIdImageReference");

    private String mText;

    /**
     * Constructs a static references to strings that are used by {@link
     * amazon.speech.model.cardrenderer.StandardCardTemplate} tile types.
     *
     * @param text String for the attribute.
     */
    ReferenceType(final String text) {
        this.mText = text;
    }

    /**
     * Returns the enum value as a string value.
     *
     * @return ReferenceType value returns as string
     */
    public String toString() {
        // Returns the wire name, not the constant name, so valueOf(toString()) fails. Use getValue
        // for the reverse mapping.
        return mText;
    }

    /**
     * Returns the ReferenceType enum value of the given string.
     *
     * @param v string of the ReferenceType.
     * @return ReferenceType enum value matching the provided string.
     */
    public static ReferenceType getValue(final String v) {
        // Matching is exact and case-sensitive. A null argument throws NullPointerException from
        // the switch, and any other unknown text throws IllegalArgumentException.
        switch (v) {
            case "IconImageReference":
                return ICON_IMAGE_REFERENCE;
            case "UrlImageReference":
                return URL_IMAGE_REFERENCE;
            case "ServerImageReference":
                return SERVER_IMAGE_REFERENCE;
            case "MusicReferenceIdImageReference":
                return MUSIC_REFERENCE_ID_IMAGE_REFERENCE;
            default:
                throw new IllegalArgumentException("Unexpected value: " + v);
        }
    }
}
