package app.ship.ui

/**
 * Same body as SemanticsTestTag; either builds an identical lambda.
 */
internal fun SemanticsTagSetter(label: String): (o1.I_2) -> Unit {
    return { sc: o1.I_2 -> o1.E_2.i(label, sc) }
}
