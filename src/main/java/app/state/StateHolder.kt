package app.state

import app.screen.compose.DataStateHolder as BaseState
/**
 * Wraps one screen data-state holder so it can be passed as a value.
 */
data class StateHolder<T>(val value: BaseState)
