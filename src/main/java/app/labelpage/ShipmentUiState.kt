package app.labelpage

import app.shipservice.EatnServiceData
import app.screen.compose.DataStateHolder as BaseState
/**
 * Wraps the service data, starting from a default instance rather than null.
 */
class ShipmentUiState(
  var state: EatnServiceData = EatnServiceData()
): BaseState()
