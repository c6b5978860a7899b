/*
 * Routes a Google social login's credentials to the login screen state and renews an Auth0 session
 * from a refresh token. routeGoogleCredentials decodes the ID token's payload and reports Pending,
 * Done or Unset through the callback. renewAuth0Token suspends the caller until the renewal
 * request's callback resumes it.
 */
package app.support

import app.login.ui3.SocialLoginCallback
import auth.AuthConfig
import authapi.AuthClient
import com.auth0.android.result.Credentials
import monitoring.reportException
import monitoring.startAction
import java.nio.charset.Charset
import java.util.Base64
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

fun routeGoogleCredentials(
	credentials: Credentials?,
	onSuccess: SocialLoginCallback
) {
	// A missing credentials object is reported and ends as Unset with no JSON and no credentials.
	if (credentials == null) {
		reportException(
			"Social login google auth credentials",
			Throwable("Credential object is Null")
		)
		onSuccess(ScreenState.Unset, null,null)
	} else {
		try {
			logd("Social login google auth credentials received")
			// Takes the second dot-separated segment of the ID token and URL-safe Base64-decodes it to
			// UTF-8 JSON. A string with no dot throws, which lands in the catch as Unset.
			val payload = credentials.idToken.split(".")[1].toByteArray()
			val utf8 = Charset.forName("UTF-8")
			val decodedString = Base64.getUrlDecoder().decode(payload).toString(utf8)
			val json = JSONObject(decodedString)
			// JSONObject.get throws when the claim is absent, and the cast throws for a non-string
			// value, so both cases also end as Unset.
			val upsUuid = json.get("https://identity.galberio.com/ups-uuid") as String? ?: ""
			// A non-empty claim gives Pending; an empty string gives Done, and both pass on the
			// decoded JSON.
			if (upsUuid.length > 0) {
				onSuccess(ScreenState.Pending,json, credentials)
			} else {
				onSuccess(ScreenState.Done,json, credentials)
			}
		} catch (communicationException: Exception) {
			reportException(communicationException.getTruncatedClassName(), communicationException)
			onSuccess(ScreenState.Unset, null, null)
		}
	}
}

suspend fun renewAuth0Token(refreshToken: String?): Any? {
	return suspendCoroutine { continuation ->
		startAction("Auth0 Renew Token Start").finish()
		// Each call builds a new client from the configured domain and client id.
		val authConfig = AuthConfig.getInstance(AppConfig.domain, AppConfig.clientId)
		val authClient: AuthClient = AuthClient(authConfig)

		val refreshTokenRequest: com.auth0.android.request.Request<Credentials, com.auth0.android.authentication.AuthenticationException> = authClient.renewAuth(refreshToken)
		// The parameters must be added before start sends the request.
		refreshTokenRequest.addParameter("scheme", "com.galberio.mobile.android")
		refreshTokenRequest.addParameter("scope", "openid email profile offline_access")

		// The continuation goes only to RenewTokenCallback, so the suspended caller resumes only
		// through that callback.
		refreshTokenRequest.start(RenewTokenCallback(continuation))
	}
}
