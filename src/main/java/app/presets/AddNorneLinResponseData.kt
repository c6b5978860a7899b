/*
 * Mutable holder for an add response, starting with a freshly constructed response instead of
 * null.
 */
package app.presets

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.presets.model.AddNorneLinResponse

data class AddNorneLinResponseData(
    var data: AddNorneLinResponse? = AddNorneLinResponse()
) : DataStateHolder()
