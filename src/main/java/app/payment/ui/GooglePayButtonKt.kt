/*
 * Draws the Google Pay button for checkout from the checkout state. It takes the allowed card
 * networks, the GOOGLEPAY vendor settings and the merchant configuration from the checkout state's
 * configs. It takes the price and currency from the review-and-pay shipping selection when one is
 * given, and otherwise from the order state. These values go to PaymentButton together with a
 * launcher whose results reach a remembered GooglePayResultHandler. If either config cannot be
 * resolved, no button is drawn and a flag is raised that shows the error dialog instead.
 */
package app.payment.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.checkout3.CheckoutState
import app.googlepay.PaymentButton
import app.googlepay.ErrorDialog as showErrorDialog
import app.googlepay2.GooglePayRequests
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import com.galberio.mobile.android.payment.gpay.model.CountryPSP
import com.galberio.mobile.android.payment.gpay.model.MerchantIdConfigPaymentTech

@Composable
fun PaymentSection(
    checkoutState: CheckoutState,
    reviewAndPayInitialUserState: ReviewAndPayInitialUserState? = null,
    reviewAndPayEvent: ReviewAndPayEvent? = null,
    onPaymentButtonClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Starts false and is set true only in the missing-config branch below; showErrorDialog
    // receives the state holder itself, not its value.
    val paymentButtonStatus = remember { mutableStateOf(false) }
    // Rebuilt only when checkoutState or the callback changes, so the launcher keeps the same
    // handler across other recompositions.
    val resultHandler = remember(checkoutState, onPaymentButtonClicked) {
        GooglePayResultHandler(checkoutState, onPaymentButtonClicked)
    }
    val googlePayLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), resultHandler)

    // Only the first charge entry counts, and any missing link gives 0.0, so with chargeType 1 and
    // no charge info the price becomes "0.0".
    val orderTotal = remember(checkoutState.chargeInfo) {
        checkoutState.chargeInfo?.chargeInfo?.firstOrNull()?.totalCharge?.toDouble() ?: 0.0
    }
    val chargeInfo = checkoutState.chargeInfo
    val paymentNetworks = remember(checkoutState.googlePayConfig.value) {
        checkoutState.googlePayConfig.value.paymentNetworks
    }
    // Computed on every recomposition; "AmericanExpress" in any letter case becomes "AMEX", e.g.
    // ["VISA", "americanexpress"] gives ["VISA", "AMEX"].
    val allowedCardNetworks = paymentNetworks.map { networkType ->
        if (networkType.equals("AMERICANEXPRESS", ignoreCase = true)) "AMEX" else networkType
    }
    // Settings of the Google Pay vendor; null when the e-wallet configuration is incomplete
    val psp: CountryPSP? = remember(checkoutState.eWalletConfig.value) {
        // runCatching turns any exception thrown while walking the chain into null, the same
        // result as a missing vendor; only the first countryPSP entry is used.
        runCatching {
            checkoutState.eWalletConfig.value.eWalletData.eWalletConfig.eWalletVendor
                .firstOrNull { it.id == "GOOGLEPAY" }
                ?.countryPSP?.getOrNull(0)
        }.getOrNull()
    }
    // Same rule as psp: the first entry is taken, and an empty list or a thrown exception gives
    // null.
    val merchantIdConfigPaymentTech1: MerchantIdConfigPaymentTech? = remember(checkoutState.eWalletConfig.value) {
        runCatching {
            checkoutState.eWalletConfig.value.eWalletData.eWalletConfig.merchantIdConfigPaymentTech.firstOrNull()
        }.getOrNull()
    }
    // When a review-and-pay state is given, the selected service card wins; a missing card
    // produces an empty string.
    val totalPrice = if (reviewAndPayInitialUserState != null) {
        reviewAndPayInitialUserState.shipPackageDetails.value.selectedServiceCardItem?.serviceTotalPrice?.toString() ?: ""
    } else {
        val orderState = checkoutState.orderState
        // chargeType 1 prices from the first charge entry, e.g. a totalCharge converting to 12.5
        // gives "12.5"; any other type uses orderState.totalAmount.
        if (orderState.chargeType == 1) orderTotal.toString() else orderState.totalAmount.toString()
    }
    val currencyCode = if (reviewAndPayInitialUserState != null) {
        reviewAndPayInitialUserState.shipPackageDetails.value.selectedServiceCardItem?.currencyCode?.toString() ?: ""
    } else {
        val orderState = checkoutState.orderState
        // Follows the same chargeType split as the price, so the currency and the amount always
        // come from the same source.
        if (orderState.chargeType == 1) {
            chargeInfo?.chargeInfo?.firstOrNull()?.chargeCurrency ?: ""
        } else {
            orderState.currencyCode
        }
    }
    // Null gatewayId or merchantId inside the resolved configs is passed on as an empty string.
    if (psp != null && merchantIdConfigPaymentTech1 != null) {
        Box {
            PaymentButton(
                allowedAuthMethods = GooglePayRequests.authMethods,
                allowedCardNetworks = ArrayList(allowedCardNetworks),
                gateway = psp.gatewayId ?: "",
                gatewayMerchantId = merchantIdConfigPaymentTech1.merchantId ?: "",
                totalPrice = totalPrice,
                currencyCode = currencyCode,
                merchantId = psp.merchantId ?: "",
                launcher = googlePayLauncher,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(app.assets2.R.dimen.startpadding)
                    )
                    .height(dimensionResource(app.assets2.R.dimen.pkp_br_400_default)),
                event = reviewAndPayEvent
            )
        }
    } else {
        // Keyed on Unit, so the flag is set once after this branch enters composition rather than
        // being written during composition.
        LaunchedEffect(key1 = Unit) {
            paymentButtonStatus.value = true
        }
    }
    // Handle error dialog
    if (paymentButtonStatus.value) {
        showErrorDialog(paymentButtonStatus)
    }
}
