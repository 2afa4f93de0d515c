// Stand-in for Firebase's OptionalProvider under its R8 short name (merged library code the app never runs).
package ta;

public class t_2 {
    public mb.a_2.a_3 a;
    public mb.b_2 b;
}
