// Stand-in for Play Billing's SKU query entry (not served, R8 name).
package z2;

public final class o_2 {
    public final String sku;

    public o_2(String sku) {
        this.sku = sku;
    }
}
