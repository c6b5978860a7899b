package auth0

/**
 * Every field defaults to empty or false, so a bare instance reads as an invalid token with no
 * audience.
 */
data class Auth0Data(


val auth0Token: String = "",
val refreshToken: String = "",
val fullName: String = "",
val userName: String = "",
val uuid: String = "",
val socialEmail: String = "",
val issueDate: String = "",
val expiryDate: String = "",
val isValid:Boolean = false,
val audience: List<String>? = null
)
