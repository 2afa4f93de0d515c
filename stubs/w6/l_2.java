// Stand-in for AdMob's MediaContent (not served, R8 name); only dead library code names it.
package w6;

public interface l_2 {
}
