// Stand-in for Play Billing's BillingResult (not served, R8 name): a = response code, b = debug
// message.
package z2;

public final class e_2 {
    public int a;
    public String b = "";

    public e_2() {
    }

    public e_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
