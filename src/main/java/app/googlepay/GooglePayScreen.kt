/*
 * Renders a Google Pay checkout button and starts the payment flow. PaymentButton keeps a
 * three-state readiness flag that ReadyToPayCheck fills from a launched effect. While the flag is
 * null a spinner shows, on true the pay button shows, and on false MarkReadyLambda raises a second
 * flag that opens ErrorDialog. Tapping the button calls requestPaymentData, which builds the
 * PaymentDataRequest JSON and attaches a success action and a failure handler to the returned
 * task; the failure handler shares that second flag and the launcher.
 */
package app.googlepay

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.googlepay2.GooglePayRequests
import app.googlepay2.GooglePayErrorHandler as PaymentFailureHandler
import app.payment.shipping.ReviewAndPayEvent
import app.premium.rewards.ClaimAction
import app.support.AutomationStrings
import theme.DarkThemeChecker
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType
import com.google.pay.button.PayButton
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import createclaim.ui.resolveString
import org.json.JSONObject
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/** The launcher of Google Pay's resolution intent (the screen's StartIntentSenderForResult launcher). */
typealias PermissionLauncher = ActivityResultLauncher<IntentSenderRequest>

/**
 * Composable: PaymentButton
 * Checks Google Pay readiness, then shows a progress indicator, the pay button,
 * or the error dialog.
 */
@Composable
fun PaymentButton(
    allowedAuthMethods: List<String>,
    allowedCardNetworks: ArrayList<String>?,
    gateway: String?,
    gatewayMerchantId: String?,
    totalPrice: String,
    currencyCode: String,
    merchantId: String?,
    launcher: PermissionLauncher,
    modifier: Modifier,
    event: ReviewAndPayEvent?,
): Unit {
  val context = LocalContext.current
  // Null means the readiness check has not answered yet; the check later writes true or false.
  val isReady = remember { mutableStateOf<Boolean?>(null) }
  // Drives ErrorDialog: MarkReadyLambda and the failure handler in requestPaymentData both receive
  // it, and confirming the dialog sets it back to false.
  val isReady2 = remember { mutableStateOf<Boolean>(false) }
  val paymentsClient =
      remember {
        // Remembered so every recomposition reuses one production-environment client for both the
        // readiness check and the payment request.
        Wallet.getPaymentsClient(
            context,
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build())
      }

  // With Unit as key the check starts once when this composable enters composition;
  // ReadyToPayCheck instances built on later recompositions do not restart it.
  LaunchedEffect(Unit, ReadyToPayCheck(paymentsClient, allowedAuthMethods, allowedCardNetworks, isReady))

  if (isReady2.value) {
    ErrorDialog(isReady2)
  }

  // Read once so the branches below all test the same snapshot of the flag.
  val checkState = isReady.value
  if (checkState == null) {
    CircularProgressIndicator(modifier = Modifier)
  }
  else if (checkState == true) {
    // The same allowedPaymentMethods JSON that requestPaymentData sends, with gateway values
    // included, passed to the button as a string.
    val buttonText = GooglePayRequests.buildPaymentMethods(allowedAuthMethods, allowedCardNetworks, gateway, gatewayMerchantId).toString()
    // Picks the button theme opposite to the app theme, e.g. a dark app theme gives a light
    // button.
    val theme = if (DarkThemeChecker.isDarkTheme()) ButtonTheme.Light else ButtonTheme.Dark
    PayButton(
        onClick = {
          requestPaymentData(paymentsClient, allowedAuthMethods, allowedCardNetworks, gateway, gatewayMerchantId, totalPrice, currencyCode, merchantId, launcher, isReady2)
        },
        text = buttonText,
        modifier = modifier,
        theme = theme,
        ButtonType.Pay,
        dimensionResource(2131165959),
        false,
        null,
    )
  } else if (checkState == false) {
    // Keyed on Unit, this runs once while the false branch stays composed, so confirming the
    // dialog does not reopen it until the branch leaves and re-enters composition.
    LaunchedEffect(Unit, MarkReadyLambda(isReady2))
  }
}

/**
 * Composable: ErrorDialog
 * Displays error dialog when payment is not ready.
 */
@Composable
fun ErrorDialog(isReady: MutableState<Boolean>): Unit {
  val title = stringResource(2131826426)
  val message = stringResource(2131822447)
  val label1 = AutomationStrings.appendSuffix(stringResource(2131826806), stringResource(2131826271))
  val label2 = AutomationStrings.appendSuffix(stringResource(2131826803), stringResource(2131826271))
  val label3 = resolveString(2131826242, 307365347, stringResource(2131826801))

  // Confirming only clears the flag, which drops this dialog on the next recomposition.
  app.ui.ConfirmDialog(title, message, null, testTagTitle = label1, testTagDesc = label2, testTagPositive = label3, onConfirm = { isReady.value = false })
}

/**
 * Requests payment data from Google Pay API.
 */
fun requestPaymentData(
    paymentsClient: PaymentsClient,
    allowedAuthMethods: List<String>,
    allowedCardNetworks: ArrayList<String>?,
    gateway: String?,
    gatewayMerchantId: String?,
    totalPrice: String,
    currencyCode: String,
    merchantId: String?,
    launcher: PermissionLauncher,
    isReady: MutableState<Boolean>,
): Unit {
  // Build JSON inline
  val requestJson = JSONObject()
  // Declares request version 2.0; the payment-method list comes from the same helper the button
  // uses.
  requestJson.put("apiVersion", 2)
  requestJson.put("apiVersionMinor", 0)
  requestJson.put("allowedPaymentMethods", GooglePayRequests.buildPaymentMethods(allowedAuthMethods, allowedCardNetworks, gateway, gatewayMerchantId))
  val txInfoJson = JSONObject()
  // FINAL marks totalPrice as the settled amount; price and currency pass through unchanged and
  // the country is always US.
  txInfoJson.put("totalPriceStatus", "FINAL")
  txInfoJson.put("totalPrice", totalPrice)
  txInfoJson.put("currencyCode", currencyCode)
  txInfoJson.put("countryCode", "US")
  requestJson.put("transactionInfo", txInfoJson)
  val merchantInfoJson = JSONObject()
  merchantInfoJson.put("merchantId", merchantId)
  merchantInfoJson.put("merchantName", "Example Merchant")
  requestJson.put("merchantInfo", merchantInfoJson)
  val serialized = requestJson.toString()
  // loadPaymentData returns a task at once; the outcome arrives only through the listeners added
  // below.
  val paymentData = paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(serialized))
  paymentData.addOnSuccessListener(ClaimAction(3)::invoke)
  // On failure the handler receives the dialog flag and the launcher for Google Pay's resolution
  // intent.
  paymentData.addOnFailureListener(PaymentFailureHandler(isReady, launcher))
}
