/*
 * Returns a semantics block that hands the label and receiver to o1.E_2.i.
 */
package app.ship.ui

internal fun SemanticsTagSetter(label: String): (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    return { sc: androidx.compose.ui.semantics.SemanticsPropertyReceiver -> o1.E_2.i(label, sc) }
}
