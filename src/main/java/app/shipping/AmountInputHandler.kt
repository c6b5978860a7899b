package app.shipping

import app.additionaloptions.AdditionalOptionsUserEvent
import strings.StringUtils2

internal class AmountInputHandler(private val state: AdditionalOptionsUserEvent) : Function1<String, Unit> {

    override fun invoke(newValue: String) {
        // Zeros are stripped before validation, so the regex and both callbacks see the stripped
        // text and not the raw input.
        val value = StringUtils2.stripChar(newValue, '0')
        // Accept an empty value or a number with at most two decimals
        if (value.length == 0 || Regex("^\\d+(\\.\\d{0,2})?$").matches(value)) {
            // The first argument reports whether any amount remains after stripping.
            state.onAmountChange.invoke(value.isNotEmpty(), value)
            state.onAmountTextChange.invoke(value)
        }
    }
}
