/*
 * Carries the label created page's user action callbacks plus the schedule-a-pickup click flag,
 * giving each callback a default so the page can be built before real handlers are wired in.
 */
package app.labelpage

import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
/**
 * LabelPageActionHandler(0) and SemanticsToggleHandler(0) only cast their argument, so an argument
 * of another type throws; the NoOp defaults ignore theirs.
 */
data class LabelCreatedPageUserEvents(
  val cancelShipment: (CancelShipmentRequest) -> Unit = LabelPageActionHandler(0),
  val documentId: (String, InternationalFormsRequest) -> Unit = NoOpFormsHandler(),
  val onPrintLabel: (String,String, (String, String) -> Unit) -> Unit = NoOpThreeArgHandler(),
  val onShareLabel: (String, String, (String, String) -> Unit) -> Unit = NoOpShareHandler(),
  val onUpdateTotalChargesBreakdownVisibility: (Boolean) -> Unit = SemanticsToggleHandler(0),
  val checkTamperedBuild: (kotlin.Unit, (kotlin.Unit?) -> kotlin.Unit) -> kotlin.Unit = NoOpUnitHandler(),
  val handleAlert: (Boolean) -> Unit = BooleanSink(),
  //For Pickup CTA
  val isScheduleAPickupClicked: MutableState<Boolean> = mutableStateOf(false)
)
