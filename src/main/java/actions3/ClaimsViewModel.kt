/*
 * Backs the claim detail screen: user data loads once at creation, and loadClaim collects one
 * claim's flow by tracking number into a ClaimDetailState. The navigation handlers first send an
 * analytics event tagged with the current user data, then open the documents, the upload flow or
 * the cancel screen. Until loadUserData returns, both tracking and the upload route read the
 * default UserDataPreference.
 */
package actions3

import selrirel.async.StateHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.claims4.ClaimDetailState
import app.repository.ItemRepository
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker
import app.support.AppConfig
import app.support.LocaleConfig
import claims.details.ui.EvtaZoAction
import claims.details.ui.OpenViewDocumentsAction
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.claims.details.model.ClaimDetails

class ClaimsViewModel(
    private val getUserData: UserDataSource,
    private val claimsUseCase: ItemRepository
) : ViewModel() {
    /**
     * Holds the default value until the launch in init completes.
     */
    private val _userDataState = mutableStateOf(UserDataPreference())
    val userDataStateFlow: State<UserDataPreference> get() = _userDataState

    private val _claimsState = mutableStateOf(StateHolder(ClaimDetailState()))
    val claimsStateFlow: State<StateHolder<ClaimDetailState>> get() = _claimsState

    /**
     * Null until loadClaim is first called.
     */
    private var claimJob: Job? = null

    init {
        // Unlike the list, creation loads no claim, so the screen must call loadClaim with a
        // tracking number.
        viewModelScope.launch {
            _userDataState.value = getUserData.loadUserData()
        }
    }


    /**
     * Each call cancels the earlier collector before starting a new one in viewModelScope, so
     * only the latest number's collection writes into the claim state.
     */
    fun loadClaim(trackingNumber:String){
        claimJob?.cancel()
        claimJob = viewModelScope.launch {
            claimsUseCase.observeItem(trackingNumber).collect {
                // Fresh per emission, so a field left unset by this emission is never stale from
                // the last one.
                val claimState = ClaimDetailState()
                it.data?.let { data ->
                    claimState.detailData = data.detailData
                    claimState.message = data.message
                    claimState.dataState = data.dataState
                    claimState.errorCode = it.errorCode
                }

                // Emissions without data or dataState leave the shown claim unchanged; every
                // handled outcome writes the same state.
                it.data?.dataState?.let {
                    DataStateHandler.handle(
                        it!!,
                        onLoading = {
                            updateClaims(claimState)
                        },
                        onSuccess = {
                            updateClaims(claimState)
                        },
                        onError = {
                            updateClaims(claimState)
                        }
                    )
                }
            }
        }
    }
    /** Opens the claim's documents (the view-documents screen). */
    fun openDocuments(navController: NavController, details: ClaimDetails) {
        // The event is sent before navigating, so it is recorded even if the navigation fails.
        track(AnalyticsEvent.E8_14_2_10_CLAIM_DETAILS_CLAIM_INFO_VIEW_DOCUMENT_CTA)
        // Requires a NavHostController; any other NavController fails this cast with a
        // ClassCastException.
        OpenViewDocumentsAction(navController as NavHostController, details).invoke()
    }

    /** Goes on to add documents to the claim, with the user's registration number. */
    fun onUploadDocumentsClicked(details: ClaimDetails, navController: NavController) {
        track(AnalyticsEvent.E8_14_2_11_CLAIM_DETAILS_UPLOAD_DOCUMENTS_CTA)
        // A missing registration number is passed on as an empty string.
        navController.navigate(
            Destination.ObnoVioGraph(
                details.claimId, details.claimNumber, details.shipmentInfo.trackingNumber, details.claimStatus,
                _userDataState.value.registrationNumber.orEmpty(), details.claimType
            )
        )
    }

    /** The user confirmed that the claim is to be cancelled: the cancel screen opens. */
    fun evtaZo(navController: NavController, details: ClaimDetails) {
        // The action gets this view model along with the controller and has the same
        // NavHostController requirement as openDocuments.
        EvtaZoAction(this, navController as NavHostController, details).invoke()
    }

    fun onCancelDialogShown() = track(AnalyticsEvent.E8_14_2_19_CLAIM_DETAILS_VISIT_UPS_COM_POPUP_VIEW)

    fun onEvtaZoDeclined() = track(AnalyticsEvent.EVENT)

    fun onHelpRequested(details: ClaimDetails) = track(AnalyticsEvent.E8_14_2_16_CLAIM_DETAILS_UPDATE_CLAIM_CTA)

    /** The claims page of the web site, where the claim's other actions are. */
    fun claimActionLink(details: ClaimDetails): String {
        track(AnalyticsEvent.E8_14_2_20_CLAIM_DETAILS_VISIT_UPS_COM_POPUP_CONTINUE_CTA)
        // The path is appended straight to baseUrl, so baseUrl must end with a slash; each call
        // also records the continue event.
        return "${AppConfig.baseUrl}claims/dashboard?loc=${LocaleConfig.LocaleResolver.parseLocale(AppConfig.claimsLocale)}"
    }

    /**
     * Every event carries the user data held at the moment of the call.
     */
    private fun track(event: AnalyticsEvent) = ClaimsEventTracker.track(event, _userDataState.value)

    private fun updateClaims(claim: ClaimDetailState) {
        // copy keeps the holder's other fields and swaps only data; assigning the new holder is
        // what notifies Compose readers.
        _claimsState.value = _claimsState.value.copy(data = claim)
    }
}
