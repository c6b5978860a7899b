/*
 * Runs one loading pass for the payment screen, setting addressState to LOADING first and INITIAL
 * last. Mode 1 fetches charge info, then branches on eligibility and the charge total. Any other
 * mode loads payment data for the primary locale's country. Each launched job and each load call
 * is joined, so the steps run strictly in order.
 */
package app.claims2

import app.constants2.NumberConstants
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.LocaleConfig
import app.screen.compose.DataStateHolder as BaseState
import androidx.lifecycle.viewModelScope
import delivery.change.WelviNixRequestData
import kotlinx.coroutines.launch

internal suspend fun ScreenLoader(
    mode: Int,
    viewModel: WelviNixPaymentViewModel,
    trackingNumber: String,
    addressForm: WelviNixRequestData,
    changeType: Int,
    option: String
) {
    val formFlow = viewModel.eWalletState
    val addressUiStateFlow = viewModel.addressStateRef
    val chargesFlow = viewModel.addressState

    if (mode == 1) {
        chargesFlow.value = addressUiStateFlow.value.copy(
            BaseState().apply { dataState = DataState.LOADING }
        )
        // Launched in viewModelScope and joined at once, so the charge-info collection finishes
        // before checkoutStateRef is read below.
        viewModel.viewModelScope.launch {
            ChargeInfoFetch(
                viewModel = viewModel,
                trackingNumber = trackingNumber,
                addressForm = addressForm,
                changeType = changeType,
                option = option,
            )
        }.join()

        // A missing or unparsable total counts as no charge.
        val charges = viewModel.checkoutStateRef.value.data.response?.chargeInfo
            ?.firstOrNull()
            ?.totalCharge
            ?.toDoubleOrNull() ?: 0.0

        // When not eligible, only change types listed in NumberConstants.values run
        // DcoStateCollectLambda. Any other type loads nothing before the state resets.
        if (!viewModel.isEligibleStateRef.value) {
            if (NumberConstants.values.contains(changeType)) {
                viewModel.viewModelScope.launch {
                    DcoStateCollectLambda(viewModel)()
                }.join()
            }
        } else {
            // Payment data loads only after a successful charge fetch with a nonzero total. For
            // example, a totalCharge of "0.00" parses to 0.0 and skips both loads below.
            if (
                viewModel.checkoutState.value.data.dataState == DataState.SUCCESS &&
                charges != 0.0
            ) {
                // US methods in USD load only when both the requester's country and the secondary
                // locale's country are US.
                if (
                    addressForm.requesterCountryCode == "US" &&
                    LocaleConfig.LocaleResolver.parseLocale(AppConfig.SECONDARY_LOCALE).country == "US"
                ) {
                    viewModel.loadPaymentMethods("US", "USD").join()
                }
                viewModel.loadEWalletConfig(addressForm.requesterCountryCode).join()
            }
            // Checked after the earlier joins return, and independently of the charge condition
            // above.
            if (formFlow.value.data.dataState == DataState.SUCCESS) {
                viewModel.loadPaymentMethodsForCountry(addressForm.requesterCountryCode).join()
            }
        }

        chargesFlow.value = addressUiStateFlow.value.copy(
            BaseState().apply { dataState = DataState.INITIAL }
        )
    } else {
        // This mode uses the primary locale's country for every load, not the requester's country.
        val country = LocaleConfig.LocaleResolver.parseLocale(AppConfig.PRIMARY_LOCALE).country
        chargesFlow.value = chargesFlow.value.copy(
            BaseState().apply { dataState = DataState.LOADING }
        )
        if (country == "US") {
            viewModel.loadPaymentMethods("US", "USD").join()
        }
        viewModel.loadEWalletConfig(country!!).join()
        if (formFlow.value.data.dataState == DataState.SUCCESS) {
            viewModel.loadPaymentMethodsForCountry(country!!).join()
        }

        chargesFlow.value = chargesFlow.value.copy(
            BaseState().apply { dataState = DataState.INITIAL }
        )
    }
}
