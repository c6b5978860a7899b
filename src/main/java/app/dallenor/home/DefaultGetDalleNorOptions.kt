package app.dallenor.home

/**
 * Default options loader; calling it starts no request and changes no state.
 */
class DefaultGetDalleNorOptions : (
    countryCode: String,
    locale: String,
    logout: String,
) -> Unit {
    override fun invoke(
        cc: String,
        lc: String,
        lo: String,
    ) = Unit
}
