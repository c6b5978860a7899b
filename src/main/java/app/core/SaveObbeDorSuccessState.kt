package app.core

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse

/**
 * UI state representing a successful save of a vacation hold.
 *
 */
class SaveObbeDorSuccessState(val response: SaveObbeDorResponse? = SaveObbeDorResponse()) :
    DataStateHolder()
