// Stand-in for the speech client model's player progress: the JSON object it was read from.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public class Progress {
    private final String mJson;

    private Progress(JSONObject json) {
        mJson = json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Progress && ((Progress) obj).mJson.equals(mJson);
    }

    @Override
    public int hashCode() {
        return mJson.hashCode();
    }

    /** A missing object gives null. */
    public static Progress fromJsonObject(JSONObject json) {
        return json == null ? null : new Progress(json);
    }
}
