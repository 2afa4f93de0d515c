// Stand-in for Play Billing's BillingClientStateListener (not served, R8 name): a =
// onBillingSetupFinished.
package z2;

public interface c_2 {
    void a(e_2 billingResult);
}
