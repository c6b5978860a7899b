/*
 * Assembles a premium renewal request from the view model's communication id and price state, a
 * session-data payload and the local IPv4 address, then sends it through premiumSubmitCoroutine in
 * the view model's scope.
 */
package selroto

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumRenewalRequest
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.EnrollmentInformation
import kotlinx.coroutines.launch
import app.util.buildSessionData as buildPayloadJson
import app.premium.PaymentInfo
import app.support.AppSessionHolder
import app.support.NetworkAddressUtils
import app.premium.upgrade.premiumSubmitCoroutine
import app.premium.upgrade.PremiumUpgradeViewModel

internal class PremiumRenewalSubmit(private val viewModel: PremiumUpgradeViewModel) : Function2<PaymentInfo, String, Unit> {
    override fun invoke(paymentInfo: PaymentInfo, locale: String) {
        val initialPrice = viewModel.initialPriceSourceState.value
        val hdr = EnrollmentInformation(viewModel.communicationId ?: "")
        // Payment details are only sent when there is something to charge
        val payment = if (viewModel.priceState.value != "0.00") paymentInfo else null
        // Session data comes from the shared session holder and the application context, and goes
        // out as blackbox.
        val clearCache = buildPayloadJson(AppSessionHolder.getInstance().sessionValue, UpsApp.appContext)
        val hostIPAddress = NetworkAddressUtils.getLocalIpv4Address()
        // renewalType is fixed; PremiumUpgradeSubmit builds the parallel request with a fixed
        // requestType instead.
        val requestModel = PremiumRenewalRequest(
            enrollmentInformation = hdr,
            paymentInfo = payment,
            blackbox = clearCache,
            ipAddress = hostIPAddress,
            renewalType = "02"
        )

        // The request is fully built before launch, so the coroutine only sends it and invoke does
        // not wait.
        viewModel.viewModelScope.launch { premiumSubmitCoroutine(viewModel, locale, requestModel) }
    }
}
