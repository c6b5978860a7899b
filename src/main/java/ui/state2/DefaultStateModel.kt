/*
 * Data state holder that carries a replaceable AddNorneLinResponseData, default-constructed unless
 * given.
 */
package ui.state2

import app.presets.AddNorneLinResponseData
import app.screen.compose.DataStateHolder as BaseState
class DefaultStateModel(var state: AddNorneLinResponseData = AddNorneLinResponseData()) :
    BaseState()
