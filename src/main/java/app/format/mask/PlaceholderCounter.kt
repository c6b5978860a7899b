/*
 * Maps cursor offsets between the raw digits and the "##/##" text that MaskFormatter displays, by
 * counting '#' placeholders.
 */
package app.format.mask

import kotlin.math.abs
import androidx.compose.ui.text.input.OffsetMapping

class PlaceholderCounter : OffsetMapping {

    /**
     * Counts the '#' characters among the first length mask characters. For example, 3 takes "##/"
     * and maps back to 2.
     */
    override fun transformedToOriginal(length: Int): Int {
        val template = "##/##".take(abs(length))
        var count = 0
        for (char in template) {
            if (char == '#') {
                count++
            }
        }
        return count
    }

    /**
     * Returns the position just after the length-th placeholder. For example, 2 stops at index 1
     * and returns 2, while 3 skips the '/' at index 2, breaks at index 3 and returns 4.
     */
    override fun originalToTransformed(length: Int): Int {
        val currentLength = abs(length)
        if (currentLength == 0) return 0
        var count = 0
        var index = 0
        // Stops at the mask position holding the requested placeholder, or past the mask's end
        while (index < "##/##".length) {
            if ("##/##"[index] == '#') ++count
            if (count >= currentLength) break
            ++index
        }
        return index + 1
    }
}
