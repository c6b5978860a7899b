/*
 * Keeps one JaldeLinResponse in a reassignable property on top of DataStateHolder.
 */
package app.address.correction

import app.address.model.JaldeLinResponse
import app.screen.compose.DataStateHolder as BaseState
internal class JaldeLinStateHolder(
    var state: JaldeLinResponse = JaldeLinResponse(failureMessage = null),
) : BaseState()
