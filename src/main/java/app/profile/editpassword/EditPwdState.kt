/*
 * Immutable state for the edit-password screen. The defaults describe an idle state with no error,
 * an empty user list and null response and message fields.
 */
package app.profile.editpassword

import com.galberio.mobile.android.profile.editpassword.model.EditPwdResponseModel
import com.galberio.mobile.android.startup.datamodel.StartUpLoginResponse

data class EditPwdState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val editPwdResponse: EditPwdResponseModel? = null,
    val userList: List<StartUpLoginResponse> = listOf(),
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val messageId: Int? = null,
    val newConfirmMessageId: Int? = null,
)
