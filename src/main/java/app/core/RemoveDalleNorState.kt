package app.core

import uistate.BaseState
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse

/**
 * State for a Redirect remove operation.
 *
 */
class RemoveDalleNorState(
    var response: SaveObbeDorResponse = SaveObbeDorResponse()
) : BaseState()
