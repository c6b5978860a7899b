/*
 * Handles a successful IMS cookie result. It builds a session cookie from the returned cookie
 * value and stores it in AppConfig, publishes the startup model and success state to the view
 * model, and then logs the success.
 */
package app.claims2

import app.nav.Logger2
import app.screen.compose.DataState
import app.session4.buildSessionCookie
import app.support.AppConfig
import com.galberio.mobile.android.util.Resource
import ims.StartupModelHolder
import app.state3.ImsCookieData

class ImsCookieSuccessAction(
    private val imsCookieResource: Resource<ImsCookieData>,
    private val viewModel: PaymentCheckoutViewModel
): () -> Unit {
    override fun invoke() {
        // A missing link anywhere in this chain yields an empty string, which is still passed to
        // buildSessionCookie and stored.
        val imsCookie =
            imsCookieResource.data?.startupModel?.postLoginCookieResponse?.imsCookieValue
                ?: ""
        AppConfig.setImsCookie(buildSessionCookie(imsCookie))

        val successData = imsCookieResource.data

        viewModel._imsCookieState.value = viewModel.imsCookieState.value.copy(
            StartupModelHolder().apply {
                // With no data, startupModel keeps the fresh holder's own default value.
                startupModel = successData?.startupModel ?: startupModel
                dataState = successData?.dataState ?: DataState.SUCCESS
            }
        )

        Logger2.log("Startup ImsCookie API Success").send()
    }
}
