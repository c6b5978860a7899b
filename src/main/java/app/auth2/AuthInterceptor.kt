/*
 * Rewrites each outgoing OkHttp request's headers from values stored through DataStoreManager,
 * then passes it down the chain. Placeholder AuthenticationToken, Authorization and id_token
 * headers get the stored tokens, appversion is set, and a fixed set of auth paths gets the stored
 * shared-session cookie, which is refreshed from the response. Presence checks read a snapshot of
 * the original headers and all edits go to one builder, so no step sees another's changes.
 * Suspending repository reads block the OkHttp thread through runBlocking, while the cookie save
 * is launched in GlobalScope and not awaited.
 */
package app.auth2

import app.auth.token.AuthTokens
import app.di.InjectingApplication
import app.support.SuspendRepository
import app.support.TokenProvider
import app.util.StringChecks
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.EmptyCoroutineContext

class AuthInterceptor(application: InjectingApplication) : Interceptor {
    /**
     * One instance per interceptor, passed to every repository and token read below.
     */
    val dataStore = DataStoreManager(application)

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val builder = req.newBuilder()
        val path = req.url.encodedPath
        // Built from the header name/value pairs, so containsKey matches names with exact case.
        val headers = req.headers.toMap()
        // The header only marks the request for substitution; if the stored token is blank the
        // caller's original value is sent.
        if (headers.containsKey("AuthenticationToken")) {
            runBlocking(EmptyCoroutineContext) {
                val userData = SuspendRepository.getUserData(dataStore)
                if (!userData.authToken.isBlank()) {
                    builder.removeHeader("AuthenticationToken")
                    builder.addHeader("AuthenticationToken", userData.authToken)
                }
            }
        }
        // An "audience" header skips both the Authorization and id_token substitutions.
        if (!headers.containsKey("audience") && headers.containsKey("Authorization")) {
            runBlocking(EmptyCoroutineContext) {
                val tokenData = when {
                    // Any status but LoggedOut uses the regular token. When logged out, the
                    // regular token is still used for URLs that usesLoggedOutToken rejects: a URL
                    // containing /api/molws/v2/startup returns false there and falls to the else
                    // branch.
                    SuspendRepository.getUserData(dataStore).loginStatus != LoginStatus.LoggedOut -> TokenProvider.getToken(dataStore)
                    usesLoggedOutToken(chain.request()) -> TokenProvider.getLoggedOutToken(dataStore)
                    else -> TokenProvider.getToken(dataStore)
                }
                if (!tokenData.accessToken.isBlank()) {
                    builder.removeHeader("Authorization")
                    // With tokenType "Bearer" and accessToken "abc", the header becomes "Bearer
                    // abc".
                    builder.addHeader("Authorization", "${tokenData.tokenType} ${tokenData.accessToken}")
                }
            }
        }
        if (!headers.containsKey("audience") && headers.containsKey("id_token")) {
            runBlocking(EmptyCoroutineContext) {
                val social = AuthTokens.getSocialToken(dataStore)
                // A null social token or one without text leaves the original id_token header in
                // place.
                if (social != null && StringChecks.hasText(social.authToken)) {
                    builder.removeHeader("id_token")
                    builder.addHeader("id_token", social.authToken)
                }
            }
        }

        if (!headers.containsKey("appversion") || headers.containsKey("react_bundle_version")) {
            if (headers.containsKey("react_bundle_version")) {
                val jsBundleVersion = req.headers["react_bundle_version"]
                builder.removeHeader("react_bundle_version")
                builder.addHeader("appversion", "10.33.1.9_" + jsBundleVersion)
            } else {
                builder.addHeader("appversion", "10.33.1.9")
            }
        }

        // isAuthPath compares the encoded path only, so query strings do not affect the match.
        if (isAuthPath(path)) {
            val sharedSession = runBlocking(EmptyCoroutineContext) { SuspendRepository.getInstance().getSharedSession(dataStore) }
            builder.removeHeader("Set-Cookie")
            if (sharedSession.isNotEmpty()) builder.addHeader("Cookie", sharedSession)
        }

        val response = chain.proceed(builder.build())
        // Only Set-Cookie values containing "sharedsession" are stored, as the whole cookie
        // string. The save is asynchronous, so an immediately following request may still send the
        // previous session.
        if (isAuthPath(path)) {
            response.headers.values("Set-Cookie").forEach { cookie ->
                if (cookie.contains("sharedsession")) GlobalScope.launch {
                    SuspendRepository.getInstance().saveSharedSession(dataStore, cookie)
                }
            }
        }
        return response
    }

    // False for the paths that keep the regular token even while logged out
    private fun usesLoggedOutToken(request: Request): Boolean {
        // Matching runs on the full URL string with contains, so host and query text take part.
        val url = request.url.toString()
        val availability = "/api/mychoice/v2/enrollment/availability/{availabilityReqType}"
        val enrollmentType = "/api/mychoice/v2/enrollment/type/{enrollmentType}/{locale}"
        val simpleEnrollment = "/api/mychoice/v2/enrollment/simple/{locale}"
        val completion = "/api/mychoice/v2/enrollment/completion/{typeOfCompletion}/{locale}"
        val termsAndCondition = "/api/mychoice/v2/enrollment/termsandcondition/{locale}"
        val userProfile = "/api/login/v2/user/profile/{locale}"
        val socialIdentity = "api/login/v2/signin/socialidentity/{locale}"
        val linkAndLogin = "api/login/v3/social/linkandlogin/socialIdentity"
        // Each template is cut before its placeholder segment so any value matches. For example,
        // availability becomes "/api/mychoice/v2/enrollment/availability" and enrollmentType, cut
        // at "/{e", becomes "/api/mychoice/v2/enrollment/type".
        return !url.contains(availability.substring(0, availability.lastIndexOf("/"))) &&
                !url.contains(enrollmentType.substring(0, enrollmentType.lastIndexOf("/{e"))) &&
                !url.contains(simpleEnrollment.substring(0, simpleEnrollment.lastIndexOf("/"))) &&
                !url.contains(completion.substring(0, completion.lastIndexOf("/{t"))) &&
                !url.contains(termsAndCondition.substring(0, termsAndCondition.lastIndexOf("/"))) &&
                !url.contains(userProfile.substring(0, userProfile.lastIndexOf("/"))) &&
                !url.contains("/api/mychoice/v2/enrollment/authentication/securityquiz") &&
                !url.contains("/api/mychoice/v2/enrollment/authentication/pin2phone") &&
                !url.contains("/api/mychoice/v2/enrollment/authentication/midarel") &&
                !url.contains("/api/login/v2/user/profile/info") &&
                !url.contains("/api/molws/v2/startup") &&
                !url.contains("/api/mychoice/v2/enrollment/subscription/fee") &&
                !url.contains(socialIdentity.substring(0, socialIdentity.lastIndexOf("/"))) &&
                !url.contains(linkAndLogin.substring(0, linkAndLogin.lastIndexOf("/")))
    }

    companion object {
        /**
         * Exposed as a static method to Java callers; matching is exact string equality.
         */
        @JvmStatic
        fun isAuthPath(path: String): Boolean =
            path == "/api/login/v2/password/forgot" ||
                    path == "/api/login/v2/pin" ||
                    path == "/api/login/v2/pin" ||
                    path == "/api/login/v2/password/update" ||
                    path == "/api/login/v3/authentication/accept/agreement" ||
                    path == "/security/v1/distributed-apps/authorize" ||
                    path == "/api/login/v2/password/new"
    }
}
