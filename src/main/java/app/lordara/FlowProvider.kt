/*
 * Declares a callable source of suffix state Resources as a flow.
 */
package app.lordara

import com.galberio.mobile.android.util.Resource
import household.GetSuffixState
import kotlinx.coroutines.flow.Flow

fun interface FlowProvider {
    operator fun invoke(): Flow<Resource<GetSuffixState>>
}
