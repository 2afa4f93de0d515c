// Short-coded name of androidx.arch.core.util.Function (served, arch core-common 2.1.0).
package o;

import androidx.arch.core.util.Function;

public interface a_2<I, O> extends Function<I, O> {
}
