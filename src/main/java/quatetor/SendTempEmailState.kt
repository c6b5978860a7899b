/*
 * Immutable snapshot of the temporary-email send call; its defaults (not loading, no error, no
 * response) describe the idle state.
 */
package quatetor

import com.galberio.mobile.android.preferences.quatetor.responses.SendTempEmailResponse

data class SendTempEmailState (
    val loading : Boolean = false,
    val errorMessage : String? = null,
    val errorCode: String? = null,
    val sendTempEmailResponse: SendTempEmailResponse? = null
)
