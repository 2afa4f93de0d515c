// Stand-in name for jsoup's Collector (served, R8-renamed): a = collect.
package kd;

import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;

public final class a_2 {
    public static c_2 a(Evaluator evaluator, id.h_2 root) {
        return new c_2(Collector.collect(evaluator, root.document));
    }
}
