/*
 * Declares DefaultDaaState as a concrete subclass of the compose DataStateHolder, adding nothing.
 */
package app.deliveraddress

import app.screen.compose.DataStateHolder as BaseState
class DefaultDaaState : BaseState()
