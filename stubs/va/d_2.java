// Stand-in for a Firebase component holder under its R8 short name (merged library code the app never runs).
package va;

import java.util.concurrent.atomic.AtomicReference;

public class d_2 {
    public final AtomicReference<sa.b_2> b = new AtomicReference<>();
}
