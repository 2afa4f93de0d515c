// Stand-in for ExoPlayer's Consumer under its R8 short name (merged library code the app never
// runs): a = accept.
package t6;

public interface f_2 {
    void a(Object value);
}
