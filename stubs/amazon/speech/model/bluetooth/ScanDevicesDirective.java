// Stand-in for the speech client model's Bluetooth.ScanDevices directive: keeps the payload once it parses as JSON.
package amazon.speech.model.bluetooth;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanDevicesDirective extends BluetoothDirective {
    public ScanDevicesDirective(String payload) {
        super("ScanDevices", payload);
    }

    public static ScanDevicesDirective fromJson(String payload) throws JSONException {
        new JSONObject(payload);
        return new ScanDevicesDirective(payload);
    }
}
