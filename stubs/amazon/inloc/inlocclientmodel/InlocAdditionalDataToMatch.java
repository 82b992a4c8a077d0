// Stand-in for the platform location service (Find My): extra advertisement bytes to match under a mask.
package amazon.inloc.inlocclientmodel;

public class InlocAdditionalDataToMatch {
    private final int length;
    private final short[] match;
    private final short[] mask;

    public InlocAdditionalDataToMatch(int length, short[] match, short[] mask) {
        this.length = length;
        this.match = match == null ? null : match.clone();
        this.mask = mask == null ? null : mask.clone();
    }

    public int getLength() {
        return length;
    }

    public short[] getMatch() {
        return match == null ? null : match.clone();
    }

    public short[] getMask() {
        return mask == null ? null : mask.clone();
    }
}
