// Stand-in for Fetch's download provider store (obfuscated name used by DelegateHolder kind 20): x
// gives the downloads of a group, as a list the caller may change.
package jc;

import java.util.List;

public interface f_2 {
    List<?> x(int groupId);
}
