package app.support

import format.UrlBuilder
import fs.s_2
import q1.b_2
import v1.U_2
import v1.W_2
import v1.z_2

object CurrencyVisualTransformation : W_2 {
    /**
     * Must be set before the first transform, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currency: String

    override fun a(text: b_2): U_2 {
        val source = s_2.h0(text.b).toString()
        // Empty input maps to empty output, so no currency is shown for a blank field.
        val formatted = UrlBuilder.build(currency, source).takeIf { source.isNotEmpty() } ?: ""
        return U_2(b_2(formatted), CurrencyOffsetMapping())
    }

    class CurrencyOffsetMapping : z_2 {

        override fun a(i: Int): Int {
            // Assumes one leading inserted character: transformed offset 5 maps to original 4, and
            // offsets at or below 0 are kept.
            return i.takeIf { it <= 0 } ?: (i - 1)
        }

        override fun b(i: Int): Int {
            return i.takeIf { it <= 0 } ?: (i + 1)
        }
    }
}
