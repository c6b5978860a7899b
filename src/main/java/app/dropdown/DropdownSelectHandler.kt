/*
 * On selection, stores the description mapped to the chosen key, closes the menu, then runs the
 * callback, so the callback sees both updates.
 */
package app.dropdown

import androidx.compose.runtime.MutableState
class DropdownSelectHandler(
    val value: MutableState<String>,
    val descriptionForValue: HashMap<String, String>,
    val expanded: MutableState<Boolean>,
    val onSelected: () -> Unit
) : (String) -> Unit {
    override fun invoke(key: String) {
        // A key absent from the map stores the text "null".
        value.value = descriptionForValue[key].toString()
        expanded.value = false
        onSelected()
    }
}
