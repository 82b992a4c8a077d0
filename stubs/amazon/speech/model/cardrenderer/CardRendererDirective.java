// Stand-in for the speech client model's CardRenderer directive base: fixes the namespace.
package amazon.speech.model.cardrenderer;

import amazon.speech.model.Directive;

public abstract class CardRendererDirective extends Directive {
    public CardRendererDirective(String name, String payload) {
        super("CardRenderer", name, payload);
    }
}
