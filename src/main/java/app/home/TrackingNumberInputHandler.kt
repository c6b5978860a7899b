/*
 * Trims tracking-number input and stores it in the view model only when it matches the regex and
 * has at most 35 characters; rejected input leaves the stored value unchanged.
 */
package app.home

import kotlin.text.Regex
import app.account3.HomeViewModel

class TrackingNumberInputHandler(
    private val trackingNumberRegex: Regex,
    private val viewModel: HomeViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A non-String argument throws ClassCastException.
        val str = p1 as String
        val numberFormat =str.trim()
        if (trackingNumberRegex.matches(numberFormat) && numberFormat.length <= 35) {
            viewModel.trackingNumber.value = numberFormat
        }
    }
}
