/*
 * Prints and logs the failure, then emits a Resource.Error with error code "-1" to the given
 * collector, the same reporting VersionCheckFlow does inline.
 */
package app.account2

import app.nav.Logger2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class VersionCheckErrorHandler {
    suspend fun handle(ex: FlowCollector<Resource<String>>, t: Throwable) {
        t.printStackTrace()
        Logger2.d("Version Update exception", t)
        ex.emit(
            com.galberio.mobile.android.util.Resource.Error(
                errorCode = "-1"

            )
        )

    }
}
