// Stand-in for a Firebase value holder under its R8 short name (merged library code the app never runs).
package rb;

public class b_2 {
    public Object a;
}
