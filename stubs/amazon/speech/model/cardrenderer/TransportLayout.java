// Stand-in for the speech client model's player transport layout: the JSON object it was read from.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public abstract class TransportLayout {
    private final String mJson;

    protected TransportLayout(JSONObject json) {
        mJson = json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && ((TransportLayout) obj).mJson.equals(mJson);
    }

    @Override
    public int hashCode() {
        return mJson.hashCode();
    }
}
