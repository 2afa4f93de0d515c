// Stand-in name for jsoup's Element (served): data() hands on to the real element.
package id;

import org.jsoup.nodes.Element;

public class ScriptElement {
    public final Element element;

    public ScriptElement(Element element) {
        this.element = element;
    }

    public String data() {
        return element.data();
    }
}
