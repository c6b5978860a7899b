/*
 * Reports a successful payment GUID response to React Native and logs a Google Pay pickup success.
 * Nothing happens until both result and paymentStoreResponse are present. Then one effect, keyed
 * on those two values, starts PickupSuccessLogger in the supplied scope and sends
 * MANAGE_PAYMENT_OPTIONS with the registration number, a session payload and the serialized store
 * body.
 */
package app.payment

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.AppSessionHolder as SessionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payload.buildPayloadJson
import paymentstate.ApiCallState
import paymentstate.PaymentGuidState
import serialization.AddressSerializer

class GuidResponseHandler(
    private val guidState: ApiCallState<PaymentGuidState>,
    private val scope: CoroutineScope,
    private val preference: UserDataPreference,
    private val context: Context,
    private val responseFormatter: AddressSerializer,
) {
    @Composable
    operator fun invoke() {
        val response = guidState.data.result ?: return
        val body = guidState.data.paymentStoreResponse ?: return

        // Remembered per preference, so recompositions reuse one lambda.
        val sendResult: suspend CoroutineScope.() -> Unit = remember(preference) {
            { PickupSuccessLogger(preference)(Unit) }
        }
        // Re-runs only when the result or body changes, so the same response is not reported again
        // on recomposition.
        LaunchedEffect(response, body) {
        // Launched in the caller's scope rather than the effect's, so a restart of this effect
        // does not cancel logging already started.
        scope.launch(block = sendResult)

        RnEventSender.sendToReactNative(
            context,
            "MANAGE_PAYMENT_OPTIONS",
            mapOf(
                "actionType" to "GET_PAYMENT_GUID_API_STATE",
                "isLoading" to false,
                "isSuccess" to true,
                "registrationId" to preference.getRegistrationNumber(),
                "iob" to buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString),
                "response" to responseFormatter.serialize(body)
            )
        )
        }
    }
}
