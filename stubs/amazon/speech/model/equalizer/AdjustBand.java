// Stand-in for the speech client model's equalizer band adjustment: the JSON object it was read from.
package amazon.speech.model.equalizer;

import org.json.JSONObject;

public class AdjustBand {
    private final String mJson;

    private AdjustBand(JSONObject json) {
        mJson = json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AdjustBand && ((AdjustBand) obj).mJson.equals(mJson);
    }

    @Override
    public int hashCode() {
        return mJson.hashCode();
    }

    /** A missing object gives null. */
    public static AdjustBand fromJSON(JSONObject json) {
        return json == null ? null : new AdjustBand(json);
    }
}
