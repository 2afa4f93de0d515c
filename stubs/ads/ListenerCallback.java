// Stand-in for a listener-set event callback copied into GMA (decompiler name; not served; never run by the app).
package ads;

public interface ListenerCallback {
    void dispatchTo(Object listener);
}
