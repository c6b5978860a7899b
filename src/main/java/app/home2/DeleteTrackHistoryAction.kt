/*
 * Deletes one tracking number from the user's track history through the repository's API service.
 * invoke builds an authorization header, nests a user identifier from AppConfig and the tracking
 * number into a delete request, and returns the API call's result as is.
 */
package app.home2

import app.auth.AuthHeaders
import app.support.AppConfig
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.tracking.trackhistory.model.TrackHistoryDeleteRequest
import com.galberio.mobile.android.tracking.trackhistory.model.TrackHistoryDeleteRequestObject
import com.galberio.mobile.android.tracking.trackhistory.model.UserData

class DeleteTrackHistoryAction(
    private val owner: HomeRepository,
    private val tokenData: TokenData,
    private val trackingNumber: String
) {
    suspend operator fun invoke(): Any? {
        val apiData = owner.networkClient.apiService
        // The header value is the token type, a space, then the access token, e.g. "Bearer
        // abc123".
        val headers = AuthHeaders.create("${tokenData.tokenType} ${tokenData.accessToken}")
        val userData = UserData(AppConfig.trackingUserId)
        val trackHistoryRequestObj = TrackHistoryDeleteRequestObject(userData, trackingNumber)
        val trackHistoryDeleteRequest = TrackHistoryDeleteRequest(trackHistoryRequestObj)
        // The return type is Any?, so callers must cast to use the response.
        return apiData.deleteTrackHistory(headers, trackHistoryDeleteRequest)
    }
}
