/*
 * Turns a failure in loading the home page into an Error resource for the flow's collector, with
 * the exception's localized message and error code "-1", then logs the exception under the
 * repository's error prefix.
 */
package app.home2

import app.support.Logger2 as Logger
import com.galberio.mobile.android.tracking.home.model.HomePageAddressTokenResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class HomePageErrorHandler(
    private val owner: HomeRepository
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<HomePageAddressTokenResponse>>,
        e: Throwable
    ) {
        collector.emit(
            Resource.Error(
                message = e.localizedMessage,
                errorCode = "-1"
            )
        )
        Logger.e(owner.errorPrefix + " getHomePageDataKnownUser", e)
    }
}
