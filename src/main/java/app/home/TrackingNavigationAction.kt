/*
 * One class serves two click handlers, and the constructor that ran picks which one. Kind 0 opens
 * a tracking item's details. Kind 1 reads the enrollment status and then either opens the
 * enrollment flow or reports deactivation. Both constructors fill the same three untyped slots,
 * and invoke casts them back according to kind, so each slot must hold what that kind's
 * constructor put there.
 */
package app.home

import com.galberio.mobile.android.navigation.destination.TrackDestination
import enrollment.EnrollmentActions
import enrollment.EnrollmentUiState
import enrollment.EnrollmentViewModel
import enrollmentflow.EnrollmentStatus
import enrollmentflow.openEnrollment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.account3.HomeViewModel

class TrackingNavigationAction : () -> Unit {
    val kind: Int
    val scope: CoroutineScope
    val first: Any?
    val second: Any?
    val navController: androidx.navigation.NavHostController
    val third: Any?

    constructor(
        navController: androidx.navigation.NavHostController,
        scope: CoroutineScope,
        onContinue: Function0<*>,
        actions: EnrollmentActions,
        viewModel: EnrollmentViewModel,
    ) {
        kind = 1
        this.scope = scope
        first = onContinue
        second = viewModel
        this.navController = navController
        third = actions
    }

    constructor(
        scope: CoroutineScope,
        navController: androidx.navigation.NavHostController,
        trackingNumber: String?,
        inquiryNumber: String,
        homeViewModel: HomeViewModel,
    ) {
        kind = 0
        this.scope = scope
        this.navController = navController
        first = trackingNumber
        second = inquiryNumber
        third = homeViewModel
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val trackingNumber = first as String?
                val inquiryNumber = second as String
                val homeViewModel = third as HomeViewModel
                // launch returns without waiting, so navigation starts before onTrackItemOpened
                // has necessarily finished. A null tracking number becomes an empty string in the
                // route.
                scope.launch { homeViewModel.onTrackItemOpened() }
                navController.navigate(TrackDestination.TrackingDetailsScreen(
                        trackingNumber ?: "", inquiryNumber, null, null, null,
                        "trackTab", null, null, null,
                    ))
            }
            else -> {
                val onContinue = first as Function0<*>
                val viewModel = second as EnrollmentViewModel
                val actions = third as EnrollmentActions
                var status: String? = null
                // The load is launched but not awaited, so the status read from uiState below is
                // whatever the state holds at this moment and may come from before this load.
                scope.launch { viewModel.loadEnrollmentInfo() }
                onContinue.invoke()
                val holder = viewModel.uiState
                val preferences = (holder.value as EnrollmentUiState).preferencesDataModel
                // If the preferences or the enrollments info is missing, status stays null and the
                // code takes the DEACTIVATED branch.
                if (preferences != null) {
                    val enrollmentsInfo = preferences.getEnrollmentsInfoResponse
                    if (enrollmentsInfo != null) {
                        status = enrollmentsInfo.enrollmentStatus
                    }
                }
                // Only statuses "01" and "07" continue into the enrollment flow.
                if (status != "01" && status != "07") {
                    actions.onStatusChange.invoke(EnrollmentStatus.DEACTIVATED)
                } else {
                    // The preferences are read again from the current state value before the flow
                    // is opened.
                    val currentPreferences = (holder.value as EnrollmentUiState).preferencesDataModel
                    openEnrollment(navController, currentPreferences, actions)
                }
            }
        }
    }
}
