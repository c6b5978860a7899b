/*
 * Holds the Compose-observable state for a payment WebView flow. On creation it launches three
 * independent coroutines that load the IMS cookie environment, the user data and the
 * configuration. initSpaCoroutine feeds the companion functions, which store the init response and
 * extract sessionId. JavaScript in the WebView later calls handlePaymentCompletion, which uses
 * that sessionId to fetch the payment session and hands each emission to SpaStateAction,
 * SpaResultAction or SpaFailureAction, and all three write paymentState.
 */
package app.spa

import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import androidx.lifecycle.ViewModel
import app.checkout.requests.UserDataSource
import app.checkout3.ResourceState
import app.nav.Logger2
import app.screen.compose.DataState
import app.screen.compose.DataStateHandler
import app.session2.SessionSupplier
import spa.repository.SpaRepository
import app.support.Analytics
import app.support.AnalyticsMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.spa.model.SpaWebviewResponse
import com.galberio.mobile.android.util.Resource
import ims.StartupModelHolder
import kotlinx.coroutines.launch
import org.json.JSONObject
import pellarel.SpaIdentifierLoadingState
import pellarel.SpaIdentifierState
import pellarel.SpaInitLoadingState
import pellarel.SpaInitState

class CountrySelectionViewModel(
    val spaUseCase: SpaRepository,
    val startupRetrieveIMSCookieUseCase: SessionSupplier,
    val getUserData: UserDataSource
) : ViewModel() {

    private val _initState = mutableStateOf(ResourceState(SpaInitState()))
    /**
     * Each public property is the same MutableState as its private field, so the companion
     * functions and the Spa*Action classes can assign to it from outside.
     */
    val initState = _initState

    private val _bannerState =
        mutableStateOf(ResourceState(StartupModelHolder()))
    val bannerState = _bannerState

    private val _loadingFlag = mutableStateOf(false)
    val loadingFlag = _loadingFlag

    private val _errorMessage: MutableState<String> = mutableStateOf("")
    val errorMessage: MutableState<String> = _errorMessage

    private val _paymentState = mutableStateOf(ResourceState(SpaIdentifierState()))
    val paymentState = _paymentState

    private val _userDataState = mutableStateOf(UserDataPreference())
    val userDataState = _userDataState

    /**
     * Set in handleInitSuccess, to an empty string when the init URL has no sessionId. Reading it
     * earlier throws UninitializedPropertyAccessException, which the catch in
     * confirmPaymentCoroutine turns into the payment error state.
     */
    lateinit var sessionId : String
    var configurationResponse : ConfigurationResponse? = null

    /**
     * The three launches have no ordering between them, so userDataState may still hold its
     * default when the payment analytics read it.
     */
    init {
        viewModelScope.launch { imsCookieEnvironmentCoroutine(this@CountrySelectionViewModel) }
        viewModelScope.launch { fetchUserDataCoroutine(this@CountrySelectionViewModel) }
        viewModelScope.launch { fetchConfigurationCoroutine(this@CountrySelectionViewModel) }
    }

    /**
     * WebView runs JavaScript-interface calls on its own thread. Launching on viewModelScope moves
     * the state writes to the main dispatcher.
     */
    @JavascriptInterface
    fun handlePaymentCompletion(res: String) {
        viewModelScope.launch { confirmPaymentCoroutine(res) }
    }

    private suspend fun confirmPaymentCoroutine(res: String) {
        try {
            val resp = jacksonObjectMapper().readValue(res, SpaWebviewResponse::class.java)
            // When auth is false, the analytics and the session fetch are skipped and the code
            // goes straight to the error state.
            if (resp.auth) {
                (AnalyticsMapper.buildEventAttributes(
                    userDataState.value,
                    "SPA_Payment",
                    "Payment: SPA - confirm payment",
                    "SPA_Payment",
                    null,
                    null
                )).also { analyticsAttr ->
                    LanvoTro.sendEvent(
                        72,
                        "Payment: SPA - confirm payment",
                        JSONObject(analyticsAttr)
                    )
                    if (Analytics.enabled) {
                        AnalyticsTracker.getTracker()?.track(
                            AnalyticsEvent(
                                "Payment: SPA - confirm payment",
                                analyticsAttr
                            )
                        )
                    }
                }
                Logger2.startAction("Payment: SPA - confirm payment").finish()
                val rId = sessionId
                val stream = spaUseCase.fetchPaymentSession(rId)
                // Emissions whose data or dataState is null are dropped. DataStateHandler.handle
                // receives the remaining ones together with the three actions.
                stream.collect {
                    (it.data as SpaIdentifierLoadingState?)?.dataState?.let { state ->
                        DataStateHandler.handle(
                            state,
                            SpaStateAction(this, it),
                            SpaResultAction(this, it),
                            SpaFailureAction(this, it)
                        )
                    }
                }
            } else {
                setPaymentError()
            }
        } catch (e: Exception) {
            e.message
            // Malformed JSON, an unset sessionId and any exception thrown during collection,
            // including from the actions, all end in this same error state.
            setPaymentError()
        }
    }

    /**
     * Gives the same result as SpaFailureAction when the resource has no code, message or data:
     * "-1", an empty message and ERROR. Assigning a new ResourceState is what notifies Compose
     * readers.
     */
    private fun setPaymentError() {
        val errorState = SpaIdentifierState()
        errorState.errorCode = "-1"
        errorState.message = ""
        errorState.dataState = DataState.ERROR
        _paymentState.value = ResourceState(errorState)
    }

    companion object {
        @JvmStatic
        @JvmName("applyInitFailure")
        internal fun handleInitError(
            viewModel: CountrySelectionViewModel,
            data: Resource<*>
        ) {
            // A missing errorCode or message falls back to "-1" or empty. dataState falls back to
            // ERROR when the data or its dataState is null.
            viewModel.initState.value =
                ResourceState(SpaInitState().also {
                    it.errorCode =
                        data.errorCode ?: "-1"
                    it.message = data.message ?: ""
                    it.dataState = (data.data as SpaInitLoadingState?)?.dataState ?: DataState.ERROR
                })
        }

        @JvmStatic
        @JvmName("applyInitSuccess")
        internal fun handleInitSuccess(
            viewModel: CountrySelectionViewModel,
            resource: Resource<*>
        ) {

            viewModel.initState.value =
                ResourceState(SpaInitState().also {
                    it.dataState =
                        (resource.data as SpaInitLoadingState?)?.dataState ?: DataState.SUCCESS
                    it.initResponse = (resource.data as SpaInitLoadingState?)?.initResponse
                    // sessionId is assigned before initState is replaced, so readers of the new
                    // initState already see it. A URL whose query is sessionId=abc123 yields
                    // abc123. A null data, response or URL, or a missing parameter, yields an
                    // empty string.
                    viewModel.sessionId =
                        resource.data?.let { it as SpaInitLoadingState }?.initResponse?.singlePageApplicationUrl?.let { it1 ->
                            Uri.parse(it1)?.getQueryParameter("sessionId")
                        } ?: ""
                })
        }
    }
}
