// Stand-in for a GMA internal ad event listener (decompiler name; not served; never run by the app).
package ads;

public interface AdListener {
    void onAdEvent(AdEvent event, int index);
}
