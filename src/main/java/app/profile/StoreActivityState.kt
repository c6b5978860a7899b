package app.profile

import instore.model.InStoreActivities
import app.screen.compose.DataStateHolder as BaseState
/**
 * Starts with null activities, so consumers must handle a null list.
 */
class StoreActivityState
constructor(
    var state: InStoreActivities = InStoreActivities(activities = null)
) : BaseState()
