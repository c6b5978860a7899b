package app.ship.ui

/**
 * Builds a semantics block that applies label through o1.E_2.i.
 */
internal fun SemanticsTestTag(label: String): Function1<o1.I_2, Unit> {
    return { sc: o1.I_2 -> o1.E_2.i(label, sc) }
}
