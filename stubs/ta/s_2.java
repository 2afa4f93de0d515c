// Stand-in for Firebase's OptionalProvider sentinels under an R8 short name (merged library code the app never runs).
package ta;

public class s_2 {
    public static mb.b_2 a;
}
