/*
 * Data state holder that carries a fixed NorneLinResponseData, default-constructed unless given.
 */
package ui.state2

import app.presets.NorneLinResponseData
import app.screen.compose.DataStateHolder as BaseState
class EmptyStateModel(val state: NorneLinResponseData = NorneLinResponseData()) : BaseState()
