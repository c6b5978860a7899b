package app.profile

import selrirel.async.StateHolder
import instore.model.InStoreActivityModel

/**
 * activities must be assigned before it is read, or access throws.
 */
class StoreActivityUiState {
    lateinit var activities: List<InStoreActivityModel>
    var loading: Boolean = false
    var pagination: StateHolder<StoreActivityState>? = null

    constructor()

    /** A state that starts with [shipmentList] as its activities. */
    constructor(shipmentList: List<InStoreActivityModel>) {
        activities = shipmentList
    }
}
