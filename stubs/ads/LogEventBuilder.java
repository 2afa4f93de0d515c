// Stand-in for the builder of GMA's internal Clearcut log event (decompiler name; not served;
// never run by the app).
package ads;

public class LogEventBuilder extends ProtoBuilder {
}
