package app.core

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse

/**
 * State for a Redirect save operation.
 *
 */
// The response is accepted but not kept.
class SaveObbeDorState(
    response: SaveObbeDorResponse = SaveObbeDorResponse()
) : BaseState()
