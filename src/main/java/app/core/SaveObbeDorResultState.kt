package app.core

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse

/**
 * Wraps a SaveObbeDorResponse inside a DataStateHolder.
 *
 */
class SaveObbeDorResultState(val response: SaveObbeDorResponse? = SaveObbeDorResponse()) :
    DataStateHolder()
