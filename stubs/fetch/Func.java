// Stand-in for Fetch2's Func (not served): a callback with one result.
package fetch;

public interface Func<T> {
    void call(T result);
}
