// Stand-in for Firebase's LazySet-style provider set as named in merged library code (TaskRunnable kind 14, never run).
package app.components;

import app.inject.ValueProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PendingValueSet {
    public Set<Object> values;
    public final List<ValueProvider> providers = new ArrayList<>();
}
