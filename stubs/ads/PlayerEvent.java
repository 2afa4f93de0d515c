// Stand-in for a GMA internal player event (decompiler name; not served; never run by the app).
package ads;

public class PlayerEvent {
}
