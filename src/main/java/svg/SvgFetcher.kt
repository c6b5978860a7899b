/*
 * Recognises SVG input and decodes it through a blocking task. The Factory accepts data whose b is
 * the SVG MIME type, or whose bytes start with "<" and hold "<svg" near the start, and returns a
 * SvgFetcher for data.a; it returns null for anything else.
 */
package svg

import L3.g_2
import L3.i_2
import L3.q_2
import N3.o_2
import W3.j_2
import kotlinx.coroutines.runInterruptible
import gs.s0_2
import kotlin.coroutines.EmptyCoroutineContext

class SvgFetcher(
    val source: q_2,
    val options: j_2,
) : i_2 {

    override suspend fun a(): g_2 {
        // The decoding itself is done by SvgDecodeTask, run through the coroutine helper.
        return runInterruptible(EmptyCoroutineContext, s0_2(SvgDecodeTask(this), null))
    }

    class Factory : i_2.a_2 {

        override fun a(
            data: o_2,
            options: j_2,
        ): i_2? {
            return if (
                data.b == "image/svg+xml" ||
                containsSvgTag(look = SvgMarkers.ltStart, look2 = SvgMarkers.svgStart, source = data.a.source())
            ) {
                SvgFetcher(data.a, options)
            } else {
                null
            }
        }

        // The data must start with [look], and [look2] must be found within the first 1024 bytes.
        private fun containsSvgTag(look: Os.h_2, look2: Os.h_2, source: Os.g_2): Boolean {
            val peekWindow = 1024L

            if (!source.B0(0L, look)) {
                return false
            }
            val bytes = look2.a
            if (bytes.size <= 0) {
                throw IllegalArgumentException("bytes is empty")
            }
            val firstByte = bytes[0]
            // With "<svg" (4 bytes), lastIndex is 1020, so any match ends by byte 1024.
            val lastIndex = peekWindow - bytes.size
            var fromIndex = 0L
            // Candidate indexes come from source.u between fromIndex and lastIndex. A -1 ends the
            // search, a match returns true, and otherwise the search resumes one past the
            // candidate.
            while (fromIndex < lastIndex) {
                val index = source.u(firstByte, fromIndex, lastIndex)
                if (index == -1L) {
                    return false
                }
                if (source.B0(index, look2)) {
                    return true
                }
                fromIndex = index + 1L
            }
            return false
        }
    }
}
