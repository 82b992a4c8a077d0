// Stand-in for the speech client model's player provider: the JSON object it was read from.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public class Provider {
    private final String mJson;

    private Provider(JSONObject json) {
        mJson = json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Provider && ((Provider) obj).mJson.equals(mJson);
    }

    @Override
    public int hashCode() {
        return mJson.hashCode();
    }

    /** A missing object gives null. */
    public static Provider fromJsonObject(JSONObject json) {
        return json == null ? null : new Provider(json);
    }
}
