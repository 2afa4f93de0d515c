// Stand-in for Fetch2's PrioritySort (not served). This engine takes the downloads in the order queued.
package fetch;

public enum SortOrder {
    ASC, DESC
}
