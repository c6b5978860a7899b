package app.support

import q1.q0_2
import q1.r0_2

object TextRangeUtil {
    fun intersect(range: Long, delta: Long): Long {
        val start = q0_2.g(range)
        val end = q0_2.f(range)
        return when {
            // Overlapping case: the delta range starts before this range ends and ends after it
            // starts.
            q0_2.g(delta) < q0_2.f(range) && q0_2.g(range) < q0_2.f(delta) -> when {
                q0_2.a(delta, range) -> {
                    val d = q0_2.g(delta)
                    r0_2.a(d, d)
                }
                // Delta lies inside this range, so the end shrinks by the delta's length.
                q0_2.a(range, delta) -> {
                    val shift = q0_2.e(delta)
                    r0_2.a(start, end - shift)
                }
                start >= q0_2.f(delta) || q0_2.g(delta) > start -> r0_2.a(start, q0_2.g(delta))
                else -> r0_2.a(q0_2.g(delta), end - q0_2.e(delta))
            }
            else -> {
                // No overlap: a delta before this range shifts both ends back by its length; one
                // after leaves the range unchanged.
                if (end > q0_2.g(delta)) {
                    val shift = q0_2.e(delta)
                    r0_2.a(start - shift, end - shift)
                } else {
                    r0_2.a(start, end)
                }
            }
        }
    }
    var value: String = ""
    var enabled: Boolean = false
}
