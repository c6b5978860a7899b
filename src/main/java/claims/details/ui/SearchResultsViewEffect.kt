/*
 * Logs the search-results view event with the view model's current user data, or with null when
 * there is no view model.
 */
package claims.details.ui

import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker
import app.claims4.SearchViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

fun SearchResultsViewEffect(viewModel: SearchViewModel?) {
    val eventValue = AnalyticsEvent.E8_14_1_10_CLAIMS_TAB_SEARCH_RESULTS_VIEW
    val userDataState = viewModel?.userDataState
    // The cast throws if the state holds anything other than a UserDataPreference or null.
    val userData = if (userDataState != null) userDataState.value as UserDataPreference? else null
    ClaimsEventTracker.track(eventValue, userData)
}
