// Stand-in for a GMA internal JSON-writing callback (decompiler name; not served; never run by the app).
package ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}
