/*
 * Entry-set view over backing.map: membership checks and iteration read that map, while remove
 * unmaps a key through backing.listMap.delegate and empties the value collection it held.
 */
package app.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class BaseEntrySet extends AbstractEntrySetBase {
  public final MapOwner backing;

  public BaseEntrySet(MapOwner backing) {
    super();
    this.backing = backing;
  }

  @Override
  public final boolean contains(Object object) {
    Collection entries = backing.map.entrySet();
    // Lookups that the entry set rejects with ClassCastException or NullPointerException answer
    // false instead of propagating.
    try {
      return entries.contains(object);
    } catch (ClassCastException | NullPointerException e) {
      return false;
    }
  }

  @Override
  public final Iterator iterator() {
    return new EntryIterator2(backing);
  }

  @Override
  public final boolean remove(Object o) {
    // Checking membership first means only an entry actually present, key and value alike, leads
    // to a removal; anything else returns false.
    if (!contains(o)) {
      return false;
    }

    Map.Entry entry = (Map.Entry) Objects.requireNonNull(o);
    Object key = entry.getKey();

    Object removed = null;
    try {
      removed = backing.listMap.delegate.remove(key);
    } catch (ClassCastException | NullPointerException e) {
      // A key the backing map rejects counts as absent.
    }
    Collection values = (Collection) removed;
    if (values != null) {
      values.size();
      // The detached value collection is emptied as well, not just unmapped.
      values.clear();
    }
    return true;
  }
}
