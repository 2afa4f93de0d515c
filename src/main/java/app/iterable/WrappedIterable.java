package app.iterable;

import java.util.Iterator;

/**
 * Wraps ItemCollection instances in an Iterable, so that it can be used in enhanced for loops.
 *
 */
public final class WrappedIterable implements Iterable<Object> {

  /**
   * Never checked for null here; a null source throws NullPointerException only when iteration
   * starts.
   */
  public final ItemCollection source;

  public WrappedIterable(ItemCollection items) {
    this.source = items;
  }

  @Override
  public Iterator<Object> iterator() {
    return source.iterator();
  }

}
