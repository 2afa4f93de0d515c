// Stand-in name for jsoup's Document (served, R8-renamed): J = getElementsByAttributeValue,
// K = getElementsByTag; getElementsByTag gives the elements under the name id.ScriptElement.
package id;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class h_2 {
    public final Document document;

    public h_2(Document document) {
        this.document = document;
    }

    public kd.c_2 J(String key, String value) {
        return new kd.c_2(document.getElementsByAttributeValue(key, value));
    }

    public kd.c_2 K(String tagName) {
        return new kd.c_2(document.getElementsByTag(tagName));
    }

    public List<ScriptElement> getElementsByTag(String tagName) {
        List<ScriptElement> elements = new ArrayList<>();
        for (Element element : document.getElementsByTag(tagName)) {
            elements.add(new ScriptElement(element));
        }
        return elements;
    }
}
