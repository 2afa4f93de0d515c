// Stand-in for an R8 outline of Kotlin data-class hashCode steps: combineHash(s, acc, m) = (acc + s.hashCode()) * m.
package presenter;

public final class DownloadPresenter {
    private DownloadPresenter() {
    }

    public static int combineHash(String value, int accumulated, int multiplier) {
        return (accumulated + value.hashCode()) * multiplier;
    }
}
