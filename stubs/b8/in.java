// Stand-in for AdMob's loader over an empty loader (not served, R8 name): its requests load
// nothing.
package b8;

public final class in implements AdLoaderClient {
    public in(jn loader) {
    }

    @Override
    public void q2(an request) {
    }
}
