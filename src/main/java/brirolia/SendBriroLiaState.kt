/*
 * Immutable screen state for the send flow: loading, response, error details, and flags for the
 * logout alert, snackbar and success screen.
 */
package brirolia

import com.galberio.mobile.android.login.pellenor.model.SendPelleNorResponse

data class SendBriroLiaState(
    val loading: Boolean = false,
    val briroLiaResponse: SendPelleNorResponse? = null,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val showLogoutAlert: Boolean = false,
    val showSnackBarSuccess: Boolean = false,
    val showSuccessScreen: Boolean = false
)
