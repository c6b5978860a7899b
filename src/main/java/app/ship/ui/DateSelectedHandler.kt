/*
 * Handles a pick in the service-date modal. It launches a coroutine that sends the date-selection
 * analytics, then synchronously writes the chosen date into both view models. The launched work is
 * not awaited, so the state updates and the log call below run without waiting for the events to
 * be sent.
 */
package app.ship.ui

import analytics2.AnalyticsEvent
import app.support.Analytics
import tracking.AnalyticsTracker
import app.addressbook.viewmodel.ShipPackageViewModel
import tracing.TraceContext as AnalyticsLogger
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class DateSelectedHandler(
    private val scope: CoroutineScope,
    private val state: ShipPackageViewModel,
    private val index: Int,
    private val entryViewModel: EntryFieldViewModel,
    private val dates: ArrayList<Pair<String, String>>
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        scope.launch {
            val map = AnalyticsMapper.buildButtonClickParams(state.userDataPreference.value as UserDataPreference, "ShipAPackage/PackageDetails/ServiceDateSelect",
                "Ship a Package: Package Details - Select Service & Date - Date Modal Selection", "ShipAPackage")
            LanvoTro.sendEvent(
                72,
                "Ship a Package: Package Details - Select Service & Date - Date Modal Selection",
                JSONObject(map)
            )
            // The tracker event goes out only when Analytics.enabled is true, while the LanvoTro
            // event with code 72 is always sent.
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Package Details - Select Service & Date - Date Modal Selection", map)
                AnalyticsTracker.getInstance()?.track(event)
            }

        }
        // The index comes from the constructor and must be a valid position in dates, or the
        // lookup on the next line throws IndexOutOfBoundsException.
        state.selectedDateIndex.intValue = index
        // Only the second value of the chosen pair is stored as the selected date, and it is set
        // before validateAndUpdateService is called.
        entryViewModel.selectedDate.value = dates[state.selectedDateIndex.intValue].second
        entryViewModel.validateAndUpdateService()
        // This toggles the flag instead of setting it, so two selections in a row return it to its
        // earlier value.
        state.isShipFromEditing.value = !state.isShipFromEditing.value
        AnalyticsLogger.getInstance()?.log("Selected Date", entryViewModel.selectedDate.value)
    }
}
