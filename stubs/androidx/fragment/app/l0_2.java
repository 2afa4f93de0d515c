// Stand-in for one obfuscated name with three roles (not served under this name): jsoup's Parser
// (DispatchRunnable), Fetch's download manager coordinator (DownloadService) and a firebase-auth
// callback holder (DelegateHolder). It is a real jsoup Parser, so the jsoup role parses HTML.
package androidx.fragment.app;

import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;

public class l0_2 extends Parser {
    /** Firebase-auth role: the callbacks (u) and the api (v) a refreshed token is handed to. */
    public Object u;
    public Object v;

    /** Fetch role: the coordinator of one namespace. */
    public l0_2(String namespace) {
        super(new HtmlTreeBuilder());
    }

    /** jsoup role: a parser over the given tree builder, or a new HTML one if it is not one. */
    public l0_2(Object treeBuilder) {
        super(treeBuilder instanceof HtmlTreeBuilder ? (HtmlTreeBuilder) treeBuilder : new HtmlTreeBuilder());
    }
}
