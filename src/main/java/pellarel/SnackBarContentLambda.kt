/*
 * Shows the checkout error message from the current checkout state as a short snackbar tagged
 * "failed", then navigates up one level.
 */
package pellarel

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.checkout3.WelviNixCheckoutUserState
import androidx.navigation.NavHostController
import app.support.getErrorMessageApiText

class SnackBarContentLambda(
    val showSnackBar: (String, SnackbarDuration, String) -> Unit,
    val context: Context,
    val viewModel: WelviNixCheckoutUserState,
    val navigator: NavHostController,
) : Function0<Unit> {
    override operator fun invoke() {
        // A null errorCode becomes an empty id before lookup.
        val errorMsgId =  viewModel.checkoutState.value.errorCode.orEmpty()
        val errorMessage = context.getErrorMessageApiText(errorMsgId)
        showSnackBar(errorMessage, SnackbarDuration.Short,"failed")
        navigator.navigateUp()
    }

}
