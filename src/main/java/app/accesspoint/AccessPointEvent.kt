package app.accesspoint

import android.content.Context
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.DaysOfOperationResponse
import delivery.change.WelviNixRequestData
import java.util.LinkedHashMap

/**
 * The pick-up-at-a-location screen's callbacks (PickUpAtUpsLocationScreen, PickUpUpsLocationScreen,
 * the form fields of LocationFormKt), bundled so they travel as one parameter.
 */
data class AccessPointEvent(
    val locationHoursFormatter: (List<DaysOfOperationResponse>?, Context) -> LinkedHashMap<Pair<Int, Int>, String>,
    val initialLocationProvider: () -> LocationModel?,
    val onClearPickUpAtUpsLocation: () -> Unit,
    val onPickUpAtUpsLocationApiCall: () -> Unit,
    val onInvokeModifyListener: (WelviNixRequestData) -> Unit,
    val onFullNameEntered: (String) -> Unit,
    val onPhoneEntered: (String) -> Unit,
    val onEmailEntered: (String) -> Unit,
    val onPhoneExtEntered: (String) -> Unit,
    val onPhoneError: (Int) -> Unit,
    val onEmailError: (Int) -> Unit,
    val onValueChange: (String) -> Unit,
)
