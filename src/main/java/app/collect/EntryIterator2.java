/*
 * Walks the entries of owner.map, handing each out as a SerializableEntry whose value is a list
 * wrapper tied to owner.listMap and the key; remove drops the last entry and clears its value
 * collection.
 */
package app.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class EntryIterator2 implements Iterator {
  /**
   * Value collection of the entry last returned by next(); null before the first next() and after
   * remove().
   */
  public Collection currentValues;
  public final MapOwner owner;
  public final Iterator entries;

  public EntryIterator2(MapOwner owner) {
    this.owner = owner;
    this.entries = owner.map.entrySet().iterator();
  }

  @Override
  public final boolean hasNext() {
    return entries.hasNext();
  }

  @Override
  public final Object next() {
    Map.Entry entry = (Map.Entry) entries.next();
    currentValues = (Collection) entry.getValue();
    Object key = entry.getKey();
    Collection value = (Collection) entry.getValue();
    ListValueMap listValues = (ListValueMap) owner.listMap;
    List list = (List) value;
    // Lists that implement RandomAccess get RandomAccessWrappedList; all others get WrappedList.
    WrappedList wrapped = list instanceof RandomAccess
        ? new RandomAccessWrappedList(listValues, key, list, null)
        : new WrappedList(listValues, key, list, null);

    return new SerializableEntry(key, wrapped);
  }

  @Override
  public final void remove() {
    Preconditions.checkState(
        "no calls to next() since the last call to remove()", currentValues != null);

    entries.remove();

    currentValues.size();
    currentValues.clear();

    // Resetting to null makes a second remove() without a new next() fail the state check.
    currentValues = null;
  }
}
