// Stand-in for Play services' TaskCompletionSource (obfuscated in the merged library copy; never run by the app).
package p8;

public class i_2 {
}
