package app.dallenor.reschedule

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.checkout3.CheckoutState
import app.checkout3.ResourceState
import app.hold.DalleNorAnalytics
import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData

/**
 * apiDate is a Compose state starting empty, so readers should treat an empty string as no date
 * chosen. The other fields are plain vars, so reassigning them does not by itself trigger
 * recomposition.
 */
data class ReschedulePaymentUserState(
    var dalleNorData: DalleNorData = DalleNorData(),
    var dalleNorTealiumUtil: DalleNorAnalytics = DalleNorAnalytics(),
    var saveRescheduleState: ResourceState<SaveRescheduleState> =
        ResourceState(SaveRescheduleState()),
    val apiDate: MutableState<String> = mutableStateOf(""),
    var chargeAndPaymentRequestState: ResourceState<BaseState> =
        ResourceState(BaseState())
) : CheckoutState()
