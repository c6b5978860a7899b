/*
 * Bundles several unrelated no-argument callbacks into one Function0. The kind given at
 * construction picks the branch, and the two stored values are cast to whatever that branch needs.
 * Each kind must be paired with the matching value types, or the casts throw ClassCastException.
 */
package app.login

import androidx.compose.runtime.MutableState
import app.screen.compose.DataStateHolder as BaseState
import app.routing.Navigator
import app.checkout3.ContactFormState
import app.claims2.PaymentCheckoutViewModel
import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker
import app.claims4.CallbackHolder
import app.claims4.SearchViewModel
import paymentmethods.PaymentMethodsResponse
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import android.webkit.WebView

class MultiActionRunnable constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val webViewRef = first as Ref.ObjectRef<WebView?>
                val navigation = second as Navigator
                val localLink = webViewRef.element
                // The reference is still null until the WebView exists. In that case, or when the
                // page has no history, the navigator leaves the screen instead.
                if ((localLink?.canGoBack() == true)) {
                    localLink.goBack()
                } else {
                    navigation.navigateBack()
                }
            }
            1 -> {
                val function = first as (String) -> Unit
                val query = second as String
                function.invoke(query)
            }
            2 -> {
                val state = first as MutableState<Boolean>
                val state2 = second as MutableState<Boolean>
                // The first state is cleared before the second is set, so the two flags swap from
                // one to the other.
                state.value = false
                state2.value = true
            }
            3 -> {
                val states = first as Resource<BaseState>
                val sharedPaymentCheckoutViewModel = second as PaymentCheckoutViewModel
                val formState = ContactFormState(0).also {
                    // The data is cast to PaymentMethodsResponse, so a Resource with null or other
                    // data throws here.
                    it.setDataState((states.data as PaymentMethodsResponse).dataState)
                }
                // The rebuilt form state is copied into the current cardFormResource value, and
                // the result replaces cardFormState.
                sharedPaymentCheckoutViewModel.cardFormState.value =
                    sharedPaymentCheckoutViewModel.cardFormResource.value.copy(formState)
            }
            else -> {
                val viewModel = first as SearchViewModel
                val callback = second as CallbackHolder
                // The query as it stands at click time is logged before the callback runs.
                ClaimsEventTracker.track(
                    eventType = AnalyticsEvent.E8_14_1_9_CLAIMS_TAB_SEARCH_BOX_CROSS_ICON_CLICK,
                    eventValue = viewModel.query.value
                )
                callback.onAction()
            }
        }
    }
}
