// Stand-in for Firebase's Deferred (and its DeferredHandler a_3) under R8 short names (merged library code the app never runs).
package mb;

public interface a_2 {
    interface a_3 {
        void e(b_2 provider);
    }
}
