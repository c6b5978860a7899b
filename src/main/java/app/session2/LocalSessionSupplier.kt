/*
 * Supplies session results by handing back the source's session flow unchanged, with no caching or
 * mapping.
 */
package app.session2

import app.melronix.session.SessionFlowSource
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class LocalSessionSupplier(private val source: SessionFlowSource): SessionSupplier {

    override fun invoke(): Flow<Resource<*>> {
        return source.getSessionFlow()
    }
}
