/*
 * Immutable snapshot of a preferences request: whether it is loading, an error code and message,
 * and the fetched and updated responses. All fields are val, so any change needs a new instance,
 * for example through copy.
 */
package app.lambda

import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioResponse
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioResponse

data class CommunicationPreferencesState(
    val isLoading: Boolean = false,
    val errorCode: String? = "",
    val errorMessage: String? = null,
    val response: GetLorleLioResponse? = null,
    val updateResponse: UpdateLorleLioResponse? = null,
) {
    /**
     * Replaces the generated toString. The label reads CommunicationPreferencesAPIState, and the
     * two responses print as getLorleLioResponse and updateLorleLioResponse, so log text does not
     * match the property names.
     */
    override fun toString(): String {
        return "CommunicationPreferencesAPIState(" +
                "loading=" +
                isLoading +
                ", errorCode=" +
                errorCode +
                ", errorMessage=" +
                errorMessage +
                ", getLorleLioResponse=" +
                response +
                ", updateLorleLioResponse=" +
                updateResponse +
                ")"
    }
}
