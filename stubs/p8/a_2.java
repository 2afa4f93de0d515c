// Stand-in for Play services' tasks Continuation (obfuscated in the merged library copy; never run by the app).
package p8;

public interface a_2 {
    Object b(h_2 task);
}
