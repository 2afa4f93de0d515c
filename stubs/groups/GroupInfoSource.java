// Stand-in for Fetch2's GroupInfoProvider (not served): download groups, which this app never uses.
package groups;

import app.adapter.DelegateHolder;

public final class GroupInfoSource {
    public final String namespace;
    public final DelegateHolder downloadProvider;

    public GroupInfoSource(String namespace, DelegateHolder downloadProvider) {
        this.namespace = namespace;
        this.downloadProvider = downloadProvider;
    }
}
