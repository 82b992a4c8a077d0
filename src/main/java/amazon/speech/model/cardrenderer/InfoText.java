package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;
import amazon.speech.model.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for info text.
 */
public class InfoText {
    /**
     * Unlike the other card models here, this class is not Parcelable. Equality and hashing cover
     * the title and both subtexts.
     */
    private final String mTitle;
    private final String mSubText1;
    private final String mSubText2;

    /**
     * Constructor for the InfoText.
     *
     * @param title the title of the info text
     * @param subText1 the subtext1 of the info text
     * @param subText2 the subtext2 of the info text
     * @param multiLineMode whether or not the text is displayed across multiple lines
     */
    public InfoText(final String title, final String subText1,
                    final String subText2, final boolean multiLineMode) {
        mTitle = title;
        mSubText1 = subText1;
        mSubText2 = subText2;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubText1() {
        return mSubText1;
    }

    public String getSubText2() {
        return mSubText2;
    }

    /**
     * A factory method for amazon.speech.model.cardrenderer.InfoText.
     *
     * @param jsonObj the input JSONObject
     * @return the amazon.speech.model.cardrenderer.InfoText from the JSONObject
     * @throws JSONException
     */
    public static InfoText fromJsonObject(final JSONObject jsonObj) throws JSONException {
        if (null == jsonObj) {
            return null;
        }

        final String title = JSONUtils.getString(jsonObj, "title");
        final String subText1 = JSONUtils.getString(jsonObj, "subText1");
        final String subText2 = JSONUtils.getString(jsonObj, "subText2");
        final boolean multiLineMode = JSONUtils.getBoolean(jsonObj, "multiLineMode", false);

        return new InfoText(title, subText1, subText2, multiLineMode);
    }

    @Override
    public int hashCode() {
        // Null fields are skipped instead of contributing 0, so a null title with subText1 "a" and
        // a title "a" with null subtexts both hash to "a".hashCode(); equals still tells them
        // apart.
        int result = 0;
        if (this.getTitle() != null) {
            result += this.getTitle().hashCode();
        }
        if (this.getSubText1() != null) {
            result = 33*result + this.getSubText1().hashCode();
        }

        if (this.getSubText2() != null) {
            result = 33*result + this.getSubText2().hashCode();
        }

        return result;
    }

    @Override
    public boolean equals(final Object object) {
        // compare mTitle, mSubText1, mSubText2
        if (!(object instanceof InfoText)) {
            return false;
        }

        final InfoText otherInfoText = (InfoText) object;
        return (EqualsHelper.nullCheckEquals(otherInfoText.getTitle(),
                this.getTitle()) && EqualsHelper.nullCheckEquals(otherInfoText.getSubText1(),
                this.getSubText1())
                && EqualsHelper.nullCheckEquals(otherInfoText.getSubText2(),
                this.getSubText2()));
    }
}
