// Stand-in for the speech client model's standard card: the JSON object it was read from.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public class StandardCard {
    private final String mJson;

    private StandardCard(JSONObject json) {
        mJson = json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StandardCard && ((StandardCard) obj).mJson.equals(mJson);
    }

    @Override
    public int hashCode() {
        return mJson.hashCode();
    }

    /** A missing object gives null. */
    public static StandardCard fromJsonObject(JSONObject json) {
        return json == null ? null : new StandardCard(json);
    }
}
