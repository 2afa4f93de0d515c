// Stand-in for Firebase Realtime Database's DataSnapshot (not served): a = its node (iterating the
// children), b = the reference it was read from.
package ua;

public class a_2 {
    public final gb.i_2 a;
    public final d_2 b;

    public a_2(gb.i_2 node, d_2 reference) {
        this.a = node;
        this.b = reference;
    }
}
