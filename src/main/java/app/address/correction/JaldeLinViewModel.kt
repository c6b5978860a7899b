/*
 * Holds a JaldeLinResponse, built with no failure message, in a reassignable property.
 */
package app.address.correction

import app.address.model.JaldeLinResponse
import app.screen.compose.DataStateHolder

class JaldeLinViewModel(
    var state: JaldeLinResponse = JaldeLinResponse(failureMessage = null),
) : DataStateHolder()
