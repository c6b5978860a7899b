package app.labelpage

import app.shipservice.EatnServiceData
import base.BaseState

/**
 * Wraps the service data, starting from a default instance rather than null.
 */
class ShipmentUiState(
  var state: EatnServiceData = EatnServiceData()
): BaseState()
