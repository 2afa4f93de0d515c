// Stand-in for Play services' RemoteCall (obfuscated in the merged library copy; never run by the app).
package r7;

public interface i_2 {
    void v(Object client, Object completionSource);
}
