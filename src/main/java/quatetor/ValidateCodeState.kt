package quatetor

import com.galberio.mobile.android.preferences.quatetor.responses.ValidateCodeResponse

/**
 * Defaults give the idle state: not loading, no error and a null validateCodeResponse.
 */
data class ValidateCodeState (
    val loading : Boolean = false,
    val errorMessage : String? = null,
    val errorCode: String? = null,
    val validateCodeResponse: ValidateCodeResponse? = null
) {
    /** The answer, under the name the PIN screen reads it by. */
    val response: ValidateCodeResponse? get() = validateCodeResponse
}
