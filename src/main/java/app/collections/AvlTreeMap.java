/*
 * Stores long keys in an immutable size-balanced binary tree in which each node's key is an offset
 * from its parent's key, so a whole subtree can be shifted by changing one node's key. Lookups and
 * inserts subtract the node key before they descend. Inserts rebuild only the nodes on the path
 * and pass each rebuilt pair of children to balance, which rotates and rewrites the offsets of
 * moved nodes with withKey. Empty nodes have size zero and null children.
 */
package app.collections;

public final class AvlTreeMap<V> {
  public static final AvlTreeMap<Object> EMPTY = new AvlTreeMap<Object>();
  public final long key;
  public final V value;
  public final int size;
  public final AvlTreeMap<V> left;
  public final AvlTreeMap<V> right;
  public AvlTreeMap() {
    this.key = 0;
    this.size = 0;
    this.value = null;
    this.left = null;
    this.right = null;
  }
  public AvlTreeMap(long key, V v, AvlTreeMap<V> left, AvlTreeMap<V> right) {
    this.key = key;
    this.value = v;
    this.left = left;
    this.right = right;
    // Children must be non-null, so an absent subtree is passed as an empty node.
    this.size = left.size + 1 + right.size;
  }
  public V get(long key) {
    if(size == 0) {
      return null;
    }
    if(key < this.key) {
      // Children hold offsets, so the key is made relative before descending; with this.key 10,
      // looking up 7 asks the left child for -3.
      return left.get(key - this.key);
    }
    else if(key > this.key) {
      return right.get(key - this.key);
    }
    else {
      return this.value;
    }
  }
  @SuppressWarnings("unchecked") public AvlTreeMap put(long key, ConsList v) {
    if(size == 0) {
      // A new leaf reuses the empty node it was called on as both of its children.
      return new AvlTreeMap(key, v, this, this);
    }
    final long k = this.key;
    final AvlTreeMap<V> r = this.right;
    final AvlTreeMap<V> l = this.left;
    if(key < k) {
      return this.balance(l.put(key - k, v), r);
    }
    else if(key > k) {
      return this.balance(l, r.put(key - k, v));
    }
    else if(v == this.value) {
      // For the same value instance, returning this lets balance see unchanged children and hand
      // every ancestor back unchanged too.
      return this;
    }
    else {
      return new AvlTreeMap(key, v, l, r);
    }
  }
  @SuppressWarnings("unchecked") public AvlTreeMap<V> balance(AvlTreeMap<V> l, AvlTreeMap<V> r) {
    if((l == this.left) && (r == this.right)) {
      return this;
    }
    else {
      final int ls = l.size;
      final long lk = l.key;
      final int rs = r.size;
      final long rk = r.key;
      final long k = this.key;
      final V v = this.value;
      // Rotation happens only when the two sides hold more than one node together and one side
      // holds at least five times the other's count.
      if(ls + rs > 1) {
        if(ls >= 5*rs) {
          // Single or double rotation should be performed on the left.
          final AvlTreeMap<V> ll = l.left;
          final AvlTreeMap<V> lr = l.right;
          if(lr.size < 2*ll.size) {
            // In a single rotation, l becomes the root at offset lk + k, the old node sits at -lk
            // below it, and lr is re-based onto the old node; with k 10, lk -4 and lr.key 2, the
            // new keys are 6, 4 and -2, which keeps lr at absolute 8.
            return new AvlTreeMap<V>(lk + k, l.value, ll, new AvlTreeMap<V>(-lk, v, lr.withKey(lr.key + lk), r));
          }
          else {
            // Here ls is at least 2, so lr is never empty and its children exist.
            AvlTreeMap<V> lrl = lr.left;
            AvlTreeMap<V> lrr = lr.right;
            return new AvlTreeMap<V>(lr.key + lk + k, lr.value,
                                     new AvlTreeMap<V>(-lr.key, l.value, ll, lrl.withKey(lrl.key + lr.key)),
                                     new AvlTreeMap<V>(-lk - lr.key, v, lrr.withKey(lrr.key + lr.key + lk), r));
          }
        }
        else if(rs >= 5*ls) {
          // Single or double rotation should be performed on the right.
          AvlTreeMap<V> rl = r.left;
          AvlTreeMap<V> rr = r.right;
          if(rl.size < 2*rr.size) {
            return new AvlTreeMap<V>(k + rk, r.value, new AvlTreeMap<V>(-rk, v, l, rl.withKey(rk + rl.key)), rr);
          }
          else {
            AvlTreeMap<V> rll = rl.left;
            AvlTreeMap<V> rlr = rl.right;
            return new AvlTreeMap<V>(rl.key + rk + k, rl.value,
                                     new AvlTreeMap<V>(-rk - rl.key, v, l, rll.withKey(rll.key + rl.key + rk)),
                                     new AvlTreeMap<V>(-rl.key, r.value, rlr.withKey(rlr.key + rl.key), rr));
          }
        }
      }
      return new AvlTreeMap<V>(k, v, l, r);
    }
  }
  public AvlTreeMap<V> withKey(long key) {
    if((this.size == 0) || (key == this.key)) {
      return this;
    }
    else {
      return new AvlTreeMap<V>(key, this.value, this.left, this.right);
    }
  }
}
