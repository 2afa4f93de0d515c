// Stand-in name for androidx.fragment.app.FragmentPagerAdapter (served, R8-renamed).
package androidx.fragment.app;

public abstract class k0_2 extends FragmentPagerAdapter {
    public k0_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
