package amazon.speech.model.equalizer;

import amazon.speech.model.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Directive that sets the amplitude of frequency bands in the equalizer
 * to a desired level
 */
public class SetBandsDirective extends EqualizerControllerDirective {
    /**
     * Initializes a new instance
     *
     * @param payload directive payload data
     * @param bands   List of frequency bands and their corresponding levels
     */
    public SetBandsDirective(final String payload, final List<SetBand> bands) {
        super("SetBands", payload);

        // Unlike the other band directives, a null payload is rejected here as well as a null band
        // list.
        if (payload == null || bands == null) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Constructs a SetBandsDirective from a JSON payload
     *
     * @param data the JSON-encoded Directive payload
     * @return {@link SetBandsDirective} if directive payload is valid
     * @throws JSONException
     */
    public static SetBandsDirective fromJson(String data) throws JSONException {
        // Null data throws IllegalStateException rather than returning null; malformed JSON throws
        // JSONException.
        if (data == null) {
            throw new IllegalStateException();
        }

        JSONObject json = new JSONObject(data);
        final JSONArray bandsJsonArray = JSONUtils.getJSONArray(json, "bands");
        List<SetBand> bands = null;
        // A missing "bands" key leaves the list null, and the constructor then throws
        // IllegalArgumentException; an empty array is accepted.
        if (bandsJsonArray != null) {
            bands = new ArrayList<>();
            for (int i = 0; i < bandsJsonArray.length(); i++) {
                bands.add(SetBand.fromJSON(bandsJsonArray.getJSONObject(i)));
            }
        }
        return new SetBandsDirective(data, bands);
    }
}
