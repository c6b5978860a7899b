/*
 * Walks unsigned values from the top of ULong toward last, adding step each time. next() returns
 * the cursor, then moves it, until the value equal to last ends the walk.
 */
package app.range

internal class ULongRangeIterator(last: ULong, val step: Long) : Iterator<ULong> {
    val last: ULong = last.toULong()

    // Iteration always starts from ULong.MAX_VALUE
    internal var hasRemaining = if (step > 0) ULong.MAX_VALUE <= last else ULong.MAX_VALUE >= this.last
    internal var next: ULong = if (hasRemaining) ULong.MAX_VALUE else this.last.toULong()

    override fun hasNext(): Boolean = hasRemaining

    override fun next(): ULong {
        val value = next
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            // A negative step becomes a large ULong, and the wrapping add subtracts it. With last
            // = MAX - 3uL and step -3, the values are MAX, then MAX - 3uL.
            next = next + step.toULong()
        }
        return value
    }
}
