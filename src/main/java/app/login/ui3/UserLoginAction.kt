package app.login.ui3

/**
 * What the login screen's bottom sheet shows: FORGET_USER_NAME_PWD offers the forgotten user ID
 * and forgotten password screens.
 */
enum class UserLoginAction {
    FORGET_USER_NAME_PWD,
}
