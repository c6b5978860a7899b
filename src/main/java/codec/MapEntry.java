/*
 * An entry view onto one key of an AppComposeRoot. It keeps the key and its last known slot. Each
 * read or write uses the root's backing Map when getMap returns one. Otherwise it refreshes the
 * slot and works on the root's values array directly, so the entry keeps following its key after
 * other slots shift.
 */
package codec;

import java.util.Map;
import java.util.Objects;

public final class MapEntry extends CardPaymentScreen {
    public final AppComposeRoot map;
    public final Object key;
    public int index;

    public MapEntry(AppComposeRoot appComposeRoot, int i) {
        super(0);
        this.map = appComposeRoot;
        Object obj = AppComposeRoot.NOT_FOUND;
        this.key = appComposeRoot.getKeys()[i];
        this.index = i;
    }

    // looks the key up again if its slot has moved since the last access
    public final void refreshIndex() {
        int i = this.index;
        Object obj = this.key;
        AppComposeRoot appComposeRoot = this.map;
        // The cached slot is kept only if it is in range and still holds an equal key. For
        // example, index 4 with size 3 forces a fresh indexOf, which gives -1 if the key is gone.
        if (i == -1 || i >= appComposeRoot.size() || !Objects.equals(obj, appComposeRoot.getKeys()[this.index])) {
            Object obj2 = AppComposeRoot.NOT_FOUND;
            this.index = appComposeRoot.indexOf(obj);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        AppComposeRoot appComposeRoot = this.map;
        Map map2 = appComposeRoot.getMap();
        if (map2 != null) {
            return map2.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        // A key that is no longer in the root reads as null rather than throwing.
        if (i == -1) {
            return null;
        }
        return appComposeRoot.getValues()[i];
    }

    @Override
    public final Object setValue(Object obj) {
        AppComposeRoot appComposeRoot = this.map;
        Map map2 = appComposeRoot.getMap();
        Object obj2 = this.key;
        if (map2 != null) {
            return map2.put(obj2, obj);
        }
        refreshIndex();
        int i = this.index;
        // If the key was removed, setValue adds it back through the root's put and reports null as
        // the previous value.
        if (i == -1) {
            appComposeRoot.put(obj2, obj);
            return null;
        }
        // Otherwise the value is swapped in place. No put runs, so count and modCount stay as they
        // were and open iterators carry on.
        Object obj3 = appComposeRoot.getValues()[i];
        appComposeRoot.getValues()[this.index] = obj;
        return obj3;
    }
}
