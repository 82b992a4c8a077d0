/*
 * Builds a DisconnectDevice directive from its JSON payload: fromJson parses the string, reads the
 * address inside the deviceIdentity object and hands the unchanged payload to the superclass.
 */
package amazon.speech.model.bluetooth;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DisconnectDeviceDirective extends BluetoothDirective {
    public DisconnectDeviceDirective(String payload, String targetAddress) {
        super("DisconnectDevice", payload);
    }

    public static DisconnectDeviceDirective fromJson(final String payload) throws JSONException {
        // A payload that is not valid JSON makes the JSONObject constructor throw JSONException to
        // the caller.
        JSONObject jsonPayload = new JSONObject(payload);

        JSONObject jsonDeviceIdentity = JSONUtils.getJSONObject(jsonPayload, "deviceIdentity");
        String targetAddress = JSONUtils.getString(jsonDeviceIdentity, "address");

        return new DisconnectDeviceDirective(payload, targetAddress);
    }
}
