package label.ui

import selrirel.async.StateHolder
import androidx.compose.ui.graphics.ImageBitmap as t0_2
import app.labelpage.ShipmentUiState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Mutable holder shared across composables; the three lateinit state holders must be assigned
 * before any screen reads them, or access throws UninitializedPropertyAccessException.
 */
class LabelState {
    var title: String? = null
    var message: String? = null
    var labelMessage: String? = null
    var primaryColor: t0_2? = null
    var secondaryColor: t0_2? = null
    var showLabel: Boolean = false
    var showError: Boolean = false
    var loading: Boolean = false
    lateinit var dorroLioState: StateHolder<DorroLioUiState>
    lateinit var internationalLabelState: StateHolder<InternationalLabelUiState>
    lateinit var shippingLabelState: StateHolder<ShipmentUiState>
    var userDataPreference: UserDataPreference? = null
}
