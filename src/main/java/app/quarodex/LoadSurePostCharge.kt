/*
 * Turns an upgrade-charge Resource into a TaldaRelInputState and publishes it through
 * viewModel.chargeState. When the amount is positive, it first waits for CountryDataLoader to run
 * in the view model's scope. Only after that does it look up the currency symbol in
 * AppConfig.countryList.
 */
package app.quarodex

import selrirel.async.StateHolder
import androidx.lifecycle.viewModelScope
import app.function.noop.TaldaRelInputState
import app.nav.Logger2
import app.support.AppConfig
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch
import preferences.upgrade.SurePostUpgradeChargeState

    suspend fun loadSurePostCharge(
        surePostChargeResponse: Resource<SurePostUpgradeChargeState>,
        viewModel: TaldaRelViewModel
    ) {
        var inputState = TaldaRelInputState()

        // A null or empty amount copies only the data state and leaves the option and contact
        // fields blank.
        if (surePostChargeResponse.data.value?.surePostUpgradeCharge?.amount == null ||
            surePostChargeResponse.data.value?.surePostUpgradeCharge?.amount?.length == 0
        ) {
            inputState.dataState = surePostChargeResponse.data.dataState
            inputState.selectedOption = ""
            inputState.emailOrPhone = ""
        } else {
            surePostChargeResponse.apply {

                if ((
                        data.value?.surePostUpgradeCharge?.amount?.toDouble() ?: 0.0
                    )
                    > 0.0
                ) {

                    // join suspends until CountryDataLoader(viewModel) has returned, so the
                    // country list is read only afterwards.
                    viewModel.viewModelScope.launch {
                        CountryDataLoader(viewModel)
                    }.join()
                }

                inputState.dataState = surePostChargeResponse.data.dataState
                inputState.selectedOption =
                    data.value?.surePostUpgradeCharge?.amount ?: ""
                inputState.notifyMeType =
                    data.value?.surePostUpgradeCharge?.currencyCode ?: ""
                // With no matching currency code the symbol is empty, and with several matches the
                // first one wins.
                val country =
                    AppConfig.countryList.filter { ( it.currencyCode ) == (data.value?.surePostUpgradeCharge?.currencyCode ?: "") }

                inputState.emailOrPhone = country.firstOrNull()?.currencySymbol ?: ""
            }
        }
        viewModel.chargeState.value = StateHolder(inputState)
        // This log runs on both branches, including when the amount is empty.
        Logger2.startAction("Package Upgrade Get Charge Request Successful")
            .end()
    }
