package app.resource

import app.screen.compose.DataStateHolder as SessionState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
/**
 * Supplies the session state as a Flow flow of Resource values.
 */
interface ResourceProvider {
    operator fun invoke(): Flow<Resource<SessionState>>
}
