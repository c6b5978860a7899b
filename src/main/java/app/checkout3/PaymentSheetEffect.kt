/*
 * A composable wrapper that, on first composition, builds a SubmitFailureHandler from all of its
 * constructor values and calls handle() inside a LaunchedEffect.
 */
package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

internal class PaymentSheetEffect(
    private val paymentUiState: CheckoutState,
    private val coroutineScope: CoroutineScope,
    private val userPreference: UserDataPreference,
    private val paymentState: ResourceState<HomeScreenContent>,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val onError: (String, SnackbarDuration, String) -> Unit,
    private val navigator: DeliveryCallbacks
) {
    @Composable
    operator fun invoke() {
        // Because the key is Unit, the handler is built and run once each time the content enters
        // composition. Values that change later do not restart it.
        LaunchedEffect(Unit) {
            SubmitFailureHandler(paymentUiState, coroutineScope, paymentState, context, loadingState, onError, navigator, userPreference).handle()
        }
    }
}
