// Stand-in for a GMA internal ad event (decompiler name; not served; never run by the app).
package ads;

public class AdEvent {
}
