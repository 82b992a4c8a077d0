package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;
import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Template class for MainArt for music card.
 */
public class MainArtTemplate extends Template {
    /**
     * The only stored state. equals and hashCode depend on it alone.
     */
    private final ArtSource mArt;

    /**
     * Construct a MainArtTemplate.
     *
     * @param art The MainArt for MainArtTemplate.
     * @param backgroundImageUrl The background image url; not stored.
     */
    public MainArtTemplate(ArtSource art, String backgroundImageUrl) {
        // The template type is always MAIN_ART for this class.
        super(TemplateType.MAIN_ART);
        mArt = art;
    }

    /**
     * Get the ArtSource reference.
     *
     * @return ArtSource The ArtSource reference.
     */
    public ArtSource getArtSource() {
        return mArt;
    }

    /**
     * Deserialize a MainArtTemplate object from a Json object.
     *
     * @param obj {@link JSONObject} representing MainArtTemplate. If null, then null is returned.
     * @return Return a MainArtTemplate object if valid json passed otherwise returns null.
     * @throws JSONException
     */
    public static MainArtTemplate fromJsonObject(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        }

        ArtSource art = ArtSource.fromJsonObject(JSONUtils.getJSONObject(obj, "art"));
        String backgroundImageUrl = null;
        // has() alone is not enough. An explicit JSON null is skipped here instead of being passed
        // to getString.
        if (obj.has("backgroundImageUrl") && !obj.isNull("backgroundImageUrl")) {
            backgroundImageUrl = obj.getString("backgroundImageUrl");
        }

        return new MainArtTemplate(art, backgroundImageUrl);
    }

    /**
     * Generate a hashcode for the object
     *
     * @return int representing the hash
     */
    @Override
    public int hashCode() {
        int result = 0;
        // Matches equals, which also compares only the art source. A null art hashes to 0.
        result += (null == getArtSource()) ? 0 : getArtSource().hashCode();
        return result;
    }

    /**
     * Checks if this object and the supplied object are equal.
     *
     * @param obj object to compare with.
     * @return true if the supplied object is equal to this object; false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null. Subclass instances with equal art compare as equal.
        if (!(obj instanceof MainArtTemplate)) {
            return false;
        }
        return EqualsHelper.nullCheckEquals(((MainArtTemplate) obj).getArtSource(), getArtSource());
    }
}
