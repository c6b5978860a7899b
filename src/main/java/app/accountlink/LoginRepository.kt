/*
 * Logs a user in and looks up an account through the auth API, returning each outcome as a
 * Resource flow that runs on the IO dispatcher. Login reads the app token, calls the login
 * endpoint, then passes the result to handleStartupResult. On two error codes that step saves the
 * typed credentials as temporary user data. On a usable startup model it stores the profile and
 * enrollments, then collects the user token flow. Any exception in either flow becomes an error
 * resource with code "-1".
 */
package app.accountlink

import app.auth2.AuthRepository
import app.nav.Logger2
import app.service.contract.LoginService
import app.support.AppConfig
import app.support.PreferenceRepository
import app.support.TokenProvider
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.login.userlogin.model.VerifyPinResponse
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentInformation
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import enrollment.JalviLiaRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.support.UrlBuilder
import unnamed.PreferenceUtil

class LoginRepository @Inject constructor(
    private val api: AuthRepository,
    private val tokenStore: DataStoreManager,
    private val loginDataStore: UserPrefsRepositoryImpl
) : LoginService {

    private var tempUserData = TempUserData()

    /* ---------------- LOGIN ---------------- */

    override fun login(
        request: LoginRequest,
        rememberMe: Boolean
    ): Flow<Resource<*>> = flow {

        // The Authorization value joins the token type and access token with a space, so type
        // "Bearer" and token "abc" give "Bearer abc".
        val appToken = TokenProvider.getAppToken(tokenStore)

        // handleStartupResult runs inside also, before emit, so saving and the token fetch finish
        // before the collector receives the login result.
        emit(
            api.callApi {
                api.apiService.loginUser(
                    "${appToken.tokenType} ${appToken.accessToken}",
                    request
                )
            }.also { handleStartupResult(it, request.userName, request.password, rememberMe) }
        )

    }.flowOn(Dispatchers.IO)
        .catch {
            // catch sits after flowOn, so exceptions from the IO part become a single error with
            // code "-1" emitted downstream. These include failures while saving or fetching the
            // token in handleStartupResult.
            emit(Resource.Error(errorCode = "-1"))
        }


    /* ---------------- LOOKUP ---------------- */

    override fun lookupAccount(accountId: String): Flow<Resource<VerifyPinResponse>> =
        flow {

            // Loading is emitted first, so the collector can show progress before the token read
            // and the network call.
            emit(Resource.Loading())

            val app = TokenProvider.getValidAppToken(tokenStore)

            // linkedMapOf keeps insertion order, so headers go out in the order they are added.
            // The account id travels in the PIN header, not in a request body.
            val headers = linkedMapOf(
                "Authorization" to "${app.tokenType} ${app.accessToken}",
                "Content-Type" to "application/json"
            ).apply {
                put("Accept", "application/json")
                put("PIN", accountId)
                put("transactionSrc", "XOLT")
                put("transId", "1234")
            }

            emit(
                api.callApi {
                    api.apiService.verifyPin(headers)
                }
            )


        }.flowOn(Dispatchers.IO)
            .catch {
                emit(Resource.Error(errorCode = "-1"))

            }

    /* ---------------- ENROLLMENT ---------------- */

    private suspend fun postStandardEnrollment(
        enrollmentNumber: String
    ): Any? {

        // Builds the standard enrollment URL from the configured base URL and posts a request that
        // wraps only the enrollment number. The headers come from buildAuthHeaders, and the
        // response is returned untyped.
        val appToken = TokenProvider.getAppToken(tokenStore)

        val url = UrlBuilder.build(
            AppConfig.baseUrl,
            "/api/mychoice/v2/enrollment/standard"
        )

        return api.apiService.updatePreferencesAtUrl(
            url = url,
            headers = buildAuthHeaders(
                "${appToken.tokenType} ${appToken.accessToken}"
            ),
            request = JalviLiaRequest(
                EnrollmentInformation(
                    enrollmentNumber = enrollmentNumber
                )
            )
        )
    }

    /* ---------------- HELPERS ---------------- */

    private suspend fun handleStartupResult(
        result: Resource<*>,
        userId: String,
        password: String,
        rememberMe: Boolean
    ) {

        // Only Error and Success results cause side effects; any other Resource, such as Loading,
        // passes through untouched.
        if (result is Resource.Error) {

            Logger2.startAction("Startup API Failure").finish()

            if (
                result.errorCode == "20031" ||
                result.errorCode == "20010"
            ) {
                // For either of these codes, the typed user name and password are saved as
                // temporary user data in the preference data store. The flow still emits the
                // error.
                TempUserData(userId, password)
                    .also {
                        PreferenceRepository
                            .getInstance()
                            .saveTempUserData(loginDataStore.dataStore, it)
                    }
            }

            if (
                result.errorCode == "20176" ||
                result.errorCode == "20179"
            ) {
                // These two codes only log an error carrying the whole result; no state changes.
                Logger2.logError("", Throwable("Login Fraud Error: $result"))
            }
        }

        if (result is Resource.Success) {

            Logger2.startAction("Startup API Success").finish()

            // A null body, or a body with an errorResponse, skips both saving and the token fetch,
            // so nothing is persisted.
            val data = result.data as StartupModel?

            if (data != null && data.errorResponse == null) {
                // Profile and enrollments are saved before the token flow is collected. The empty
                // collect only drives that flow to completion, so login emits only after it ends.
                saveLoginAndEnrollments(userId, password, rememberMe, data)
                // Her credentials fetch the signed-in user's token, kept as the known token that later calls send.
                api.getTokenFlow(userId, password).collect {}
            }
        }
    }

    private fun buildAuthHeaders(
        token: String
    ): LinkedHashMap<String, String?> =
        linkedMapOf<String, String?>(
            "Authorization" to token,
            "Content-Type" to "application/json"
        ).apply {

            // Adds the Accept and transactionSrc headers and returns the transaction id
            put("transId",
                PreferenceUtil.putPairsAndGetId("Accept", "*/*",
                    "transactionSrc", "MOBILE", this))
            // locale and PlatformType are added after transId, so they come last in the header
            // order.
            put("locale",  AppConfig.locale)
            put("PlatformType", "XK")
        }

    private suspend fun saveLoginAndEnrollments(
        userId: String,
        password: String,
        rememberMe: Boolean,
        startupModel: StartupModel
    ) {

        // Only the first enrollment supplies enrollmentNumber and enrollmentStatus for the saved
        // preference. An empty list gives blank strings and LoggedInNoMyChoice. Two enrollments
        // give LoggedInMyChoice with the first one's number.
        val loginResponse = startupModel.loginResponse
        val enrollments = startupModel.getEnrollmentsResponse

        loginDataStore.saveUserDataPreference(
            UserDataPreference(
                authToken = loginResponse.authenticationToken,
                userName = userId,
                password = password,
                loginStatus =
                    if (enrollments.isEmpty())
                        LoginStatus.LoggedInNoMyChoice
                    else
                        LoginStatus.LoggedInMyChoice,
                enrollmentNumber =
                    if (enrollments.isEmpty()) "" else enrollments.first().enrollmentNumber,
                profileEmail = loginResponse.profileEmail,
                profileName = loginResponse.profileName,
                upsUserID = loginResponse.upsUserID,
                uuid = loginResponse.uuid,
                profilePhoneNumber = loginResponse.profilePhoneNumber,
                phoneNumberCountryCode = loginResponse.phoneNumberCountryCode,
                phoneNumberCountryCallingCode = loginResponse.phoneNumberCountryCallingCode,
                enrollmentStatus =
                    if (enrollments.isEmpty()) "" else enrollments.first().enrollmentStatus,
                registrationNumber = loginResponse.registrationNumber,
                encryptedRegistrationNumber = loginResponse.encryptedRegistrationNumber
            )
        )

        if (enrollments.isNotEmpty()) {
            enrollments.size
        }

        // With no enrollments, saveEnrollments is not called, so the enrollment store is left as
        // it was.
        if (enrollments.isEmpty()) return

        // The full enrollment list is stored, not just the first entry used above.
        loginDataStore.saveEnrollments(enrollments)
    }
}
