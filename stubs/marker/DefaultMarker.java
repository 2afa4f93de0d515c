// Stand-in for an R8 constructor tag (synthetic marker class; its value is always null).
package marker;

public final class DefaultMarker {
    private DefaultMarker() {
    }
}
