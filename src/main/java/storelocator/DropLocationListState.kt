/*
 * Screen state holding a mutable list of drop locations whose entries may be null.
 */
package storelocator

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import app.screen.compose.DataStateHolder as BaseState
class DropLocationListState(
    var dropLocations: MutableList<DropLocationModel?> = mutableListOf(),
) : BaseState()
