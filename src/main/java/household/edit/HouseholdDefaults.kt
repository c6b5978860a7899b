package household.edit

import state.BaseState

/**
 * Adds nothing to BaseState.
 */
class HouseholdDefaults : BaseState()
