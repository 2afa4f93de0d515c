// Stand-in for Play Billing's BillingClient (not served, R8 name); z2.b_2 is the client itself.
package z2;

public abstract class a_2 {
}
