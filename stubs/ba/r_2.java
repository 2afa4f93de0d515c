// Stand-in for Play In-App Update's manager provider (Dagger internals under an R8 name): makes
// the real AppUpdateManager once and hands it out wrapped as v9.b_2.
package ba;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class r_2 {
    private final v9.j_2 module;
    private v9.b_2 manager;

    public r_2(v9.j_2 module) {
        this.module = module;
    }

    public synchronized Object zza_2() {
        if (manager == null) {
            manager = new v9.b_2(AppUpdateManagerFactory.create(module.context));
        }
        return manager;
    }
}
