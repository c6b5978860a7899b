/*
 * Variants 0 and 1 both tag a semantics receiver with value as a String. Any other variant stores
 * a Boolean input in the store locator view model's flagState.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.SemanticsHelper
import app.melronix.viewmodel.StoreLocatorViewModel

private class SemanticsValueSetter(
    private val value: Any,
    private val variant: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        when (variant) {
            // For these variants, value must be a String and input a receiver; any other type
            // throws ClassCastException.
            0 -> SemanticsHelper.setTag(value as String, input as SemanticsPropertyReceiver)
            1 -> SemanticsHelper.setTag(value as String, input as SemanticsPropertyReceiver)
            else -> {
                (value as StoreLocatorViewModel).flagState.value = input as Boolean
            }
        }
    }
}
