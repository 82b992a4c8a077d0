/*
 * Lists the two time units used in card data; each constant's string equals its name, and getValue
 * maps that string back to the constant.
 */
package amazon.speech.model.cardrenderer;

/**
 *  Expected time units.
 */
public enum TimeUnit {
    SECOND("SECOND"),
    MILLISECOND("MILLISECOND");

    private String mTimeUnit;

    TimeUnit(String timeUnit) {
        this.mTimeUnit = timeUnit;
    }

    @Override
    public String toString() {
        return this.mTimeUnit;
    }

    public static TimeUnit getValue(String value) {
        // Any other string throws IllegalArgumentException, and a null value makes the string
        // switch throw NullPointerException.
        switch (value) {
            case "SECOND":
                return SECOND;
            case "MILLISECOND":
                return MILLISECOND;
            default:
                throw new IllegalArgumentException("Unexpected value: " + value);
        }
    }
}
