/*
 * Combines four deferred callbacks in one class. The type picks the branch, and arg0 and arg1 are
 * cast to that branch's types only when invoke runs, so a wrong pairing fails with
 * ClassCastException at call time rather than at construction.
 */
package app.fws.ship

import android.content.Context
import selrirel.async.StateHolder
import app.garbetor.StartupState
import app.checkout3.ChargeBreakdownState
import app.checkout3.ResourceState
import selrirel.async.StateHolder as LabelUiState
import app.session4.buildSessionCookie
import app.support.AppConfig
import app.support.DateTimeUtil
import app.support.ExternalLinkOpener
import app.chargeinfo.ChargeInfoState as CheckoutResponseData
import com.galberio.mobile.android.util.Resource
import app.labelpage.ShipmentUiState as QuantumViewState
import app.state3.ImsCookieData

/**
 * Deferred action selected by [type]: applies an EATN, checkout or startup result
 * to view-model state, or opens an external page and then runs a follow-up function.
 */
internal class ShipResultAction(
    private val type: Int,
    private val arg0: Any,
    private val arg1: Any
) : () -> Unit {
    /**
     * Any type other than 0, 1 or 2 takes the else branch, which expects a Resource of
     * ImsCookieData and a StoreLocatorViewModel.
     */
    override fun invoke(): Unit = when (type) {
        1 -> {
            // Type 1: Context + function → open external link → call function
            val context = arg0 as Context
            val function = arg1 as Function0<*>
            val link = String.format(
                "https://www.parcel-service.example/",
                DateTimeUtil.getLowerCountry(),
                DateTimeUtil.getLanguageCode()
            )
            ExternalLinkOpener.open(context, link)
            // The follow-up function runs after the link is opened, and its return value is
            // discarded.
            @Suppress("UNCHECKED_CAST")
            (function as () -> Any?)()
            Unit
        }
        0 -> {
            val resource = arg0 as Resource<*>
            val viewModel = arg1 as app.fws.ship.LabelDownloadViewModel
            // Type 0: Resource<EatnServiceData> → set optionsState
            val uiModel = QuantumViewState(0)
            uiModel.setDataState((resource.data as app.shipservice.EatnServiceData).dataState)
            viewModel.optionsState.value = LabelUiState(uiModel)
            Unit
        }
        2 -> {
            val resource = arg0 as Resource<*>
            val viewModel = arg1 as app.claims2.WelviNixPaymentViewModel
            // Type 2: Resource<CheckoutResponseData> → set checkoutState
            val uIModel = ChargeBreakdownState(0)
            uIModel.setDataState((resource.data as CheckoutResponseData).dataState)
            viewModel.checkoutState.value = ResourceState(uIModel)
            Unit
        }
        else -> {
            val resource3 = arg0 as Resource<*>
            val viewModel3 = arg1 as app.melronix.viewmodel.StoreLocatorViewModel
            // Type 3: Resource<ImsCookieData> → build session cookie → setCookie → set operatingHoursState
            val imsData = resource3.data as ImsCookieData
            // A missing post-login cookie response gives an empty value, which still goes through
            // buildSessionCookie and setCookie.
            val cookieValue = imsData.startupModel.postLoginCookieResponse?.imsCookieValue ?: ""
            val sessionCookie = buildSessionCookie(cookieValue)
            // The cookie is stored in AppConfig before operatingHoursState is updated.
            AppConfig.setCookie(sessionCookie)
            val startupState = StartupState()
            startupState.setDataState(imsData.dataState)
            viewModel3.operatingHoursState.value = StateHolder(startupState)
            Unit
        }
    }
}
