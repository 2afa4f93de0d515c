// Stand-in for a Firebase component interface under its R8 short name (merged library code the app never runs).
package sa;

public interface b_2 {
    void a(va.c_2 listener);
}
