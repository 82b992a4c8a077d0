// Stand-in for the platform location service (Find My): a device's Bluetooth address, one byte per element.
package amazon.inloc.inlocclientmodel;

public class InlocDeviceAddress {
    private final short[] addr;

    public InlocDeviceAddress(short[] addr) {
        this.addr = addr == null ? null : addr.clone();
    }

    public short[] getAddr() {
        return addr == null ? null : addr.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InlocDeviceAddress && java.util.Arrays.equals(addr, ((InlocDeviceAddress) o).addr);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(addr);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (short b : addr) {
            sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
