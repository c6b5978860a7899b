/*
 * Runs one of two unrelated lambda bodies, chosen by kind, and casts its three positional
 * arguments to the types that branch needs.
 */
package app.welvinix

import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.payment.checkout.model.WelviNixResponseModel
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import kotlin.jvm.internal.Ref
import app.checkout.responses.ChangeDeliveryPayload
import androidx.compose.runtime.MutableState

/**
 * Shared lambda body selected by [kind]:
 * - 0: builds a SUCCESS [ChangeDeliveryPayload] from the response data and wraps it in Resource.Success.
 * - otherwise: passes the chosen [IssueType] to the selection callback and collapses the menu state.
 */
class IssueTypeDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // These casts fail with ClassCastException if the arguments do not fit kind 0.
                val state = first as Ref.ObjectRef<ChangeDeliveryPayload?>
                val success = second as Resource<*>
                val failure = third as Resource<*>
                // The response model is set twice, once through the constructor and again on data,
                // while the response code comes from third and the data from second.
                state.element = ChangeDeliveryPayload(
                    success.data as WelviNixResponseModel?
                )
                (state.element as ChangeDeliveryPayload).dataState = DataState.SUCCESS
                (state.element as ChangeDeliveryPayload).data =
                    success.data as WelviNixResponseModel?
                return Resource.Success(
                    failure.responseCode,
                    state.element
                )
            }
            else -> {
                // Lambda types are erased, so this cast is unchecked and only a later call with a
                // wrong type would fail.
                val onIssueTypeSelected = first as (IssueType) -> Unit
                val option = second as IssueType
                val expanded = third as MutableState<Boolean>
                // The callback runs before the menu collapses, so if it throws, expanded stays
                // true.
                onIssueTypeSelected(option)
                expanded.value = false
                return Unit
            }
        }
    }
}
