package household.edit

import app.screen.compose.DataStateHolder as BaseState
/**
 * Adds nothing to BaseState.
 */
class HouseholdDefaults : BaseState() {
    /** The completed change that the service answered with, once it has. */
    @JvmField var result: Any? = null
}
