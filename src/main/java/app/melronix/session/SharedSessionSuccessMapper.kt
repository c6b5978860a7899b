/*
 * Turns a successful shared-session response into a Success resource, and stores the session
 * cookie in AppConfig when a matching Set-Cookie header exists. The response code comes from
 * responseSource and the body from resource.
 */
package app.melronix.session

import app.model.ResourceData
import app.screen.compose.DataState
import app.session4.buildSharedSessionCookie
import app.support.AppConfig
import app.support.Logger2
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.util.Resource

class SharedSessionSuccessMapper(
    private val resource: Resource<Any>,
    private val responseSource: Resource<Any>
) : () -> Any {
    override fun invoke(): Any {
        // Takes the first Set-Cookie header containing "sharedsession"; if none, the result is
        // empty.
        val sharedSessionCookie =
            resource.headers?.values("Set-Cookie")
                ?.firstOrNull {
                    it.contains("sharedsession")
                } ?: ""

        // For example, "sharedsession=abc; Path=/" becomes "abc; Path=/" here and "abc" after the
        // next step. A header without the "sharedsession=" prefix is kept whole.
        var cookie1 = sharedSessionCookie.substringAfter("sharedsession=", sharedSessionCookie)

        cookie1 = cookie1.substringBefore(";")

        val cookie = buildSharedSessionCookie(cookie1)
        // An empty header still builds a cookie, but that cookie is not stored.
        if (sharedSessionCookie.isNotEmpty()) AppConfig.sharedSessionCookie = cookie

        Logger2.d("Shared session success manageBillMySharedSession")
        val resourceData = ResourceData(resource.data as SharedSessionResponse)
        val data = resource.data as SharedSessionResponse
        resourceData.dataState = DataState.SUCCESS
        resourceData.data = data
        return Resource.Success(responseSource.responseCode, resourceData)
    }
}
