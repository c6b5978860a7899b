/*
 * A one-entry map over an array holding the key in slot 0 and the value in slot 1. size always
 * reports 1.
 */
package app.collect2;

public final class SingletonMap extends MapBase {
    public final transient Object[] keyValue;

    public SingletonMap(Object[] keyValue) {
        this.keyValue = keyValue;
    }

    @Override 
    public final Object get(Object key) {
        Object val1 = null;
        Object key2 = null;
        // A null key returns null without reading the array, so null never matches.
        if (key != null) {
            Object[] tmp = this.keyValue;
            key2 = tmp[0];
            if (key2 == null) {
                throw new NullPointerException();
            }
            // The stored key's equals decides the match. A null stored key, or a null value on a
            // match, throws NullPointerException instead of returning.
            if (key2.equals(key)) {
                val1 = tmp[1];
                if (val1 == null) {
                    throw new NullPointerException();
                }
            } else {
                val1 = null;
            }
        }
        Object val = val1;
        if (val == null) {
            return null;
        }
        return val;
    }

    @Override 
    public final int size() {
        return 1;
    }
}
