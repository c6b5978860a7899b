package common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import F0.U0_2.a as updateChangedFlags
import app.payment.card.showCardLimitDialog

/** Restarts a dialog that shows while [state] is true (kind 1: the card limit dialog), with the caller's flags. */
class StateRestartAction(private val flags: Int, private val kind: Int, private val state: MutableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 1) showCardLimitDialog(state, composer, updateChangedFlags(flags or 1))
    }
}
