// Stand-in for ExoPlayer's AnalyticsListener (and its EventTime a_2) under R8 short names (merged library code the app never runs).
package u4;

public interface u_2 {
    void z();

    void A();

    void q();

    class a_2 {
    }
}
