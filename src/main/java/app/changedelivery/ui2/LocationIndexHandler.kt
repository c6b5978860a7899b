/*
 * Turns a context and the form state into a function of MenuAction that passes each action to
 * shareStoreAddress, together with the current location model and the missing-inputs dialog state.
 */
package app.changedelivery.ui2

import app.accesspoint.PickUpAtUPSLocationBaseState as PickUpAtLocationBaseState
import android.content.Context
import app.support.MenuAction

class LocationIndexHandler(
    val context: Context,
    val formState: PickUpAtLocationBaseState
) : (MenuAction) -> Unit {
    /**
     * The location model is read on each call, not at construction.
     */
    override fun invoke(index: MenuAction) {
        shareStoreAddress(
            index = index,
            context = context,
            model = formState.accessPointState.locationModel,
            showMissingInputsDialog = formState.showMissingInputsDialog
        )
    }
}
