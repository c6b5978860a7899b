/*
 * Shows typed text in a Compose field through the "##/##" mask. Each non-'#' mask character is
 * inserted before the input character that would reach its position, and PlaceholderCounter maps
 * cursor offsets between the two forms.
 */
package app.format.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

@Suppress("ConvertToStringTemplate")
class MaskFormatter : VisualTransformation {
    /**
     * Mask positions that hold separators, filled once in init; for "##/##" this is just [2].
     */
    private val separatorIndices = ArrayList<Int>()

    init {
        for (index in 0 until "##/##".length) {
            if ("##/##"[index] != '#') {
                separatorIndices.add(index)
            }
        }
    }
    override fun filter(text: AnnotatedString): TransformedText {
        var output = ""
        val input = text.text
        var accmLength = 0
        for (aInt in 0 until input.length){
            val c = input[aInt]
            // Example: "1234" gives "12/34" because accmLength reaches 2 before the third
            // character. "12" stays "12", because a separator is added only ahead of a following
            // character.
            while (separatorIndices.contains(accmLength)) {
                output = output + "##/##"[accmLength]
                ++accmLength
            }
            output = output + c
            ++accmLength
        }

        return TransformedText(AnnotatedString(output), PlaceholderCounter())
    }
}
