// Stand-in for the speech client model's Bluetooth device identity: address and name.
package amazon.speech.model.bluetooth;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdentity {
    private final String mAddress;
    private final String mName;

    private DeviceIdentity(String address, String name) {
        mAddress = address;
        mName = name;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getName() {
        return mName;
    }

    public static DeviceIdentity fromJson(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        return new DeviceIdentity(obj.optString("address", null), obj.optString("name", null));
    }
}
