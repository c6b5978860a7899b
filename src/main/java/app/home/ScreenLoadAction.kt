/*
 * Zero-argument action dispatched on kind. Kind 0 switches the HomeViewModel to the Track tab,
 * launches a pager scroll in the given scope and returns Unit without waiting for it. Other kinds
 * wrap a promo code response in a PromoCodeEventHolder and store it in the shared Ref box so the
 * caller can read it afterward. That holder is then returned inside a Resource.Error or
 * Resource.Success carrying the original response code.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import app.account3.HomeViewModel
import app.nav.tabs.NavTab
import app.premium.PremiumPromoCodeResponse
import app.ralvabex.PromoCodeEventHolder
import app.screen.compose.DataState
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 shows the Track tab's first page; any other kind maps a promo code response to a resource.
internal class ScreenLoadAction(
    private val kind: Int,
    private val owner: Any,
    private val input: Any,
    private val extra: Any,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = owner as HomeViewModel
            val coroutineScope = input as CoroutineScope
            val pagerState = extra as PagerState

            // Select the Track tab and scroll the pager to its first page
            viewModel.selectTab(NavTab.TrackTab.route)
            // launch returns at once and the scroll runs later in coroutineScope, after the tab
            // has already been selected.
            coroutineScope.launch {
                PagerScrollToFirstPage(pagerState)
            }
            Unit
        }
        else -> {
            val promoHolder = owner as Ref.ObjectRef<PromoCodeEventHolder>
            val resource = input as Resource<PremiumPromoCodeResponse?>
            val originalResource = extra as Resource<*>

            promoHolder.element = PromoCodeEventHolder(resource.data)
            // Only a non-empty errors list takes the error path; null data, a null response, null
            // errors or an empty list all end in success. For example, a single error yields
            // Resource.Error with that error's message and code.
            if (resource.data?.response?.errors?.isNotEmpty() == true) {
                promoHolder.element.dataState = DataState.ERROR
                val errorDetail =
                    if ((resource.data?.response?.errors?.size ?: 0) > 0) resource.data?.response?.errors?.get(
                        0
                    ) else Errors("", "")
                Resource.Error(
                    responseCode = originalResource.responseCode,
                    data = promoHolder.element,
                    message = errorDetail?.message,
                    errorCode = errorDetail?.code,
                )
            } else {
                promoHolder.element.dataState = DataState.SUCCESS
                // The response code comes from originalResource, not from resource.
                Resource.Success(originalResource.responseCode, promoHolder.element)
            }
        }
    }
}
