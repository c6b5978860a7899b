/*
 * Returns a Function1 semantics block that passes the label and receiver to o1.E_2.i.
 */
package app.ship.ui

internal fun SemanticsTestTag(label: String): Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    return { sc: androidx.compose.ui.semantics.SemanticsPropertyReceiver -> o1.E_2.i(label, sc) }
}
