/*
 * Applies the target text to a semantics receiver, or for any kind above 2 places the target
 * Placeable at the origin in the given placement scope, mirrored for right-to-left layouts.
 */
package app.compose.screens

import androidx.compose.ui.layout.Placeable
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TaggedLambda(private val kind: Int, private val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            // kinds 0-2 apply the text to the semantics receiver
            0, 1, 2 -> SemanticsHelper.i(target as String, p as SemanticsPropertyReceiver)
            else -> with(p as Placeable.PlacementScope) {
                (target as Placeable).placeRelative(0, 0) }
        }
    }
}
