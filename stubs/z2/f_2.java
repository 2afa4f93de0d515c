// Stand-in for Play Billing's AcknowledgePurchaseParams (not served, R8 name): a = purchase token.
package z2;

public final class f_2 {
    public String a;
}
