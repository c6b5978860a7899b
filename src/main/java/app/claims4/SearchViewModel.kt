package app.claims4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker
import claims.details.ui.ActionRequiredAnalytics
import claims.details.ui.ClaimClickHandler
import claims.details.ui.SearchResultsViewEffect
import com.galberio.mobile.android.claims.details.model.Claim
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import kotlinx.coroutines.coroutineScope
import selrirel.async.StateHolder

/**
 * The claims list screen's state and actions: the signed-in user's data and the claims history as
 * the list's view model holds them, the search text, and what a tap on the screen does (the
 * analytics events, the navigation, and the claim handed to [onClaimSelected]).
 */
class SearchViewModel(
    val userDataState: State<UserDataPreference> = mutableStateOf(UserDataPreference()),
    private val claimsState: State<StateHolder<ClaimsHistoryState>> = mutableStateOf(StateHolder(ClaimsHistoryState())),
) {
    /** Told of each claim tapped, before it opens. */
    var onClaimSelected: (Claim) -> Unit = {}

    /** The search text: the list keeps the claims whose number contains it. */
    val searchText: MutableState<String> = mutableStateOf("")

    /** The claims history as last loaded, with the state of its request. */
    val claimsData: StateHolder<ClaimsHistoryState> get() = claimsState.value

    fun onBackPressed(navController: NavHostController) {
        ClaimsEventTracker.track(AnalyticsEvent.E8_14_1_6_CLAIMS_TAB_BACK_ARROW_CLICK, userDataState.value)
        navController.popBackStack()
    }

    /** The header's call to file a new claim. */
    fun onHeaderClick(navController: NavHostController) {
        ClaimsEventTracker.track(AnalyticsEvent.E8_14_1_5_CLAIMS_TAB_START_CLAIM_CTA, userDataState.value)
        navController.navigate(Destination.CreateClaimFlow())
    }

    fun onClaimsListShown() = SearchResultsViewEffect(this)

    suspend fun onActionRequiredShown() = coroutineScope { ActionRequiredAnalytics(this@SearchViewModel)(this) }

    fun onSearch() {
        ClaimsEventTracker.track(AnalyticsEvent.E8_14_1_8_CLAIMS_TAB_SEARCH_BOX_SEARCH_CLICK, userDataState.value)
    }

    /**
     * A claim of the claims system opens its details (ClaimClickHandler); one kept elsewhere asks
     * through [onProceed] to go on to the web site, and a claim of another type through [onConfirm].
     */
    fun onClaimClick(claim: Claim, navController: NavHostController, onProceed: () -> Unit, onConfirm: () -> Unit) {
        onClaimSelected(claim)
        val proceed = mutableStateOf(false)
        val confirm = mutableStateOf(false)
        ClaimClickHandler(proceed, confirm, this, navController)(claim)
        if (proceed.value) onProceed()
        if (confirm.value) onConfirm()
    }
}
