// Stand-in name for jsoup's HtmlTreeBuilder (served, R8-renamed).
package jd;

public class b_2 extends j_2 {
}
