package label.ui

import selrirel.async.StateHolder
import androidx.compose.ui.graphics.ImageBitmap
import app.labelpage.ShipmentUiState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Mutable holder shared across composables; the three lateinit state holders must be assigned
 * before any screen reads them, or access throws UninitializedPropertyAccessException.
 */
class LabelState {
    /** The form the detail screen builds it in, from the view model's states. */
    constructor()
    constructor(
        dorroLioState: StateHolder<DorroLioUiState>,
        internationalLabelState: StateHolder<InternationalLabelUiState>,
        shippingLabelState: StateHolder<ShipmentUiState>,
        userDataPreference: UserDataPreference?,
        primaryColor: ImageBitmap?,
        secondaryColor: ImageBitmap?,
        loading: Boolean
    ) {
        this.dorroLioState = dorroLioState
        this.internationalLabelState = internationalLabelState
        this.shippingLabelState = shippingLabelState
        this.userDataPreference = userDataPreference
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
        this.loading = loading
    }

    /** The shipment's tracking number, which the label rows print and share by: [title]. */
    var trackingNumber: String?
        get() = title
        set(value) { title = value }

    /** The international forms' group id; the forms card shows only when there is one: [message]. */
    var shipmentFormGroupId: String
        get() = message.orEmpty()
        set(value) { message = value }
    @JvmField
    var title: String? = null
    var message: String? = null
    var labelMessage: String? = null
    var primaryColor: ImageBitmap? = null
    var secondaryColor: ImageBitmap? = null
    var showLabel: Boolean = false
    var showError: Boolean = false
    var loading: Boolean = false
    lateinit var dorroLioState: StateHolder<DorroLioUiState>
    lateinit var internationalLabelState: StateHolder<InternationalLabelUiState>
    lateinit var shippingLabelState: StateHolder<ShipmentUiState>
    var userDataPreference: UserDataPreference? = null
}
