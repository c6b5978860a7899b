/*
 * Composable function object that shows ChargeInfoScreen until the view model's response reports
 * success. On success it draws nothing and instead copies the response's totals, first tax entry
 * and two string resources into the shared chargeState. It then sets shouldShowRedirectDialog, so
 * whoever watches that state reacts to the stored payment data.
 */
package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.tracking.changedelivery.data.model.ChargeInfo
import app.constants2.NumberConstants

class ChargeInfoDialogContent(private val viewModel: ResourceState<CardComposables>,
                              private val chargeState: WelviNixController,
                              private val shouldShowRedirectDialog: androidx.compose.runtime.MutableState<Boolean>,
                              private val context: Context,
                              private val navigation: androidx.navigation.NavController,
                              private val onRedirect: (String, SnackbarDuration, String) -> Unit,
                              private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // A null response or any success other than true takes the false branch, so the screen
        // stays up while loading or after a failure.
        when(viewModel.state.response?.success == true) {
            true -> {
                val response = viewModel.state.response
                // The response is read again because the safe call in the when condition does not
                // smart-cast the property; this check keeps the branch from writing when it is
                // null.
                if (response != null) {
                    // Stored first because the next lines read their totals back through
                    // chargeState.response.
                    chargeState.response = response
                    chargeState.data.interceptGrandTotal = chargeState.response?.interceptGrandTotal
                    chargeState.data.totalCharge = chargeState.response?.grandTotalCharge

                    chargeState.data.transportationTotal = chargeState.response?.transportationGrandTotal
                    chargeState.data.additionalFee = chargeState.response?.brilevikGrandTotal

                    chargeState.data.taxGrandTotal = chargeState.response?.taxesGrandTotal
                    // Only the first ChargeInfo's taxes are serialized; an empty list uses a
                    // default ChargeInfo's taxes, and a null list serializes null.
                    chargeState.data.taxes = jacksonObjectMapper().writeValueAsString(chargeState.response?.chargeInfo?.let {
                        chargeInfoList ->
                        if(chargeInfoList.size > 0) {
                            chargeInfoList[0]
                        } else {
                            ChargeInfo()
                        }
                    }?.taxes)
                    chargeState.data.additionalFeeName = context.applicationContext.getString(R.string.change_delivery_checkout_charge_desc)
                    chargeState.data.disclaimer = context.applicationContext.getString(R.string.change_delivery_checkout_disclaimer)

                    // Example: not eligible for native payment and a payment type missing from
                    // NumberConstants.values gives true; if either condition fails the flag
                    // becomes false.
                    shouldShowRedirectDialog.value = !chargeState.isEligibleForNativeDCOPayment && !NumberConstants.values.contains(
                        chargeState.data.paymentType
                    )
                }
            }
            false ->  ChargeInfoScreen(navigation = navigation,
                viewModel = viewModel,
                context = context,
                onRedirectToFallback = onRedirect,
                onDismiss = onDismiss)
        }
    }
}
