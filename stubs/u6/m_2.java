// Stand-in for ExoPlayer's VideoFrameReleaseHelper (and its DisplayHelper.Listener a_2.a_3) under R8 short names (merged library code the app never runs).
package u6;

public class m_2 {
    public long j;
    public long k;

    public static class a_2 {
        public interface a_3 {
        }
    }
}
