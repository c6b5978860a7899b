/*
 * Performs the Google Pay readiness query that PaymentButton launches as an effect. It builds a
 * version 2.0 IsReadyToPay request listing a single card payment method, without the gateway
 * details the payment request adds, and sends it. invoke returns right after registering the
 * listener, so isReady stays null until the task completes.
 */
package app.googlepay

import androidx.compose.runtime.MutableState
import app.googlepay2.GooglePayRequests
import app.googlepay2.TaskCompletionHandler
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Asks Google Pay whether the card payment method can be used and stores the answer in [isReady].
 */
class ReadyToPayCheck(
    private val paymentsClient: PaymentsClient,
    private val allowedAuthMethods: List<String>,
    private val allowedCardNetworks: ArrayList<String>?,
    private val isReady: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit {
    // Writes the completed answer into the shared three-state flag that PaymentButton reads to
    // choose between spinner, button and error path.
    val onCompleteListener: (Boolean) -> Unit = { ready -> isReady.value = ready }
    // Build JSON inline
    val requestJson = JSONObject()
    requestJson.put("apiVersion", 2)
    requestJson.put("apiVersionMinor", 0)
    val paymentMethods = JSONArray()
    paymentMethods.put(GooglePayRequests.buildCardPaymentMethod(allowedAuthMethods, allowedCardNetworks))
    requestJson.put("allowedPaymentMethods", paymentMethods)
    val serialized = requestJson.toString()
    val readTask = paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(serialized))
    readTask.addOnCompleteListener(TaskCompletionHandler(onCompleteListener))
  }
}
