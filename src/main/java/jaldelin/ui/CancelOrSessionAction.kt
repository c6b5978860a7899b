/*
 * Dispatches on kind. Kind 0 handles the cancel action of the suggestions screen: it pops the back
 * stack, then fires the cancel click tag. Any other kind turns a shared-session Resource into a
 * Resource.Success and stores the shared session cookie from its headers when one is present. Both
 * first and second are cast without checks, so each kind must receive the matching argument types
 * or invoke throws a ClassCastException.
 */
package jaldelin.ui

import androidx.navigation.NavController
import app.support.AppConfig
import app.support.Logger2.logMessage
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.util.Resource
import app.address.correction.JaldeLinSuggestionsState
import address.tracking.ClickTagType
import app.screen.compose.DataState
import app.session4.buildSharedSessionCookie
import app.state3.ResourceData2

class CancelOrSessionAction(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val navController = first as NavController
                val state = second as JaldeLinSuggestionsState

                // onCancel
                navController.popBackStack()
                // The cancel tag fires after navigation, and only if a callback is registered
                // under that tag in actionsByTag; a missing entry is skipped silently.
                state.tealiumUtil.actionsByTag[ClickTagType.ADDRESS_CORRECTION_SUGGESTIONS_PAGE_CANCEL_CLICK_TAG]?.invoke()
                return Unit
            }
            else -> {
                val originalData = first as Resource<*>
                val originalDataAs = second as Resource<*>

                // Cast to SharedSessionResponse
                val outerSharedSessionData = originalData.data as SharedSessionResponse?
                val outerDataHolder = ResourceData2(outerSharedSessionData ?: SharedSessionResponse())

                val headers = originalData.headers
                // Picks the first Set-Cookie header that contains "sharedsession" (case-sensitive);
                // with none the result is null.
                val sharedSessionCookie = headers?.values("Set-Cookie")?.firstOrNull {
                    it.contains("sharedsession")
                }

                // A missing cookie becomes an empty string here, and no cookie is stored.
                val responseCode = sharedSessionCookie ?: ""

                // For "sharedsession=abc; Path=/" this yields "abc". substringAfter returns the
                // whole string when the marker is absent, and substringBefore then cuts at the
                // first semicolon.
                val cookieValue = responseCode.substringAfter("sharedsession=", responseCode).substringBefore(";")
                val structuredSessionCookie = buildSharedSessionCookie(cookieValue)

                if (responseCode.isNotEmpty()) AppConfig.sharedSessionCookie = structuredSessionCookie
                logMessage("Shared session success manageBillMySharedSession")

                val cookieDataAs = originalData.data as SharedSessionResponse?

                outerDataHolder.dataState = DataState.SUCCESS
                outerDataHolder.response = cookieDataAs

                // The response code comes from second, while the payload and its data come from
                // first.
                return Resource.Success(originalDataAs.responseCode, outerDataHolder)
            }
        }
    }

}
