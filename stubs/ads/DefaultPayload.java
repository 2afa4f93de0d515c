// Stand-in for the payload GMA's merged class keeps for kind 4 (decompiler name; not served;
// never run by the app).
package ads;

public class DefaultPayload {
}
