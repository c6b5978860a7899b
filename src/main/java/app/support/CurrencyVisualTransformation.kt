package app.support

import androidx.compose.ui.text.AnnotatedString as b_2
import androidx.compose.ui.text.input.TransformedText as U_2
import androidx.compose.ui.text.input.VisualTransformation as W_2
import androidx.compose.ui.text.input.OffsetMapping as z_2

object CurrencyVisualTransformation : W_2 {
    /**
     * Must be set before the first transform, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currency: String

    override fun filter(text: b_2): U_2 {
        val source = text.text.trim().toString()
        // Empty input maps to empty output, so no currency is shown for a blank field.
        val formatted = UrlBuilder.build(currency, source).takeIf { source.isNotEmpty() } ?: ""
        return U_2(b_2(formatted), CurrencyOffsetMapping())
    }

    class CurrencyOffsetMapping : z_2 {

        override fun transformedToOriginal(i: Int): Int {
            // Assumes one leading inserted character: transformed offset 5 maps to original 4, and
            // offsets at or below 0 are kept.
            return i.takeIf { it <= 0 } ?: (i - 1)
        }

        override fun originalToTransformed(i: Int): Int {
            return i.takeIf { it <= 0 } ?: (i + 1)
        }
    }
}
