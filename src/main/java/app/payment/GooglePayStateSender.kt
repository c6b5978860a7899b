/*
 * Tells React Native the Google Pay payment API state, starts pickup-failure tracking in the
 * background, and then flags loading.
 */
package app.payment

import android.content.Context
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class GooglePayStateSender(
    private val context: Context,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val preference: UserDataPreference
) {
    suspend fun send() {
        // The event uses callbackId MANAGE_PAYMENT_OPTIONS and carries isLoading false.
        // RnEventSender drops it unless context is a ThemedReactContext.
        RnEventSender.sendToReactNative(
            context = context,
            callbackId = "MANAGE_PAYMENT_OPTIONS",
            payloadMap = mapOf(
                "actionType" to "GET_GOOGLE_PAY_PAYMENT_API_STATE",
                "isLoading" to false
            )
        )

        // Tracking runs in its own coroutine on scope, so send does not wait for it.
        scope.launch {
            PickupFailureTracker(preference).track()
        }

        // This is set to true only after the event carrying isLoading false has been sent.
        isLoading.value = true
    }
}
