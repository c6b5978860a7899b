/*
 * Base for fail-fast iterators that walk an AppComposeRoot by slot, from 0 up to count - 1, with
 * subclasses supplying valueAt to say what each slot yields. It snapshots the root's modCount and
 * throws ConcurrentModificationException when next or remove finds that the count has changed.
 * remove deletes the last returned key through the root and moves nextIndex back one slot.
 */
package codec;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HashIterator implements Iterator {
    public final AppComposeRoot source;
    public int expectedModCount;
    /**
     * Slot of the element last returned by next, or -1 when no element is waiting for remove.
     */
    public int currentIndex;
    /**
     * Slot that next will return, or -1 once the walk is over. It starts at -1 for an empty root.
     */
    public int nextIndex;

    public HashIterator(AppComposeRoot appComposeRoot) {
        this.source = appComposeRoot;
        this.expectedModCount = appComposeRoot.modCount;
        this.nextIndex = appComposeRoot.isEmpty() ? -1 : 0;
        this.currentIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        AppComposeRoot appComposeRoot = this.source;
        if (appComposeRoot.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else if (hasNext()) {
            int i = this.nextIndex;
            this.currentIndex = i;
            Object valueAt = valueAt(i);
            int i2 = this.nextIndex + 1;
            // After the last slot, nextIndex becomes -1. With count 3, returning slot 2 gives 3,
            // which is not below 3, so hasNext turns false.
            this.nextIndex = i2 >= appComposeRoot.count ? -1 : i2;
            return valueAt;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        AppComposeRoot appComposeRoot = this.source;
        int i = appComposeRoot.modCount;
        int i2 = this.expectedModCount;
        if (i == i2) {
            int i3 = this.currentIndex;
            if ((i3 >= 0 ? 1 : 0) != 0) {
                // stays in step with the map, whose modification count advances by 32
                this.expectedModCount = i2 + 32;
                // The key is read from the slot as it stands now, before the root removes it.
                // Resetting currentIndex afterwards makes a second remove without next throw
                // IllegalStateException.
                appComposeRoot.remove(appComposeRoot.getKeys()[i3]);
                this.nextIndex--;
                this.currentIndex = -1;
                return;
            }
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        throw new ConcurrentModificationException();
    }

    public abstract Object valueAt(int i);
}
