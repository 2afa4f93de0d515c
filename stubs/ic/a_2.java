// Stand-in for Fetch's download record (obfuscated name used by DelegateHolder kind 20): S = id.
package ic;

public interface a_2 {
    int S();
}
