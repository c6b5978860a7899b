package app.labelpage

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.checkout3.ResourceState
import androidx.compose.ui.graphics.ImageBitmap
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.model.parcel.LabelCreatedInitialValues
import com.galberio.mobile.android.ship.shipservices.data.model.BarcodeImage

/**
 * Mutable page state; each field has a non-null default except the two colors.
 */
class LabelCreatedPageState {

  var uiState: LabelCreatedInitialValues = LabelCreatedInitialValues()
  var shipmentStates: ResourceState<ShipmentUiState> = ResourceState(data = ShipmentUiState())
  var voidStates: ResourceState<VoidShipmentState> = ResourceState(data = VoidShipmentState())
  var userPreference: UserDataPreference = UserDataPreference()
  var pageMessage = ""
  /**
   * The label's two images (GetLabelActions' decoded and alternate label); null until they load.
   */
  var primaryColor: ImageBitmap? = null
  var secondaryColor: ImageBitmap? = null
  var isVisible = false
  var isEnabled = false
  /**
   * Typed read-only, so holders of this reference cannot set the busy flag directly.
   */
  var isBusy: State<Boolean> = mutableStateOf(false)
  var isPrintEnabled = mutableStateOf(false)
  var searchText = mutableStateOf("")
  /** Whether the total charges breakdown is open (the view model's expandedState). */
  var isExpanded: MutableState<Boolean> = mutableStateOf(false)
  /** LabelResponseHandler's flags: the page and its label image still loading. */
  var isLoading = false
  var isLabelLoading = false
  /** The label's barcode image, as the label request returned it. */
  var labelImage: BarcodeImage? = null
}
