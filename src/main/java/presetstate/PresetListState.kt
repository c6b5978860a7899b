package presetstate

import app.screen.compose.DataStateHolder
import app.shipping2.CardItem

/** The saved package presets' load: its data state and, once loaded, the presets as wheel cards. */
class PresetListState(val presets: List<CardItem>? = null) : DataStateHolder()
