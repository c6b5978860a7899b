/*
 * Handles a dropdown pick by closing the menu and passing on the display part of the item.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState

class DropdownSelectionHandler(
    private val expanded: MutableState<Boolean>,
    val onItemSelected: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(item: String) {
        val fullItem = item.split("|")
        // "7|Parcel" passes "Parcel", "Parcel" passes whole, and "a|b|c" passes "b".
        val displayValue = if (fullItem.size > 1) fullItem[1] else fullItem[0]
        expanded.value = false
        onItemSelected(displayValue)
    }
}
