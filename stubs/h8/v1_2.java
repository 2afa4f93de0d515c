// Stand-in for a firebase-auth internal callback (obfuscated; not served; never run by the app).
package h8;

public interface v1_2 {
    void d(n6_2 value);
}
