// Stand-in for the speech client model's card art source: the JSON object it was read from.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public class ArtSource {
    private final String mJson;

    private ArtSource(JSONObject json) {
        mJson = json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ArtSource && ((ArtSource) obj).mJson.equals(mJson);
    }

    @Override
    public int hashCode() {
        return mJson.hashCode();
    }

    /** A missing object gives null. */
    public static ArtSource fromJsonObject(JSONObject json) {
        return json == null ? null : new ArtSource(json);
    }
}
