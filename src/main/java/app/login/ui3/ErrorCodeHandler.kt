/*
 * Turns a code validation result into one UI reaction: if errors are listed, the first one's code,
 * or an empty string, goes to the snackbar; otherwise status 204 opens password creation.
 */
package app.login.ui3

import quatetor.ValidateCodeState

internal fun errorCodeHandler(
    state: ValidateCodeState,
    showSnackBar: (String) -> Unit,
    navigateToCreateNewPassword: () -> Unit
) {
    if (state.validateCodeResponse!!.errorResponse?.errors.isNullOrEmpty().not()) {
        showSnackBar(
            state.validateCodeResponse!!.errorResponse?.errors?.let {
                it.firstOrNull()?.code
            } ?: ""
        )
    } else state.validateCodeResponse!!.responseStatus?.let { responseStatus ->
        if (responseStatus == 204) navigateToCreateNewPassword()
    }
}
