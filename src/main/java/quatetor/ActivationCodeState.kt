/*
 * Immutable snapshot of the activation-code call; its defaults (not loading, no error, no
 * response) describe the idle state.
 */
package quatetor

import com.galberio.mobile.android.preferences.quatetor.responses.ActivationCodeResponse

data class ActivationCodeState (
    val loading : Boolean = false,
    val errorMessage : String? = null,
    val errorCode: String? = null,
    val activationCodeResponse: ActivationCodeResponse? = null
)
