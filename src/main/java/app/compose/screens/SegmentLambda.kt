/*
 * Picks its behavior by kind: kinds 0 and 1 apply the target text to a semantics receiver and
 * return Unit, and any other kind returns a rewritten copy of a dash-separated string built
 * through SelectionHandler.
 */
package app.compose.screens

import app.lorlelio.SelectionHandler
import collections.ListUtils
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import strings.StringUtils2

class SegmentLambda(private val kind: Int, private val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0, 1 -> { SemanticsHelper.i(target as String, p as SemanticsPropertyReceiver); Unit }
        // splits the segment on "-", maps each part and joins them back with "-"
        else -> ListUtils.joinToString(
            StringUtils2.split(p as String, arrayOf("-"), 0, 6), "-", null, null,
            SelectionHandler(target, 2), 30
        )
    }
}
