/*
 * Builds ordered header and parameter maps for auth and login requests. LinkedHashMap keeps the
 * order in which the entries are inserted.
 */
package app.support

import java.util.LinkedHashMap
import unnamed.PreferenceUtil

fun buildAuthHeaders(
	oAuthToken: String,
	auth0IdToken: String
): LinkedHashMap<String, String> {
	val headerMap = LinkedHashMap<String, String>()
	headerMap["Authorization"] = oAuthToken
	// The map is passed in with the extra pairs, and the returned id is stored under transId.
	headerMap["transId"] = PreferenceUtil.putPairsAndGetId(
		"Content-Type",
		"application/x-www-form-urlencoded",
		"transactionSrc",
		"MOBILE",
		headerMap
	)
	headerMap["platform"] = "android"
	// An empty or whitespace-only token leaves id_token out entirely.
	if (!auth0IdToken.isBlank()) {
		headerMap["id_token"] = auth0IdToken
	}
	return headerMap
}

fun buildLoginParams(userName: String, password: String): LinkedHashMap<String, String> {
	val paramMap = LinkedHashMap<String, String>()

	// If either value is empty, the returned map is empty.
	if (userName.isNotEmpty() && password.isNotEmpty()) {
		paramMap["username"] = userName.trimmed()
		paramMap["password"] = password.trimmed()

		paramMap["Content-Type"] = "application/json"

		paramMap["transId"] = PreferenceUtil.putPairsAndGetId(
			"Accept",
			"application/json",
			"transactionSrc",
			"MOBILE",
			paramMap
		)
		paramMap["platform"] = "android"
	}

	return paramMap
}
