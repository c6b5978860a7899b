/*
 * Wraps the login view model so each incoming action becomes its bottom-sheet dialog.
 */
package app.login.ui3

import app.userlogin.flow.LoginViewModel

internal fun DialogTypeHandler(viewModel: LoginViewModel): (UserLoginAction) -> Unit = { dialogType ->
    viewModel.setBottomSheetDialog(dialogType)
}
