/*
 * Adapts a CapabilityComparator to the raw java.util.Comparator interface, casting both arguments
 * to Capability and narrowing its Number result with intValue.
 */
package app.capability;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final CapabilityComparator comparator;

    public ComparatorAdapter(CapabilityComparator comparator) {
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object lhs, Object rhs) {
        Number result = this.comparator.compare((Capability) lhs, (Capability) rhs);
        return result.intValue();
    }
}
