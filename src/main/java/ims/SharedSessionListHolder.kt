package ims

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.ship.model.GetSharedSessionResponse

class SharedSessionListHolder()
    : BaseState(){
    /**
     * Starts as an empty list, so readers never see null before sessions are loaded.
     */
    var sharedSessions: List<GetSharedSessionResponse> = listOf()
}
