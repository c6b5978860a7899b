package app.core

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse

/**
 * State for a Redirect remove operation.
 *
 */
class RemoveDalleNorState(
    var response: SaveObbeDorResponse = SaveObbeDorResponse()
) : BaseState()
