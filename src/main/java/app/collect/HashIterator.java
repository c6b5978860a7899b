/*
 * Walks a CompactMap's slots by index, and subclasses choose what each slot yields through
 * valueAt. A metadata change that expectedModCount does not match makes next and remove throw
 * ConcurrentModificationException; remove raises expectedModCount by 32 before it removes through
 * the map.
 */
package app.collect;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HashIterator implements Iterator {
public int expectedModCount; public final CompactMap owner; public int nextIndex; public int lastReturned;

public HashIterator(CompactMap map) {
this.owner = map;
this.expectedModCount = map.metadata;
this.nextIndex = map.isEmpty() ? -1 : 0;
this.lastReturned = -1;
}

@Override 
public final boolean hasNext() {
return this.nextIndex >= 0;
}

@Override 
public final Object next() {
CompactMap h = this.owner;
if (h.metadata != this.expectedModCount) {
throw new ConcurrentModificationException();
}
if (!hasNext()) {
throw new NoSuchElementException();
} else {
int current = this.nextIndex;
this.lastReturned = current;
Object result = valueAt(current);
int following = current + 1;
// A nextIndex of -1 marks the end, and an empty map starts there. For example, with entryCount 3,
// returning index 2 sets nextIndex to -1.
this.nextIndex = following >= h.entryCount ? -1 : following;
return result;
}
}

@Override 
public final void remove() {
CompactMap h = this.owner;
if (h.metadata != this.expectedModCount) {
throw new ConcurrentModificationException();
} else {
Checks.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
this.expectedModCount += 32;
h.remove(h.keyArray()[this.lastReturned]);
// Steps back so that index lastReturned is read again by next(); an end marker of -1 becomes -2,
// which still ends iteration.
this.nextIndex--;
this.lastReturned = -1;
}
}

public abstract Object valueAt(int index);
}
