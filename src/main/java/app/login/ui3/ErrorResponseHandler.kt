/*
 * Reacts to the temporary-email response: listed errors open the create-account modal, otherwise
 * response code 0 opens forgot password, and any other code does nothing.
 */
package app.login.ui3

import quatetor.SendTempEmailState

internal fun errorResponseHandler(
    checkMemberShipState: SendTempEmailState,
    showCreateAccountBottomModal: () -> Unit,
    navigateToForgotPassword: () -> Unit
) {
    if (checkMemberShipState.sendTempEmailResponse!!.errorResponse?.errors.isNullOrEmpty().not()) {
        showCreateAccountBottomModal()
    } else checkMemberShipState.sendTempEmailResponse!!.responseCode?.let { responseCode ->
        if (responseCode == 0) navigateToForgotPassword()
    }
}
