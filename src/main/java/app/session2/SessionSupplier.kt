package app.session2

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Source of session results as a flow, callable as supplier().
 */
interface SessionSupplier {

    operator fun invoke(): Flow<Resource<*>>

}
