/*
 * A contract for a K-to-T store with views of its entries and keys, plus counting, clearing,
 * flushing, removal and listeners; get takes a String key and returns Object.
 */
package app.cache;

import java.util.List;
import java.util.Map;

public interface KeyValueStore <K, T> {
	public abstract void addListener(KeyValueListener keyValueListener);
	public abstract void clear();
	public abstract int count();
	public abstract void flush();
	public abstract Object get(String string);
	public abstract Map<K, T> getAll();
	public abstract List<K> keys();
	public abstract void remove(K key);
}
