// Stand-in for the speech client model's card template base: its type.
package amazon.speech.model.cardrenderer;

public abstract class Template {
    private final TemplateType mType;

    public Template(TemplateType type) {
        mType = type;
    }

    public TemplateType getType() {
        return mType;
    }
}
