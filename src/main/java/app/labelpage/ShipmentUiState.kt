package app.labelpage

import app.shipservice.EatnServiceData
import app.screen.compose.DataStateHolder as BaseState
/**
 * Wraps the service data, starting from a default instance rather than null.
 */
class ShipmentUiState(
  var state: EatnServiceData = EatnServiceData()
): BaseState() {
  /** The compiled form that callers write as `ShipmentUiState(0)`: the mask of defaulted arguments, all of them here. */
  constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}
