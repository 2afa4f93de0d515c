// Stand-in name for jsoup's Elements (served, R8-renamed).
package kd;

import java.util.Collection;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class c_2 extends Elements {
    public c_2(Collection<Element> elements) {
        super(elements);
    }
}
