// Stand-in for Fetch2's LiveSettings (not served): settings shared by the instances of one namespace.
package fetchimpl;

public final class LiveConfig {
    public final String namespace;

    public LiveConfig(String namespace) {
        this.namespace = namespace;
    }
}
