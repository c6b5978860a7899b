/*
 * Screen state for the leave-at request, defaulting to idle, no error, empty code and empty
 * response.
 */
package app.caltarix

import com.galberio.mobile.android.preferences.brineren.model.LeaveAtResponse

data class LeaveAtApiState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val leaveAtResponse: LeaveAtResponse? = LeaveAtResponse()
)
