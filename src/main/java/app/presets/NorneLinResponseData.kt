/*
 * Holds a mutable response, starting with a freshly constructed NorneLinResponse rather than null.
 */
package app.presets

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.presets.model.NorneLinResponse

data class NorneLinResponseData(
    var data: NorneLinResponse? = NorneLinResponse()
) : DataStateHolder()
