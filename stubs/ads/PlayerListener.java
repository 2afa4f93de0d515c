// Stand-in for a GMA internal player listener (decompiler name; not served; never run by the app).
package ads;

public interface PlayerListener {
    void onPlayerEvent(PlayerEvent event, int index);
}
