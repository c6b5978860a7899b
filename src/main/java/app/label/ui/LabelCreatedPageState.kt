/*
 * Gathers the label-created page's values in one mutable holder that composables read, such as the
 * content functions in LabelCreatedScreen.kt. Compose tracks reads of fields wrapped in State or
 * MutableState. Plain vars such as isBusy, message and the colors are not observed, so writing
 * only those triggers no recomposition.
 */
package app.label.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.labelpage.ShipmentUiState
import app.labelpage.VoidShipmentState
import app.screen.compose.DataStateHolder
import app.shipservice.EatnServiceData
import app.tracking3.TrackingDetailState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import com.galberio.mobile.android.payment.shipping.label.data.VoidShipmentResponse
import fws.label.TorroTorCreatedInitialValues as LabelCreatedInitialValues
import label.ui.DorroLioUiState
import selrirel.async.StateHolder as PaymentRepository

class LabelCreatedPageState {
    var background: Color? = null
    var foreground: Color? = null
    var isBusy = false
    var isWaiting = false
    var isReady = false

    /**
     * Each State-typed field is a var, so code can swap in a new State object. Composables that
     * already read the old object keep observing it until they read the field again.
     */
    var pageState: State<LabelCreatedInitialValues> =
        mutableStateOf(LabelCreatedInitialValues())

    var summaryState: State<DataStateHolder> =
        mutableStateOf(DataStateHolder())

    var message: String = ""

    /**
     * labelSnapshot and voidState hold PaymentRepository objects directly, not wrapped in a State
     * like pickupState and internationalData.
     */
    var labelSnapshot = PaymentRepository(ShipmentUiState(state = EatnServiceData()))

    var voidState = PaymentRepository(
        value = VoidShipmentState(
            shipmentResponse = VoidShipmentResponse()
        )
    )

    var userPreferences: UserDataPreference = UserDataPreference()

    var isAuthenticated: State<Boolean> =
        mutableStateOf(false)

    var pickupState: State<PaymentRepository<DorroLioUiState>> =
        mutableStateOf(PaymentRepository(DorroLioUiState()))

    var errorMessage: State<String> =
        mutableStateOf("")

    var internationalData: State<PaymentRepository<InternationalResponseData>> =
        mutableStateOf(PaymentRepository(value = InternationalResponseData()))

    var trackingData: State<TrackingDetailState> =
        mutableStateOf(TrackingDetailState())

    /**
     * Only this field and trackingNumber are MutableState, so this type lets code write their
     * values in place.
     */
    var isSchedulePickupVisible: MutableState<Boolean> =
        mutableStateOf(false)
    var trackingNumber: MutableState<String> =
        mutableStateOf("")
    var isTampered: State<Boolean> =
        mutableStateOf(false)


    }
