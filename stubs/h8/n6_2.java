// Stand-in for a firebase-auth internal value (obfuscated; not served; never run by the app).
package h8;

public class n6_2 {
}
