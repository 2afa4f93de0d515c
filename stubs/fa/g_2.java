// Stand-in for a predicate interface under an R8 short name (merged library code the app never runs).
package fa;

public interface g_2 {
    boolean apply_2(Object value);
}
