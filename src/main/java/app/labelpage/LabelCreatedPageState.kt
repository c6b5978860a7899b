package app.labelpage

import androidx.compose.runtime.State as ReadOnlyState
import F0.y1_2 as StateFactory
import app.checkout3.ResourceState
import androidx.compose.ui.graphics.Color as t0_2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.model.parcel.LabelCreatedInitialValues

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
   * Null means no color has been chosen yet.
   */
  var primaryColor: t0_2? = null
  var secondaryColor: t0_2? = null
  var isVisible = false
  var isEnabled = false
  /**
   * Typed read-only, so holders of this reference cannot set the busy flag directly.
   */
  var isBusy: ReadOnlyState<Boolean> = StateFactory.g(false)
  var isPrintEnabled = StateFactory.g(false)
  var searchText = StateFactory.g("")
}
