// Stand-in for a Firebase scheduler class (and its callback b_2) under R8 short names (merged library code the app never runs).
package za;

public class j0_2 {
    public interface b_2 {
        void a(Object value);
    }
}
