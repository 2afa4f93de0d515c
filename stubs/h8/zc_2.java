// Stand-in for firebase-auth's internal api client (obfuscated; not served; never run by the app):
// m gives its remote service (a_2).
package h8;

public interface zc_2 {
    a_2 m();

    interface a_2 {
        void A2(Object request, Object callbacks);

        void e3(x9_2 request, Object callbacks);

        void v1(Object request, Object callbacks);

        void P3(Object request, Object callbacks);
    }
}
