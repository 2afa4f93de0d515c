// Stand-in for Firebase's Provider under its R8 short name (merged library code the app never runs).
package mb;

public interface b_2 {
    Object get();
}
