/*
 * Turns each `Resource` emitted by a flow into a new `TempPwdState` on the ViewModel's
 * `updateState`. Every emission replaces the whole state rather than merging into it.
 */
package app.editpassword

import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordResponse
import com.galberio.mobile.android.util.Resource
import app.profile.editpassword.TempPwdState
import kotlinx.coroutines.flow.FlowCollector

class TemporaryPasswordStateCollector<T>(
  val viewModel: CommPrefsSearchViewModel,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Emitted values must be `Resource`s; any other type makes this cast throw
    // `ClassCastException`.
    val value = value as Resource<*>
    val uiState = viewModel.updateState
    when (value) {
      is Resource.Error -> {
        // Data on an error is optional, so the response is cast as nullable and its
        // `errorResponse` is kept only if present.
        val response =
          value.data as UpdateTemporaryPasswordResponse?

        uiState.value =
          TempPwdState(
            loading = false,
            error = true,
            errorCode = value.errorCode,
            errorMessage = value.message,
            errorResponse = response?.errorResponse,
          )
      }

      is Resource.Loading -> {
        // A loading emission drops any earlier error or response.
        uiState.value = TempPwdState(loading = true)
      }

      is Resource.Success -> {
        uiState.value =
          TempPwdState(
            loading = false,
            error = false,
            updateTemporaryPasswordResponse =
              value.data as UpdateTemporaryPasswordResponse?,
          )
      }
    }
  }
}
