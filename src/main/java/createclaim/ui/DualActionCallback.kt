/*
 * Builds a handler that forwards each value, then calls onClear with null.
 */
package createclaim.ui

internal fun valueChangeCallback(onValueChange: (String) -> Unit, onClear: (String?) -> Unit): (String) -> Unit {
    return { value ->
        onValueChange(value)
        onClear(null)
    }
}
