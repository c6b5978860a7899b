/*
 * A closed Float range whose bounds are set once at construction. Emptiness, equality and hashing
 * all depend on the single test start <= endInclusive.
 */
package app.range

/**
 * A range of values of type `Float`.
 * This range doesn't support traversal with integer step.
 */
public class FloatRange(
    start: Float,
    endInclusive: Float,
) : ClosedFloatingPointRange<Float> {
    override val start: Float
    override val endInclusive: Float

    init {
        this.start = start
        this.endInclusive = endInclusive
    }

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    /**
     * Any two empty ranges are equal whatever their bounds, so 3f..1f equals 9f..2f. Otherwise
     * both bounds must match.
     */
    override fun equals(other: Any?): Boolean {
        return other is FloatRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    /**
     * All empty ranges share -1, so they hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        return if (isEmpty()) {
            -1
        } else {
            31 * start.hashCode() + endInclusive.hashCode()
        }
    }

    /**
     * Written as a negation so that a NaN bound, where every comparison is false, makes the range
     * empty.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun toString(): String = "$start..$endInclusive"
}
