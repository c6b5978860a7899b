package app.shipping2

import app.model.parcel.LabelCreatedInitialValues
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.ship.presets.model.NorneLinResponse
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * minolinData starts as an empty mutable list, so SessionManager edits it in place; shipmentDetails
 * and labelCreatedData stay mutable after construction.
 */
data class ShipmentData(
    val minolinData : MutableList<SessionItems>? = mutableListOf(),
    val presetData : MutableState<NorneLinResponse?> = mutableStateOf(null),
    var shipmentDetails : ShipmentPackageDetails? = null,
    var labelCreatedData : LabelCreatedInitialValues? = null
)
