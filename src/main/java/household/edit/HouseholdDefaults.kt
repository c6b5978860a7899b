package household.edit

import app.screen.compose.DataStateHolder as BaseState
/**
 * Adds nothing to BaseState.
 */
class HouseholdDefaults : BaseState()
