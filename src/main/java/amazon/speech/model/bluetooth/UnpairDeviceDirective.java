/*
 * Builds an UnpairDevice directive: fromJson extracts the deviceIdentity object, turns it back
 * into a string and lets DeviceIdentity.fromJson parse it, then constructs the directive with the
 * original payload.
 */
package amazon.speech.model.bluetooth;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UnpairDeviceDirective extends BluetoothDirective {
    public UnpairDeviceDirective(String payload, DeviceIdentity targetDeviceIdentity) {
        super("UnpairDevice", payload);
    }

    public static UnpairDeviceDirective fromJson(String payload) throws JSONException {
        JSONObject jsonPayload = new JSONObject(payload);
        // DeviceIdentity.fromJson takes a string, so the nested object is serialized back to text
        // here instead of being passed directly.
        String deviceIdentityJsonString = JSONUtils.getJSONObject(jsonPayload, "deviceIdentity")
                .toString();
        DeviceIdentity deviceIdentity = DeviceIdentity.fromJson(deviceIdentityJsonString);
        return new UnpairDeviceDirective(payload, deviceIdentity);
    }
}
