/*
 * Holds the list of shared sessions as data state, empty by default.
 */
package app.state3

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.model.GetSharedSessionResponse

class ResourceData(
    var sessions: List<GetSharedSessionResponse> = emptyList()
) : DataStateHolder()
