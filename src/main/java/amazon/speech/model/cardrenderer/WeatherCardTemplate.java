/*
 * Pairs a parsed WeatherCard with the raw card payload string under the WEATHER_CARD template
 * type. fromJsonObject first runs the shared CardTemplate parse, then parses the nested "card"
 * object, and builds the template from both results. Equality and hashing look only at the card,
 * so two templates with equal cards but different payload strings compare equal.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;
import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Card template for WeatherCard.
 */
public class WeatherCardTemplate extends CardTemplate {

    private final WeatherCard mCard;

    public WeatherCardTemplate(WeatherCard card, String cardPayload) {
        super(TemplateType.WEATHER_CARD, cardPayload);
        mCard = card;
    }

    /**
     * Returns a weather card object from this template.
     *
     * @return WeatherCard.
     */
    public WeatherCard getCard() {
        return mCard;
    }

    public static WeatherCardTemplate fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // Only the payload string is taken from this base-class result, because the template type
        // is fixed by this class's constructor.
        CardTemplate cardTemplate = CardTemplate.fromJsonObject(TemplateType.WEATHER_CARD, json);
        WeatherCard card = WeatherCard.fromJsonObject(JSONUtils.getJSONObject(json, "card"));

        return new WeatherCardTemplate(card, cardTemplate.getCardPayload());
    }

    @Override
    public int hashCode() {
        int result = 0;

        // A null card leaves the hash at 0.
        if (getCard() != null) {
            result += getCard().hashCode();
        }

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WeatherCardTemplate)) {
            return false;
        }
        WeatherCardTemplate that = (WeatherCardTemplate) obj;

        return EqualsHelper.nullCheckEquals(that.getCard(), this.getCard());
    };
}
