// Stand-in for a library class under an R8 short name that DecoderSupportFilter filters out
// (merged library code the app never runs).
package k6;

public class b_2 {
}
