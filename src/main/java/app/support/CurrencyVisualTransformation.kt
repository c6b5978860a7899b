/*
 * Formats the typed text for display by running it through UrlBuilder.build with the currency, and
 * maps cursor offsets with a one-character shift.
 */
package app.support

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.OffsetMapping

object CurrencyVisualTransformation : VisualTransformation {
    /**
     * Must be set before the first filter call, because build is evaluated before takeIf and reads
     * it even for empty input.
     */
    lateinit var currency: String

    override fun filter(text: AnnotatedString): TransformedText {
        val source = text.text.trim().toString()
        val formatted = UrlBuilder.build(currency, source).takeIf { source.isNotEmpty() } ?: ""
        return TransformedText(AnnotatedString(formatted), CurrencyOffsetMapping())
    }

    class CurrencyOffsetMapping : OffsetMapping {

        override fun transformedToOriginal(i: Int): Int {
            // Offsets above zero move back one, so 4 becomes 3; zero and negative offsets stay as
            // they are. originalToTransformed mirrors this, so 3 becomes 4.
            return i.takeIf { it <= 0 } ?: (i - 1)
        }

        override fun originalToTransformed(i: Int): Int {
            return i.takeIf { it <= 0 } ?: (i + 1)
        }
    }
}
