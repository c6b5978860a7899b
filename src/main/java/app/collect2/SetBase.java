/*
 * Abstract Set base giving size-plus-containsAll equality and a summed hash code, following the
 * java.util.Set contract, so it compares equal to other Set types holding the same elements.
 */
package app.collect2;

import java.util.Iterator;
import java.util.Set;

public abstract class SetBase
extends PreferenceSaveCoroutine implements Set {
    public transient ListBase backingList;

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object == this) {
                return true;
            }
            if (object instanceof Set) {
                Set set = (Set) object;
                try {
                    // Equal sizes plus containsAll mean both sets hold the same elements; a
                    // NullPointerException or ClassCastException from the check makes the result
                    // false.
                    if (this.size() == set.size()) {
                        if (!this.containsAll(set)) {
                            return false;
                        }
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Null elements add 0, and element order does not affect the sum.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
