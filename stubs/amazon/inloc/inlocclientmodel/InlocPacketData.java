// Stand-in for the platform location service (Find My): the advertisement packet a report was measured from.
package amazon.inloc.inlocclientmodel;

public class InlocPacketData {
    private final short[] data;
    private final int rssi;

    public InlocPacketData(short[] data, int rssi) {
        this.data = data == null ? null : data.clone();
        this.rssi = rssi;
    }

    public short[] getData() {
        return data == null ? null : data.clone();
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "rssi " + rssi + " dBm, " + java.util.Arrays.toString(data);
    }
}
