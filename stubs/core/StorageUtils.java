// Stand-in for Fetch2's storage helpers (not served): the folder Fetch keeps its temporary files in.
package core;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    private StorageUtils() {
    }

    public static String getTempDirectory(Context context) {
        return new File(context.getFilesDir(), "_fetchData/temp").getAbsolutePath();
    }
}
