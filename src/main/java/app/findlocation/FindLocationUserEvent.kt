/*
 * Groups the callbacks the find-location screen calls on user actions, so they can be handed on as
 * one value instead of each handler separately.
 */
package app.findlocation

import app.location.callbacks.LocationListCallback
import app.ship.ui.AddressSemanticsMapper
import app.ship.ui.DeferredActionRunner
import app.ship.ui.LocationDistanceAction
import app.ui2.ToggleAction

data class FindLocationUserEvent(
    val onSearchThisAreaClick: LocationDistanceAction,
    val clearErrorState: DeferredActionRunner,
    val clearPickUpLocationAPIState: ToggleAction,
    val updateDirectionPoints: LocationListCallback,
    val setSearchAddress: AddressSemanticsMapper
)
