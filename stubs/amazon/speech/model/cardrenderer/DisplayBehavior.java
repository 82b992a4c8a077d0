// Stand-in for the speech client model's player display behavior.
package amazon.speech.model.cardrenderer;

public enum DisplayBehavior {
    RESTRICT, ALLOW;

    /** Matched by name, case aside; an unknown or missing value gives null. */
    public static DisplayBehavior fromString(String value) {
        for (DisplayBehavior v : values()) {
            if (v.name().equalsIgnoreCase(value)) {
                return v;
            }
        }
        return null;
    }
}
