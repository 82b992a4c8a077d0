// Stand-in for the speech client model's player volume: the JSON object it was read from.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public class Volume {
    private final String mJson;

    private Volume(JSONObject json) {
        mJson = json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Volume && ((Volume) obj).mJson.equals(mJson);
    }

    @Override
    public int hashCode() {
        return mJson.hashCode();
    }

    /** A missing object gives null. */
    public static Volume fromJsonObject(JSONObject json) {
        return json == null ? null : new Volume(json);
    }
}
