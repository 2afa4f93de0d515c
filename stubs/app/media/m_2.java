// Short-coded name of androidx.room.DatabaseConfiguration (served, room-runtime 2.4.2): a = the open-helper factory, b = context, c = file name.
package app.media;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class m_2 {
    public final DatabaseConfiguration configuration;
    public final l1.c_2.Factory a;
    public final Context b;
    public final String c;

    public m_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new l1.c_2.Factory(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
