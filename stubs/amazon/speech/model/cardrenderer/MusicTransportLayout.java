// Stand-in for the speech client model's player transport layout: the JSON object it was read from.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public class MusicTransportLayout extends TransportLayout {
    private MusicTransportLayout(JSONObject json) {
        super(json);
    }

    /** A missing object gives null. */
    public static MusicTransportLayout fromJsonObject(JSONObject json) {
        return json == null ? null : new MusicTransportLayout(json);
    }
}
