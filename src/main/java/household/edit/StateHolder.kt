/*
 * Wraps one DataStateHolder subtype so it can be passed around as a single value.
 */
package household.edit

import app.screen.compose.DataStateHolder as BaseState
data class StateHolder<T : BaseState>(val value: T)
