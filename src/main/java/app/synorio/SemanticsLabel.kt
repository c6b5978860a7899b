/*
 * Passes the stored label and the receiving semantics scope to SemanticsHelper.i. Every kind value
 * leads to the same call. The Function1 type matches the block that Modifier.semantics takes.
 */
package app.synorio

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class SemanticsLabel(
    private val label: String,
    private val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(
        semanticsScope: SemanticsPropertyReceiver
    ) {
        when (kind) {
            0 -> SemanticsHelper.i(
                label,
                semanticsScope
            )
            else -> SemanticsHelper.i(
                label,
                semanticsScope
            )
        }

    }
}
