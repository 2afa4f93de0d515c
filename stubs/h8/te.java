// Stand-in for firebase-auth's internal token exchange result (obfuscated; not served; never run
// by the app): t = token, s = the time value DelegateHolder hands to v9.d_2.a.
package h8;

public class te {
    public long s;
    public String t;
}
