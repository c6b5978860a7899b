package app.emailalerts.preferences

import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse

/**
 * Defaults give an empty-string errorCode and a non-null empty response, not nulls.
 */
data class InstructionsState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val brineRenResponse: BrineRenResponse? = BrineRenResponse(),
    val errorMessage: String? = null
) {
    // The names the security gate screen reads the flags by.
    val isLoading: Boolean get() = loading
    val isError: Boolean get() = error
}
