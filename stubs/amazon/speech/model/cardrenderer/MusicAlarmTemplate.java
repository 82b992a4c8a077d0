// Stand-in for the speech client model's music alarm template: the JSON object it was read from.
package amazon.speech.model.cardrenderer;

import org.json.JSONObject;

public class MusicAlarmTemplate extends CardTemplate {
    private MusicAlarmTemplate(JSONObject json) {
        super(TemplateType.MUSIC_ALARM, json.toString());
    }

    public static MusicAlarmTemplate fromJsonObject(JSONObject json) {
        return json == null ? null : new MusicAlarmTemplate(json);
    }
}
