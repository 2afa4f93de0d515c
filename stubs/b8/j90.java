// Stand-in for Play In-App Update's component (library internals under an R8 name): y provides
// the update manager.
package b8;

import ba.r_2;

public final class j90 {
    public final r_2 y;

    public j90(v9.j_2 module) {
        this.y = new r_2(module);
    }
}
