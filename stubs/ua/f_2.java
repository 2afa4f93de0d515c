// Stand-in for Firebase Realtime Database's FirebaseDatabase (not served): a = getInstance,
// b = getReference (the root). The database is the plain settings file remote_config.properties
// shipped with the app (on the class path); each key with a non-empty value is a child of the root.
package ua;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.TreeSet;

public final class f_2 {
    private static f_2 instance;

    public final gb.n_2 root = new gb.n_2(null);

    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2();
            instance.load();
        }
        return instance;
    }

    public d_2 b() {
        return new d_2(this, new za.h_2(""));
    }

    private void load() {
        Properties values = new Properties();
        try (InputStream in = f_2.class.getClassLoader().getResourceAsStream("remote_config.properties")) {
            if (in != null) {
                values.load(in);
            }
        } catch (IOException e) {
            // An unreadable file is an empty database.
        }
        // Firebase keeps no node for a missing value, so empty values are left out.
        for (String key : new TreeSet<>(values.stringPropertyNames())) {
            String value = values.getProperty(key).trim();
            if (!value.isEmpty()) {
                root.children.put(key, new gb.n_2(value));
            }
        }
    }
}
