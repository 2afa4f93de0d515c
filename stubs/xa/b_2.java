// Stand-in for a Firebase callback type (and its dispatcher a_2) under R8 short names (merged library code the app never runs).
package xa;

public interface b_2 {
    class a_2 {
        public void a(String value) {
        }

        public void b(String value) {
        }
    }
}
