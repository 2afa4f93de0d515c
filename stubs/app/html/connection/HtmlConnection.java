// Stand-in name for jsoup's Connection (served): get fetches and parses the page.
package app.html.connection;

import java.io.IOException;

import org.jsoup.Connection;

public class HtmlConnection {
    public final Connection connection;

    public HtmlConnection(Connection connection) {
        this.connection = connection;
    }

    public id.h_2 get() throws IOException {
        return new id.h_2(connection.get());
    }
}
