/*
 * Anything invoked as a function that supplies a flow of preferences loading states.
 */
package app.data.preferences

import app.preferences.state.PreferencesLoadingState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface SessionFlowSource {
    operator fun invoke(): Flow<Resource<PreferencesLoadingState>>
}
