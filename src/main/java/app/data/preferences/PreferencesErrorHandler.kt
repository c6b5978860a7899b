/*
 * Turns any failure into a preferences error emission. It emits a Resource.Error that wraps a new
 * PreferencesLoadingState in the ERROR state, then logs the throwable.
 */
package app.data.preferences

import app.preferences.state.PreferencesLoadingState
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.nav.Logger2

/**
 * Handles all forms of exception
 */
class PreferencesErrorHandler {
    suspend fun FlowCollector<Resource<PreferencesLoadingState>>.invoke(error: Throwable) {
        val errorData = PreferencesLoadingState().apply {
            dataState = DataState.ERROR
        }
        emit(Resource.Error(data = errorData))
        // The log runs only after emit returns, so it is skipped if emitting throws.
        Logger2.d("Preferences Api failed", error)
    }
}
