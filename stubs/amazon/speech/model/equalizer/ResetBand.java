// Stand-in for the speech client model's equalizer band reset: the JSON object it was read from.
package amazon.speech.model.equalizer;

import org.json.JSONObject;

public class ResetBand {
    private final String mJson;

    private ResetBand(JSONObject json) {
        mJson = json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ResetBand && ((ResetBand) obj).mJson.equals(mJson);
    }

    @Override
    public int hashCode() {
        return mJson.hashCode();
    }

    /** A missing object gives null. */
    public static ResetBand fromJSON(JSONObject json) {
        return json == null ? null : new ResetBand(json);
    }
}
