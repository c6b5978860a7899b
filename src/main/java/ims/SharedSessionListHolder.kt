package ims

import state.BaseState
import com.galberio.mobile.android.ship.model.GetSharedSessionResponse

class SharedSessionListHolder()
    : BaseState<List<GetSharedSessionResponse>>(){
    /**
     * Starts as an empty list, so readers never see null before sessions are loaded.
     */
    var sharedSessions: List<GetSharedSessionResponse> = listOf()
}
