// Stand-in name for jsoup's Document (served, R8-renamed): J = getElementsByAttributeValue,
// K = getElementsByTag.
package id;

import org.jsoup.nodes.Document;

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
}
