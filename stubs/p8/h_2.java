// Stand-in for Play services' Task (obfuscated in the merged library copy; never run by the app):
// m = isSuccessful, k = isCanceled, i = getException.
package p8;

public interface h_2 {
    boolean m();

    boolean k();

    Exception i();
}
