// Stand-in name for Volley's Response (served, R8-renamed): b_2 = Listener, a_2 = ErrorListener.
// Only ResultCallback carries these types (left from merged lambdas); no request is given it, so
// they declare nothing. Requests take Volley's own Response.Listener / ErrorListener (StringRequest).
package a3;

public final class p_2 {
    public interface b_2 {
    }

    public interface a_2 {
    }
}
