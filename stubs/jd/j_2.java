// Stand-in name for jsoup's TreeBuilder (served, R8-renamed): d = parse(reader, baseUri, parser).
package jd;

import java.io.Reader;

import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;

public abstract class j_2 extends HtmlTreeBuilder {
    /** Parses the input with the given parser (built over this tree builder). */
    public id.h_2 d(Reader input, String baseUri, Parser parser) {
        return new id.h_2(parser.parseInput(input, baseUri));
    }
}
