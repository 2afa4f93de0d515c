// Stand-in for Firebase Realtime Database's NamedNode (not served): a = the key, b = the node.
package gb;

public class m_2 {
    public final b_2 a;
    public final n_2 b;

    public m_2(b_2 key, n_2 node) {
        this.a = key;
        this.b = node;
    }
}
