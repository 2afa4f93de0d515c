// Stand-in for a Firebase listener wrapper under its R8 short name (merged library code the app never runs).
package va;

import java.util.concurrent.ExecutorService;

public class c_2 {
    public c_2(ExecutorService executor, za.j0_2.b_2 handler) {
    }
}
