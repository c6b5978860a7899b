/*
 * Implements a zero-argument callback whose branch is picked by kind, casting its four untyped
 * captures to whatever that branch needs. Kind 0 runs the change-delivery menu action. Any other
 * kind turns a payment store resource into a Resource.Error or a Resource.Success that wraps
 * PaymentStoreData.
 */
package app.home

import com.galberio.mobile.android.payment.checkout.model.Meta
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.util.Resource
import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import paymentdata.PaymentStoreData
import androidx.compose.runtime.MutableState
import app.support.MenuAction
import app.screen.compose.DataState

/**
 * The captures are cast only inside invoke, so if kind and the passed values do not match, the
 * ClassCastException is thrown at call time, not at construction.
 */
class ActionThunk2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val menuVisible = second as MutableState<Boolean>
                val onMenuAction = third as (MenuAction) -> Unit
                val viewModel = fourth as HomeViewModel
                // launch only schedules ChangeDeliveryMenuTask and returns at once, so the menu is
                // hidden and onMenuAction fires before the task has run.
                scope.launch { ChangeDeliveryMenuTask(viewModel)() }
                menuVisible.value = false
                onMenuAction(MenuAction.MENU_CHANGE_DELIVERY)
                return Unit
            }
            else -> {
                val storeResource = first as Resource<PaymentStoreResponse>
                val apiResource = second as Resource<*>
                val errorData = third as PaymentStoreData
                val metaValue = fourth as String
                val result = PaymentStoreData(storeResource.data)
                val data = storeResource.data
                val errors = data?.response?.errors
                // A null response, or a null or empty error list, leads to success. On error only
                // the first entry's message and code are reported, with errorData as the payload.
                return if (errors != null && errors.isNotEmpty()) {
                    result.dataState = DataState.ERROR
                    Resource.Error(apiResource.responseCode, errorData, errors[0].message, errors[0].code)
                } else {
                    result.dataState = DataState.SUCCESS
                    // Attach the given value to the response meta, creating the meta when absent.
                    result.storeResponse = if (data != null) {
                        data.copy(meta = data.meta?.copy(metaValue) ?: Meta(metaValue))
                    } else {
                        null
                    }
                    // The response code and headers come from apiResource, not storeResource.
                    Resource.Success(apiResource.responseCode, result, apiResource.headers)
                }
            }
        }
    }
}
