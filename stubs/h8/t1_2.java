// Stand-in for a firebase-auth internal source held by DelegateHolder kind 7 (obfuscated; not
// served; never run by the app).
package h8;

public class t1_2 {
}
