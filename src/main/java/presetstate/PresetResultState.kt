package presetstate

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.presets.model.AddNorneLinResponse

/** A preset added, updated or deleted: its data state and the service's answer. */
class PresetResultState(val response: AddNorneLinResponse? = null) : DataStateHolder()
