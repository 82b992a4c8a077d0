// Stand-in for the speech client model's explicit-content status.
package amazon.speech.model.cardrenderer;

public enum ExplicitStatus {
    EXPLICIT, CLEAN, UNKNOWN;

    /** Matched by name, case aside; an unknown or missing value gives null. */
    public static ExplicitStatus fromString(String value) {
        for (ExplicitStatus v : values()) {
            if (v.name().equalsIgnoreCase(value)) {
                return v;
            }
        }
        return null;
    }
}
