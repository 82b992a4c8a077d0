// Stand-in for the speech client model's Bluetooth device class.
package amazon.speech.model.bluetooth;

public enum DeviceType {
    OTHER, SCONE, GADGET;

    /** Matched by name, case aside; an unknown or missing value gives OTHER. */
    public static DeviceType fromString(String value) {
        for (DeviceType v : values()) {
            if (v.name().equalsIgnoreCase(value)) {
                return v;
            }
        }
        return OTHER;
    }
}
