/*
 * Parses a system "UpdateSettings" directive whose "settings" array holds key/value entries. It
 * picks out three known setting keys as tri-state Booleans. A known key that never appears in the
 * array leaves its value null, so null marks a setting the payload did not mention, which is
 * different from false.
 */
package amazon.speech.model.system;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsUpdateDirective extends SystemDirective {
    public SettingsUpdateDirective(String jsonPayload, Boolean handsFreeMode, Boolean closeCaptions, Boolean echoMode) {
        super("UpdateSettings", jsonPayload);
        if (jsonPayload == null) {
            throw new IllegalArgumentException();
        }
    }

    public static SettingsUpdateDirective fromJson(String jsonString) throws JSONException {
        if (jsonString != null) {
            // A missing or JSON-null "settings" array falls through to the IllegalStateException
            // below.
            JSONArray settings = JSONUtils.getJSONArray(new JSONObject(jsonString), "settings");
            if (settings != null) {
                int i;
                Boolean handsFreeMode = null;
                Boolean closeCaptions = null;
                Boolean echoMode = null;
                // Entries without a "key" are skipped, and keys other than the three known ones
                // are ignored. If a known key repeats, the last entry wins.
                for (i = 0; i < settings.length(); i++) {
                    if (settings.getJSONObject(i).has("key")) {
                        if ("com.amazon.alexa.device.tablet.HandsFreeMode".equals(settings.getJSONObject(i).getString("key"))) {
                            // The value is read as a string and parsed with Boolean.valueOf, so
                            // only "true" in any letter case gives true, while "yes" or "1" give
                            // false. An entry that has a matching key but no "value" throws
                            // JSONException.
                            handsFreeMode = Boolean.valueOf(Boolean.valueOf(settings.getJSONObject(i).getString("value")).booleanValue());
                        } else if ("Accessibility.closedCaptions".equals(settings.getJSONObject(i).getString("key"))) {
                            closeCaptions = Boolean.valueOf(Boolean.valueOf(settings.getJSONObject(i).getString("value")).booleanValue());
                        } else if ("System.Mode.echoShowMode".equals(settings.getJSONObject(i).getString("key"))) {
                            echoMode = Boolean.valueOf(Boolean.valueOf(settings.getJSONObject(i).getString("value")).booleanValue());
                        }
                    }
                }
                return new SettingsUpdateDirective(jsonString, handsFreeMode, closeCaptions, echoMode);
            }
            throw new IllegalStateException("Settings array in UpdateSettingsDirective shouldnot be null");
        }
        throw new IllegalStateException();
    }
}
