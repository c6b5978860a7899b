/*
 * Wraps a menu action callback that shares a location's store address, using the context and
 * location model captured when the handler was built.
 */
package app.selrirel.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.changedelivery.ui2.shareStoreAddress
import app.support.MenuAction
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

internal class LocationMapInitializer(
    private val context: Context,
    private val locationModel:  LocationModel,
) : (MenuAction) -> Unit
{
    override fun invoke(index: MenuAction) {
        // A fresh, unremembered state starting at false is created on every call.
        val state = mutableStateOf(false)

        shareStoreAddress(
            index,
            context,
            locationModel, state
        )
    }
}
