// Stand-in for GMA's internal Clearcut log event proto (decompiler name; not served; never run by the app).
package ads;

public class LogEvent {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
