// Stand-in name for Play Core's OnSuccessListener (served library, R8 name): b = onSuccess.
package ea;

public interface b_2 {
    void b(Object result);
}
