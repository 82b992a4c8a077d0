package amazon.speech.model.equalizer;

import amazon.speech.model.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Directive that adjusts the amplitude of frequency bands in the equalizer
 */
public class AdjustBandsDirective extends EqualizerControllerDirective {
    /**
     * Initializes a new instance
     *
     * @param payload directive payload data
     * @param bands   AdjustBand instances for adjusting the frequency bands
     */
    public AdjustBandsDirective(final String payload, final List<AdjustBand> bands) {
        // The directive name is passed to the superclass before the bands are checked, so a null
        // list still throws after that call.
        super("AdjustBands", payload);

        if (bands == null) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Constructs a AdjustBandsDirective from a JSON payload
     *
     * @param data the JSON-encoded Directive payload
     * @return {@link AdjustBandsDirective} if directive payload is valid
     * @throws JSONException
     */
    public static AdjustBandsDirective fromJson(String data) throws JSONException {
        // Null data throws IllegalStateException rather than returning null; malformed JSON throws
        // JSONException.
        if (data == null) {
            throw new IllegalStateException();
        }

        JSONObject json = new JSONObject(data);
        final JSONArray bandsJsonArray = JSONUtils.getJSONArray(json, "bands");
        List<AdjustBand> bands = null;
        // A missing "bands" key leaves the list null, and the constructor then throws
        // IllegalArgumentException; an empty array is accepted.
        if (bandsJsonArray != null) {
            bands = new ArrayList<>();
            for (int i = 0; i < bandsJsonArray.length(); i++) {
                bands.add(AdjustBand.fromJSON(bandsJsonArray.getJSONObject(i)));
            }
        }
        return new AdjustBandsDirective(data, bands);
    }
}
