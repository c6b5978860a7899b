package app.collect;

import java.util.Arrays;

/**
 * A builder that grows an internal array as elements are added. After {@link #build},
 * the next write copies the array first, so the built list stays unchanged.
 */
public final class ObjectArrayBuilder {

 /** Internal array storage for elements. */
 public Object[] elements = new Object[4];

 /** Current number of elements added. */
 public int size = 0;

 /**
  * Set by {@link #build} once the array is shared; the next write then copies it first.
  */
 public boolean copyOnWrite;

 /**
  * Adds a non-null element, growing the array if space is insufficient.
  * If the array has been shared by a prior {@link #build} call, a fresh copy is
  * made before modification.
  *
  * @param obj the object to include (must not be {@code null})
  * @throws NullPointerException if obj is {@code null}
  */
 public final void add(Object obj) {
  // Throws NullPointerException on a null element before any state changes.
  obj.getClass();
  ensureCapacity(size + 1);
  elements[size++] = obj;
 }

 /**
  * Guarantees that the internal array capacity is at least {@code capacityTarget},
  * growing it to about 1.5x plus one (or the next power of two if that is not enough),
  * and copying the array when it is shared.
  *
  * @param capacityTarget the required minimum length
  */
 public final void ensureCapacity(int capacityTarget) {
  Object[] array = elements;
  int currentCapacity = array.length;
  if (currentCapacity < capacityTarget) {
   // Grows by half plus one, e.g. 4 becomes 7.
   int newCapacity = currentCapacity + (currentCapacity >> 1) + 1;
   if (newCapacity < capacityTarget) {
    // If that is still too small, takes the next power of two at or above the target, e.g. target
    // 20 gives 32.
    newCapacity = Integer.highestOneBit(capacityTarget - 1);
    newCapacity = newCapacity + newCapacity;
   }
   // Overflow past the int range wraps negative; clamped to the maximum.
   if (newCapacity < 0) {
    newCapacity = Integer.MAX_VALUE;
   }
   elements = Arrays.copyOf(array, newCapacity);
   // A fresh copy is unshared, so the flag is cleared.
   copyOnWrite = false;
  } else if (copyOnWrite) {
   // Same capacity but shared with a built list: clone before writing so the list stays unchanged.
   elements = array.clone();
   copyOnWrite = false;
  }
 }

 /**
  * Produces an immutable {@link ImmutableList} representing the current contents.
  * After this call, further additions trigger a copy-on-write, ensuring the
  * returned list remains unchanged.
  *
  * @return a list backed by the current array
  */
 public final ImmutableList build() {
  // Marks the array shared before handing it out.
  copyOnWrite = true;
  Object[] array = elements;
  int len = size;
  IndexedListIterator emptyIterator = ImmutableListBase.emptyIterator;
  // Zero elements return the shared empty list instead of wrapping the array.
  if (len == 0) {
   return ImmutableList.EMPTY;
  }
  return new ImmutableList(array, len);
 }
}
