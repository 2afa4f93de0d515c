// Stand-in for Firebase's EventHandler (components) under its R8 short name (merged library code the app never runs).
package kb;

public interface b_2 {
    void a(a_2 event);
}
