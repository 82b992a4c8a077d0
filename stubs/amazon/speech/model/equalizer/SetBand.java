// Stand-in for the speech client model's equalizer band setting: the JSON object it was read from.
package amazon.speech.model.equalizer;

import org.json.JSONObject;

public class SetBand {
    private final String mJson;

    private SetBand(JSONObject json) {
        mJson = json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SetBand && ((SetBand) obj).mJson.equals(mJson);
    }

    @Override
    public int hashCode() {
        return mJson.hashCode();
    }

    /** A missing object gives null. */
    public static SetBand fromJSON(JSONObject json) {
        return json == null ? null : new SetBand(json);
    }
}
