/*
 * Represents a Bluetooth profile by name through a fixed set of shared constants. fromName and
 * fromJson resolve a string to one of those instances, and equals and hashCode depend on the name
 * alone.
 */
package amazon.speech.model.bluetooth;

import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile {

    public static final Profile A2DP_SOURCE = new Profile("A2DP-SOURCE", "1.3");
    public static final Profile A2DP_SINK = new Profile("A2DP-SINK", "1.3");
    public static final Profile A2DP = new Profile("A2DP", "1.3");
    public static final Profile AVRCP = new Profile("AVRCP", "1.0");
    public static final Profile UNKNOWN = new Profile("UNKNOWN", "0.0");

    private final String mName;

    Profile(String name, String version) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * Matching is exact and case-sensitive: "A2DP" returns A2DP, while "a2dp", null or any other
     * string returns UNKNOWN. Every branch returns one of the five constants, so results can also
     * be compared with ==.
     */
    public static Profile fromName(final String name) {
        if (A2DP_SOURCE.getName().equals(name)) {
            return A2DP_SOURCE;
        } else if (A2DP_SINK.getName().equals(name)) {
            return A2DP_SINK;
        } else if (A2DP.getName().equals(name)) {
            return A2DP;
        } else if (AVRCP.getName().equals(name)) {
            return AVRCP;
        } else {
            return UNKNOWN;
        }
    }

    /**
     * Parses the whole string as a JSON object and resolves its name field through fromName.
     */
    public static Profile fromJson(final String profileJsonString) throws JSONException {
        JSONObject jsonProfile = new JSONObject(profileJsonString);
        return fromName(JSONUtils.getString(jsonProfile, "name"));
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof Profile)) {
            return false;
        }
        Profile castedObj = (Profile) other;
        // Only the names are compared, so two profiles with the same name are equal.
        if (!this.mName.equals(castedObj.getName())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // For a name with hash h the result is 19 * 3 + h = 57 + h. Like equals, this uses only
        // the name, so the two stay consistent.
        hash = 19 * hash + (this.mName != null ? this.mName.hashCode() : 0);
        return hash;
    }
}
