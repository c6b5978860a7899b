/*
 * Immutable state for the temporary-password screen. Unlike EditPwdState, errorCode defaults to an
 * empty string rather than null, and the state holds a parsed ErrorResponse and a success flag.
 */
package app.profile.editpassword

import com.galberio.mobile.android.profile.editpassword.model.ErrorResponse
import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordResponse

data class TempPwdState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val errorCode: String? = "",
    val isSuccess: Boolean = false,
    val errorMessage: String? = null,
    val errorResponse: ErrorResponse? = null,
    val updateTemporaryPasswordResponse: UpdateTemporaryPasswordResponse? = null,
)
