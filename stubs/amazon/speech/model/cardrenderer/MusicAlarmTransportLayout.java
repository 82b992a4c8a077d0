// Stand-in for the speech client model's player transport layout: the JSON object it was read from.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public class MusicAlarmTransportLayout extends TransportLayout {
    private MusicAlarmTransportLayout(JSONObject json) {
        super(json);
    }

    /** A missing object gives null. */
    public static MusicAlarmTransportLayout fromJsonObject(JSONObject json) {
        return json == null ? null : new MusicAlarmTransportLayout(json);
    }
}
