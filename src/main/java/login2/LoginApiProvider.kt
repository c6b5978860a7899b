package login2

/**
 * What the login screen is handed to reach the login API; LoginApiHolder wraps a LoginService.
 */
interface LoginApiProvider
