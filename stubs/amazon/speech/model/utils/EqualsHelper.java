// Stand-in for the speech client model's equality helper.
package amazon.speech.model.utils;

public final class EqualsHelper {
    private EqualsHelper() {
    }

    /** Two nulls are equal; a null and a value are not. */
    public static boolean nullCheckEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
