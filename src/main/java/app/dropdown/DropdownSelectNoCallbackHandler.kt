/*
 * Same selection step as DropdownSelectHandler but without a callback: it stores the mapped
 * description for the key and closes the menu, and an unknown key stores "null".
 */
package app.dropdown

import androidx.compose.runtime.MutableState
class DropdownSelectNoCallbackHandler(
    val value: MutableState<String>,
    val descriptionForValue: HashMap<String, String>,
    val expanded: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(key: String) {
        value.value = descriptionForValue[key].toString()
        expanded.value = false
    }
}
