package amazon.speech.model.equalizer;

import amazon.speech.model.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Directive that resets the amplitude of frequency bands in the equalizer
 * to a default level
 */
public class ResetBandsDirective extends EqualizerControllerDirective {

    /**
     * Initializes a new instance
     *
     * @param payload directive payload data
     * @param bands   ResetBand instances for resetting the frequency bands
     */
    public ResetBandsDirective(final String payload, final List<ResetBand> bands) {
        // The directive name is passed to the superclass before the bands are checked, so a null
        // list still throws after that call.
        super("ResetBands", payload);

        if (bands == null) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Constructs a ResetBandsDirective from a JSON payload
     *
     * @param data the JSON-encoded Directive payload
     * @return {@link ResetBandsDirective} if directive payload is valid
     * @throws JSONException
     */
    public static ResetBandsDirective fromJson(String data) throws JSONException {
        // Null data throws IllegalStateException rather than returning null; malformed JSON throws
        // JSONException.
        if (data == null) {
            throw new IllegalStateException();
        }

        JSONObject json = new JSONObject(data);
        final JSONArray bandsJsonArray = JSONUtils.getJSONArray(json, "bands");
        List<ResetBand> bands = null;
        // A missing "bands" key leaves the list null, and the constructor then throws
        // IllegalArgumentException; an empty array is accepted.
        if (bandsJsonArray != null) {
            bands = new ArrayList<>();
            for (int i = 0; i < bandsJsonArray.length(); i++) {
                bands.add(ResetBand.fromJSON(bandsJsonArray.getJSONObject(i)));
            }
        }
        return new ResetBandsDirective(data, bands);
    }
}
