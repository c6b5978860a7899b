package app.payment.card

import app.fws.order.CardTypeDetector
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState

/**
 * Kind 0 clears the text field and the card number; any other kind navigates, with arg1 as the
 * route and arg2 as the NavHostController.
 */
class TextFieldEditAction(val kind: Int, val arg1: Any, val arg2: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val textFieldState: TextFieldState = arg1 as TextFieldState
                val mutableState2 = arg2 as MutableState<SavedCardModel>
                // One edit replaces the whole text with "" and puts the cursor at the end; an
                // already empty field records no change, otherwise the undo history keeps the
                // clear as its own step.
                textFieldState.clearText()
                // The card type is recomputed from "" so the model matches the cleared field.
                mutableState2.value = mutableState2.value.copy(
                    cardType = CardTypeDetector.detectCardType("", null),
                    cardNumber = "",
                )
            }
            else -> {
                val route = arg1 as String
                val navController = arg2 as NavHostController
                // Only this exact route goes to the home screen; every other route goes back.
                if (route == "hasNavigatedFromUnknownNonMyChoiceFlow") {
                    navController.navigate(HomeDestination.HomeScreen(isHomeDataRefreshRequired = false))
                } else {
                    navController.navigateUp()
                }
            }
        }
    }
}
