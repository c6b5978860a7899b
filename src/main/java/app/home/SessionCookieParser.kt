/*
 * A callable with two modes chosen by kind. Kind 0 sets the captured Boolean state to true, then
 * runs the callback. Any other kind handles a shared-session response: it picks the first
 * Set-Cookie header containing sharedsession, stores the built cookie in AppConfig, and wraps the
 * response data into a successful Resource.
 */
package app.home

import app.state3.ResourceData2
import app.screen.compose.DataState
import app.session4.buildSharedSessionCookie
import androidx.compose.runtime.MutableState
import app.support.AppConfig
import app.support.Logger2
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.util.Resource

class SessionCookieParser(
    val kind: Int,
    val captured: Any,
    val response: Any
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val state = captured as MutableState<Boolean>
                state.setValue(true)
                val onComplete = response as () -> Unit
                onComplete()
                return Unit
            }
            else -> {
                val originalResult = captured as Resource<*>
                val concreteData = response as Resource<*>

                // The match is case-sensitive. Null headers or no matching header give null here
                // rather than an exception.
                val cookieHeader = originalResult.headers?.values("Set-Cookie")
                    ?.firstOrNull { header -> header.contains("sharedsession", false) }

                // A missing header yields an empty text, and no cookie is stored
                val base = cookieHeader ?: ""
                // For "sharedsession=abc; Path=/" this gives "abc; Path=/", and substringBefore
                // then gives "abc". A header without that exact prefix keeps its whole text before
                // the semicolon cut.
                val afterEquals = base.substringAfter("sharedsession=", base)
                val finalCookie = afterEquals.substringBefore(";")
                val builtCookie = buildSharedSessionCookie(finalCookie)
                if (base.isNotEmpty()) AppConfig.sharedSessionCookie = builtCookie

                Logger2.debug("Shared session success")

                val data = originalResult.data as SharedSessionResponse?
                val localData = ResourceData2(data)
                val responseData = originalResult.data as SharedSessionResponse?
                localData.setDataState(DataState.SUCCESS)
                localData.payload = responseData
                // The response code comes from response, while the payload comes from captured.
                return Resource.Success(concreteData.responseCode, localData)
            }
        }
    }
}
