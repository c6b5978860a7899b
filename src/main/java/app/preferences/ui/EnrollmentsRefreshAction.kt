/*
 * Handles picking an enrollment. Invoke stores it in the shared MutableState, launches
 * DismissOpenAlerts in the notification list state's viewModelScope without waiting for it, writes
 * two refresh flags into the previous back stack entry, and then navigates up.
 */
package app.preferences.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notificationlist.DismissOpenAlerts
import app.settings.NotificationListState

/**
 * Selects the enrollment, flags the previous screens for a data refresh and navigates back.
 */
internal class EnrollmentsRefreshAction(
    private val res: MutableState<GetEnrollmentsResponse>,
    private val notificationListState: NotificationListState,
    private val navController: NavController,
    private val currentItem: GetEnrollmentsResponse
) : Function0<Unit> {

    override fun invoke() {
        res.value = currentItem
        // The coroutine body is the suspend lambda class DismissOpenAlerts.
        notificationListState.viewModelScope.launch(
            block = DismissOpenAlerts(
                notificationListState,
                currentItem,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
        val navHost = navController
        // The flags go into the previous entry before navigateUp, so the screen being returned to
        // can read them. If there is no previous entry, the safe calls skip both flags, but
        // navigateUp still runs.
        navHost
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set<Any?>(
                key = "isPrefDataRefreshRequired",
                value = true
            )
        navHost.previousBackStackEntry?.savedStateHandle?.set<Any?>(
            key = "isHomeDataRefreshRequired",
            value = true
        )
        navHost.navigateUp()
    }
}
