// Stand-in name for Kotlin's kotlin.jvm.internal.DefaultConstructorMarker (served kotlin-stdlib, R8-renamed;
// the real one is final): only ever passed as null.
package marker;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
