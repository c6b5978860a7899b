/*
 * Content lambda that PermissionGate passes as the settings dialog's fourth argument. It remembers
 * a StateUpdateTask built from onDismiss and flag, then passes it to t0_2.c together with
 * settingsDismissContent.
 */
package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.material3.t0_2
import androidx.compose.runtime.Composer
import app.evtevia.StateUpdateTask

class RationaleSettingsLambda(
    private val flag: MutableState<Boolean>,
    private val onDismiss: (() -> Unit)?
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Uses the same skip rule as the other dialog lambdas: low bits equal to 2 and a composer
        // that can skip.
        if ((p2 and 0b11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        p1.startReplaceGroup(-575877106)
        // A new task is built only when flag or onDismiss changes, so the StateUpdateTask always
        // captures the current pair.
        val refChanged = p1.changed(flag) or p1.changed(onDismiss)
        var action = p1.rememberedValue()
        if (refChanged || action === Composer.Empty) {
            action = StateUpdateTask(1, onDismiss, flag)
            p1.updateRememberedValue(action)
        }
        p1.endReplaceGroup()
        t0_2.c(
            action as Function0<*>,
            null,
            false,
            null,
            null,
            null,
            null,
            PermissionDialogContent.settingsDismissContent,
            p1,
            805306368,
            510
        )
    }
}
