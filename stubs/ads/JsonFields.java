// Stand-in for GMA's internal JSON helpers (decompiler name; not served; never run by the app).
package ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonFields {
    public static Object shared;

    public static void writeMap(JsonWriter writer, Map map) throws IOException {
    }
}
