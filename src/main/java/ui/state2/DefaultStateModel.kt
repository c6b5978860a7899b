package ui.state2

import app.presets.AddNorneLinResponseData
import app.state.BaseState

/**
 * The state is var and starts as an empty response, so it is never null and can be replaced in
 * place.
 */
class DefaultStateModel(var state: AddNorneLinResponseData = AddNorneLinResponseData()) :
    BaseState()
