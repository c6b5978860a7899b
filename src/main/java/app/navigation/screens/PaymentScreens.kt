/*
 * Composes the SPA payment checkout. PaymentScreen starts the checkout session and shows the
 * initialization content. Once a retry callback sets its loading flag, it also composes the
 * payment screen and the snack-bar and submission section. The back handler, the payment screen
 * and the submission section share one remembered Boolean, showSheet. When showSheet turns false,
 * the hosting activity is finished with an empty result.
 */
package app.navigation.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.checkout4.SpaPaymentScreen
import app.spa.CountrySelectionViewModel
import app.spa.PaymentCheckoutSnackBar
import pellarel.PellaRelState
import app.spa.SpaInitializationContent
import app.spa.SpaPaymentSubmission
import androidx.navigation.NavController
import app.claims2.WelviNixPaymentViewModel

/**
 * Payment checkout composables built on a [PellaRelState].
 *
 *  * [PaymentSubmitSection] — wires the SPA checkout state and a flag into
 *    the snack-bar and submission composables.
 *  * [PaymentScreen] — hosts the SPA payment screen once the checkout has
 *    been initialized.
 */
object PaymentScreens {

    @Composable
    fun PaymentSubmitSection(
        spaState: PellaRelState,
        fieldState: MutableState<Boolean>,
        showSnackBar: suspend (String, Boolean) -> Unit,
        onSubmitPayment: () -> Unit,
    ) {
        // In PaymentScreen this state is the showSheet flag, which is also passed to
        // SpaPaymentScreen as showServerError.
        PaymentCheckoutSnackBar(spaState, fieldState, showSnackBar)
        SpaPaymentSubmission(
            pellaRelState = spaState,
            getPaymentState = fieldState,
            onSubmitPayment = { onSubmitPayment() },
        )
    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun PaymentScreen(
        spaState: PellaRelState,
        navController: NavController,
        showSnackBar: suspend (String, Boolean) -> Unit,
        viewModel: CountrySelectionViewModel,
    ) {
        val context = LocalContext.current
        // showSheet starts true, so the sheet is shown and the back handler is active. loading
        // starts false, so nothing below the initialization content is composed until onReattempt
        // sets it.
        val showSheet = remember { mutableStateOf(true) }
        val loading = remember { mutableStateOf(false) }
        val paymentViewModel: WelviNixPaymentViewModel =
            androidx.lifecycle.viewmodel.compose.viewModel()
        // The back handler is active only while the sheet is shown. Pressing back hides the sheet
        // and finishes the activity with an empty result. Once the handler is disabled, back
        // presses go to the default handling.
        BackHandler(enabled = showSheet.value) {
            showSheet.value = false
            finishWithResult(context, "")
        }
        // Keyed on Unit, so initialize runs once when PaymentScreen enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            spaState.initialize()
        }
        SpaInitializationContent(
            pellaRelState = spaState.session.state,
            showSnackBar = showSnackBar,
            onReattempt = {
                loading.value = true
            },
        )
        // The payment content is only composed once the flag above is set.
        if (loading.value) {
            Column(modifier = Modifier.fillMaxSize()) {
                if (showSheet.value) {
                    SpaPaymentScreen(
                        spaViewModel = viewModel,
                        showServerError = showSheet,
                        pellaRelState = spaState,
                    )
                } else {
                    // This branch is reached during composition whenever showSheet is false, for
                    // example after the back press above.
                    finishWithResult(context, "")
                }
                PaymentSubmitSection(
                    spaState = spaState,
                    fieldState = showSheet,
                    showSnackBar = showSnackBar,
                    onSubmitPayment = {
                        paymentViewModel.submitPayment(context, viewModel, spaState)
                    },
                )
            }
        }
    }

    /** Finishes the hosting activity with the given SPA web view result. */
    fun finishWithResult(context: Context, result: String) {
        val shareIntent = Intent()
        shareIntent.putExtra("spaWebViewResult", result)
        // The context must be an Activity, because any other Context makes this cast throw
        // ClassCastException.
        val act = context as Activity
        act.setResult(Activity.RESULT_OK, shareIntent)
        act.finish()
    }
}
