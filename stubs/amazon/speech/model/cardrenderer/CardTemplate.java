// Stand-in for the speech client model's card template: its type and the card JSON.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public class CardTemplate extends Template {
    private final String mCardPayload;

    public CardTemplate(TemplateType type, String cardPayload) {
        super(type);
        mCardPayload = cardPayload;
    }

    public String getCardPayload() {
        return mCardPayload;
    }

    public static CardTemplate fromJsonObject(TemplateType type, JSONObject json) {
        return json == null ? null : new CardTemplate(type, json.toString());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CardTemplate && ((CardTemplate) obj).getType() == getType()
                && ((CardTemplate) obj).mCardPayload.equals(mCardPayload);
    }

    @Override
    public int hashCode() {
        return mCardPayload.hashCode();
    }
}
