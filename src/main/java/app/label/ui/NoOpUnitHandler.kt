/*
 * Ignores both arguments, so the continuation p2 is never invoked.
 */
package app.label.ui

internal class NoOpUnitHandler : (Unit, (Unit) -> Unit) -> Unit {
        override fun invoke(
                p1: Unit,
                p2: (Unit) -> Unit,
        ): Unit = Unit
}
