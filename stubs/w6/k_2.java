// Stand-in for AdMob's LoadAdError (not served, R8 name). The stand-in ads never fail, so nothing
// makes one.
package w6;

public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
