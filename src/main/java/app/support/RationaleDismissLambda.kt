/*
 * Content lambda for the rationale dialog. It remembers a RationaleDismissAction over the
 * rationale state and onDismiss, then passes it to t0_2.c together with rationaleDismissContent.
 */
package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.material3.t0_2
import androidx.compose.runtime.Composer

class RationaleDismissLambda(
    private val rationaleRef: MutableState<Boolean>,
    private val onDismiss: (() -> Unit)?
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips the group when the low two bits of p2 equal 2 and the composer can skip. For
        // example, p2 = 2 skips, while p2 = 0 always runs.
        if ((p2 and 0b11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        p1.startReplaceGroup(-575918391)
        // The handler is rebuilt only when the rationale state or onDismiss changes; otherwise the
        // stored instance is reused.
        val button = p1.changed(rationaleRef) or p1.changed(onDismiss)
        var handler = p1.rememberedValue()
        if (button || handler === Composer.Empty) {
            handler = RationaleDismissAction(rationaleRef, onDismiss)
            p1.updateRememberedValue(handler)
        }
        p1.endReplaceGroup()
        t0_2.c(
            handler as Function0<*>,
            null,
            false,
            null,
            null,
            null,
            null,
            PermissionDialogContent.rationaleDismissContent,
            p1,
            805306368,
            510
        )
    }
}
