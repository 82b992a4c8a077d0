/*
 * Builds an EnterPairingMode directive from JSON by choosing one DeviceType from the deviceClasses
 * array and reading a pairing duration. The raw payload string goes to the superclass under the
 * fixed directive name.
 */
package amazon.speech.model.bluetooth;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnterPairingModeDirective extends BluetoothDirective {

    public EnterPairingModeDirective(final String payload, final DeviceType deviceType,
            final long pairingModeDurationInSeconds) {
        super("EnterPairingMode", payload);
    }

    public static EnterPairingModeDirective fromJson(final String payload) throws JSONException {
        JSONObject jsonPayload = new JSONObject(payload);

        JSONArray jsonDeviceTypes = JSONUtils.getJSONArray(jsonPayload, "deviceClasses");
        // OTHER survives only when the array is empty. For classes [X, GADGET, Y] the loop returns
        // GADGET, and for [X, Y] it returns whatever Y maps to.
        DeviceType deviceType = DeviceType.OTHER;
        for (int i = 0; i < jsonDeviceTypes.length(); i++) {
            deviceType = DeviceType.fromString(jsonDeviceTypes.getString(i));
            // stop at the first Scone or Gadget class, otherwise keep the last one
            if (deviceType.equals(DeviceType.SCONE) || deviceType.equals(DeviceType.GADGET)) {
                break;
            }
        }

        // -1 is passed as the fallback value for the duration.
        final long pairingModeDurationInSeconds = JSONUtils.getLong(jsonPayload,
                "pairingModeDurationInSeconds", -1L);

        return new EnterPairingModeDirective(payload, deviceType, pairingModeDurationInSeconds);
    }

}
