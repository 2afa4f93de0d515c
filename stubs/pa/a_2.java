// Stand-in for a Firebase component interface under its R8 short name (merged library code the app never runs).
package pa;

public interface a_2 {
}
