/*
 * Iterates a CompactMap's values by reading valueArray at each index that HashIterator visits.
 */
package app.collect;

public final class ValuesIterator extends HashIterator {
    public final CompactMap map;

    public ValuesIterator(CompactMap map) {
        super(map);
        this.map = map;
    }

    @Override
    public final Object valueAt(int entry) {
        return this.map.valueArray()[entry];
    }
}
