/*
 * Walks unsigned values from the top of UInt toward last, adding step each time. next() returns
 * the cursor, then moves it, until the value equal to last ends the walk.
 */
package app.range

internal class UIntRangeIterator(last: UInt, val step: Int) : Iterator<UInt> {
    val last: UInt = last.toUInt()

    // Iteration always starts from UInt.MAX_VALUE
    internal var hasRemaining = if (step > 0) UInt.MAX_VALUE <= last else UInt.MAX_VALUE >= this.last
    internal var next: UInt = if (hasRemaining) UInt.MAX_VALUE else this.last.toUInt()

    override fun hasNext(): Boolean = hasRemaining

    override fun next(): UInt {
        val value = next
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            // A negative step becomes a large UInt, and the wrapping add subtracts it. With last =
            // MAX_VALUE - 4u and step -2, the values are MAX, MAX - 2u, MAX - 4u.
            next = next + step.toUInt()
        }
        return value
    }
}
