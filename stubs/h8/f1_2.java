// Stand-in for a firebase-auth internal source held by DelegateHolder kind 16 (obfuscated; not
// served; never run by the app).
package h8;

public class f1_2 {
}
