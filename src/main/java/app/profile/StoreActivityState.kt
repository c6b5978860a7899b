package app.profile

import instore.model.InStoreActivities
import uistate.BaseState

/**
 * Starts with null activities, so consumers must handle a null list.
 */
class StoreActivityState
constructor(
    var state: InStoreActivities = InStoreActivities(activities = null)
) : BaseState()
