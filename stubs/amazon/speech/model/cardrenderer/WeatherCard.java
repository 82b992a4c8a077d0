// Stand-in for the speech client model's weather card: the JSON object it was read from.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public class WeatherCard {
    private final String mJson;

    private WeatherCard(JSONObject json) {
        mJson = json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WeatherCard && ((WeatherCard) obj).mJson.equals(mJson);
    }

    @Override
    public int hashCode() {
        return mJson.hashCode();
    }

    /** A missing object gives null. */
    public static WeatherCard fromJsonObject(JSONObject json) {
        return json == null ? null : new WeatherCard(json);
    }
}
