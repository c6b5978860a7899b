package app.support

/** The API version that the versioned sign-up paths carry (`signUp/{type}/{version}`, `resendEmailPin/{version}`). */
object ApiClientFactory {
    const val API_VERSION = "v1"
}
