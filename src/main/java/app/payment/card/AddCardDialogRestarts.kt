package app.payment.card

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import F0.U0_2.a as updateChangedFlags

/** Restarts the save-card dialog with its arguments and the caller's flags. */
class DialogsRecomposeAction(
    private val isVisible: MutableState<Boolean>,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val flags: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        showSaveCardDialog(isVisible, onConfirm, onDismiss, composer, updateChangedFlags(flags or 1))
}

/** Restarts the confirm dialog with its action and the caller's flags. */
class ConfirmDialogRecompose(private val flags: Int, private val onConfirm: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = showConfirmDialog(onConfirm, composer, updateChangedFlags(flags or 1))
}

/** Restarts the card error dialog with its arguments and the caller's flags. */
class CardErrorDialogRecompose(
    private val isVisible: MutableState<Boolean>,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        showCardErrorDialog(isVisible, onConfirm, onDismiss, composer, updateChangedFlags(flags or 1))
}

/** Hides the dialog that shows while [isVisible] is true. */
class HideDialogAction(private val isVisible: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        isVisible.value = false
    }
}
