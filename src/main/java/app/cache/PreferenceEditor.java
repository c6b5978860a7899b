/*
 * Adds to the base editor a put that takes the value before the key, and removal of a set of keys.
 */
package app.cache;

import java.util.Set;

import storage.BaseEditor;

public interface PreferenceEditor extends BaseEditor {
	public abstract void putValue(Object value, String key);
	public abstract void removeKeys(Set<String> set);
}
