package app.profile

import instore.model.InStoreActivities
import app.screen.compose.DataStateHolder as BaseState
/**
 * Starts with an empty activity list.
 */
class StoreActivityState
constructor(
    var state: InStoreActivities = InStoreActivities()
) : BaseState()
