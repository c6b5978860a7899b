/*
 * Content lambda that PermissionGate passes as the settings dialog's second argument. It remembers
 * a SettingsOpenAction over ctx and flag, then passes it to t0_2.c together with
 * settingsConfirmContent.
 */
package app.support

import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.compose.material3.t0_2
import androidx.compose.runtime.Composer
import launchers.SettingsOpenAction

class SettingsLauncherLambda(
    private val flag: MutableState<Boolean>,
    private val ctx: Context
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // When the low two bits of p2 equal 2 and the composer can skip, the whole group is
        // skipped.
        if ((p2 and 0b11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        p1.startReplaceGroup(-575894847)
        // ctx is compared by instance and flag by state change, and a change in either one
        // rebuilds the action.
        val cond = p1.changed(flag) or p1.changedInstance(ctx)
        var action = p1.rememberedValue()
        if (cond || action === Composer.Empty) {
            action = SettingsOpenAction(1, ctx, flag)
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
            PermissionDialogContent.settingsConfirmContent,
            p1,
            805306368,
            510
        )
    }
}
