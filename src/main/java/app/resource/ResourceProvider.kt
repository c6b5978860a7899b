package app.resource

import app.screen.compose.DataStateHolder as SessionState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow as g_2
/**
 * Supplies the session state as a g_2 flow of Resource values.
 */
interface ResourceProvider {
    operator fun invoke(): g_2<Resource<SessionState>>
}
