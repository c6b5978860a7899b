/*
 * Drives the initial payment load on the owner's viewModelScope. It starts Google Pay config
 * collection for US and USD, then holds the mutable screen state at LOADING while payment types
 * load, followed by payment methods only on success. It then resets that state to INITIAL and
 * starts country lookup and payment sync.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.common.ScreenState
import app.screen.compose.DataState
import com.galberio.mobile.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadPaymentsCoroutine(private val owner: WelviNixSubmitter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val b = owner
        val resourceState = b.resourceState
        val mutableState = b.mutableResourceState
        b.viewModelScope.launch(block = CollectResourceCoroutine(b, "US", "USD"))
        mutableState.value = mutableState.value.copy(data = ScreenState().apply {
            dataState = DataState.LOADING
        })
        b.viewModelScope.launch(block = StartupLoader(b))
        val a0 = b.viewModelScope.launch(block = CountryPaymentTypesLoader(b))
        // Joining first makes the SUCCESS check below read resourceState after
        // CountryPaymentTypesLoader has finished.
        a0.join()
        if (resourceState.value.data.dataState == DataState.SUCCESS) {
            val b1 = false
            val a1 = b.viewModelScope.launch(block = CountryPaymentMethodsLoader(b, b1))
            a1.join()
        }
        mutableState.value = mutableState.value.copy(data = ScreenState().apply {
            dataState = DataState.INITIAL
        })
        b.viewModelScope.launch(block = CountryLookupLoader(b))
        b.syncPaymentState()
        if (resourceState.value.data.dataState == DataState.SUCCESS) {
            val payments = b.paymentMethodsState.value.data.paymentMethod?.payments
            // A further refresh runs when no saved payments exist or when the country code
            // resource is Canada's.
            if (payments.isNullOrEmpty() || b.countryCodeRes.value == R.string.canada_country_code) {
                b.viewModelScope.launch(block = FetchPaymentsCoroutine(b))
            }
        }
    }
}
