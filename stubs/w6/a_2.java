// Stand-in for AdMob's AdError (not served, R8 name): a = code, b = message.
package w6;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
