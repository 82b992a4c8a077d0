/*
 * Parses a ConnectToAnyDevice directive payload: fromJson reads the name inside the
 * requiredTargetProfile object, maps it to a Profile constant and builds the directive, passing
 * the raw payload string to the superclass under the fixed directive name.
 */
package amazon.speech.model.bluetooth;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectToAnyDeviceDirective extends BluetoothDirective {
    public ConnectToAnyDeviceDirective(final String payload, final Profile targetProfile) {
        super("ConnectToAnyDevice", payload);
    }

    public static ConnectToAnyDeviceDirective fromJson(final String payload) throws JSONException {
        JSONObject jsonPayload = new JSONObject(payload);

        JSONObject jsonProfile = JSONUtils.getJSONObject(jsonPayload, "requiredTargetProfile");
        // A name that matches no known profile yields Profile.UNKNOWN rather than an error.
        Profile profileObj = Profile.fromName(JSONUtils.getString(jsonProfile, "name"));

        return new ConnectToAnyDeviceDirective(payload, profileObj);
    }

}
