// Stand-in name for jsoup's Evaluator (served, R8-renamed): k_2 = Evaluator.Class (element has a class).
package kd;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public abstract class d_2 extends Evaluator {

    public static final class k_2 extends d_2 {
        private final Evaluator.Class byClass;

        public k_2(String className) {
            byClass = new Evaluator.Class(className);
        }

        @Override
        public boolean matches(Element root, Element element) {
            return byClass.matches(root, element);
        }
    }
}
