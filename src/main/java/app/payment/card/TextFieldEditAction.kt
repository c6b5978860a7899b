package app.payment.card

import app.fws.order.CardTypeDetector
import androidx.compose.foundation.text.input.TextFieldState
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import errors.ErrorLogger
import androidx.navigation.NavHostController as NavController2
import snapshot.StateSnapshot
import androidx.compose.runtime.MutableState as MutableState2
import textinput.TextBufferState
import textinput.TextSelectionUtils
import textrange.TextRanges
import undo.TextEditMode

/**
 * Kind 0 clears the text field and the card number; any other kind navigates, with arg1 as the
 * route and arg2 as the NavController2.
 */
class TextFieldEditAction(val kind: Int, val arg1: Any, val arg2: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val textFieldState: TextFieldState = arg1 as TextFieldState
                val mutableState = textFieldState.c
                val mutableState2 = arg2 as MutableState2<SavedCardModel>
                // The editing flag is read without being recorded as a snapshot read
                val snapshot = StateSnapshot.Companion.current()
                val readObserver = snapshot?.readObserver()
                val previous = StateSnapshot.Companion.enterNonObservable(snapshot)
                val isEditing: Boolean
                try {
                    isEditing = mutableState.value as Boolean
                } finally {
                    // Runs even if the cast throws, so read observation is always restored.
                    StateSnapshot.Companion.exitNonObservable(snapshot, previous, readObserver)
                }
                if (isEditing) {
                    // Nested editing is only logged; the edit below still goes ahead.
                    ErrorLogger.error("TextFieldState does not support concurrent or nested editing.")
                }
                // The editing flag stays set for the whole edit, and the finally block resets it
                // so an exception does not leave the field marked as editing.
                mutableState.value = true
                val textBufferState = TextBufferState(textFieldState.b())
                try {
                    val length = textBufferState.text.length
                    var hasChanges = false
                    // Replaces the entire text with "", so an already empty field records no
                    // change.
                    textBufferState.replace(0, length, "")
                    TextSelectionUtils.applyPendingChanges(textBufferState)
                    if (textBufferState.changes().tracker.changeCount > 0) {
                        hasChanges = true
                    }
                    val selectionChanged: Boolean = !TextRanges.areEqual(textBufferState.selection, textFieldState.b.e)
                    // Undo history is written only when the text changed; a selection-only change
                    // skips it, and NeverMerge keeps this clear as its own undo step.
                    if (hasChanges) {
                        textFieldState.c(textFieldState.b(), textBufferState.toTextValue(), textBufferState.changes(), TextEditMode.NeverMerge)
                    }
                    textFieldState.d(textBufferState, hasChanges, selectionChanged)
                } finally {
                    mutableState.value = false
                }
                // The card type is recomputed from "" so the model matches the cleared field.
                mutableState2.value = mutableState2.value.copy(
                    cardType = CardTypeDetector.detectCardType("", null),
                    cardNumber = "",
                )
            }
            else -> {
                val route = arg1 as String
                val navController = arg2 as NavController2
                // Only this exact route goes to the home screen; every other route goes back.
                if (route == "hasNavigatedFromUnknownNonMyChoiceFlow") {
                    navController.navigate(HomeDestination.HomeScreen(null, null, null, null, null, false, 959))
                } else {
                    navController.navigateUp()
                }
            }
        }
    }
}
