// Stand-in for Fetch2's DefaultStorageResolver (not served): creates the file a download is written to.
package core;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileStorageResolver {
    public final Context context;
    public final String tempDirectory;

    public FileStorageResolver(Context context, String tempDirectory) {
        this.context = context;
        this.tempDirectory = tempDirectory;
    }

    public void createFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("Cannot create " + file);
        }
    }
}
