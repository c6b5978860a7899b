/*
 * Helpers for okio buffers and index checks. isProbablyUtf8 copies up to the first 64 bytes into a
 * separate buffer, so the original is not consumed. It decodes at most 16 code points and rejects
 * any control character that is not whitespace, and an EOFException from decoding also counts as
 * not UTF-8. The check functions return silently on valid input and otherwise throw
 * IndexOutOfBoundsException with a message from Strings.formatMessage.
 */
package io.buffer

import okio.Buffer
import codec.Preconditions as Strings
import java.io.EOFException
import kotlin.math.min

internal val Buffer.isProbablyUtf8: Boolean
    get() {
        try {
            val prefix = Buffer()
            this.copyTo(prefix, 0L, min(this.size, 64L))
            for (i in 0..15) {
                if (prefix.exhausted()) break
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            return false
        }
    }

internal fun checkIndex(
    index: Int,
    size: Int,
) {
    if (index >= 0 && index < size) {
        return
    }
    val message =
        if (index >= 0) {
            // A negative size is reported only when the index is non-negative; for example, index
            // 3 with size -1 throws IllegalArgumentException.
            if (size < 0) throw IllegalArgumentException("negative size: $size")
            Strings.formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            Strings.formatMessage("%s (%s) must not be negative", "index", index)
        }
    throw IndexOutOfBoundsException(message)
}

internal fun checkOffsetAndCount(
    offset: Int,
    count: Int,
    size: Int,
) {
    // count is an end index, not a length: offset 2, count 5, size 5 passes, while count 6 reports
    // that the end index exceeds the size.
    if (offset < 0 || count < offset || count > size) {
        throw IndexOutOfBoundsException(
            if (offset in 0..size) {
                if (count in 0..size) {
                    Strings.formatMessage("end index (%s) must not be less than start index (%s)", count, offset)
                } else {
                    outOfBoundsMessage(count, size, "end index")
                }
            } else {
                outOfBoundsMessage(offset, size, "start index")
            },
        )
    }
}

internal fun outOfBoundsMessage(
    index: Int,
    size: Int,
    indexName: String,
): String {
    return when {
        index < 0 -> Strings.formatMessage("%s (%s) must not be negative", indexName, index)
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> Strings.formatMessage("%s (%s) must not be greater than size (%s)", indexName, index, size)
    }
}
