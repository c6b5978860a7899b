/*
 * Wraps one tree root; EMPTY holds the shared empty AvlTreeMap.
 */
package app.collections;

public final class TreeHolder<V> {
  public static final TreeHolder<Object> EMPTY = new TreeHolder<Object>(AvlTreeMap.EMPTY);
  public final AvlTreeMap<V> root;
  public TreeHolder(AvlTreeMap<V> root) {
    this.root = root;
  }
}
