/*
 * Contract for a source of session Resource flows, implemented by SessionFlowProvider.
 */
package app.melronix.session

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface SessionFlowSource {
    fun getSessionFlow(): Flow<Resource<*>>
}
