package app.auth2

import com.galberio.mobile.android.startup.datamodel.StartupModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The app's web service, relative to AppConfig.baseUrl.
 */
interface ApiService {
    /** The signed-in user's start-up data, for the token in [authorization]. */
    @GET("mobile/v1/startup")
    suspend fun getSpaIdentifier(@Header("Authorization") authorization: String): Response<StartupModel>
}
