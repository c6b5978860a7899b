/*
 * Runs one of two unrelated lambda bodies, chosen by kind, and reads its three untyped arguments
 * by position.
 */
package app.welvinix

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.payment.checkout.model.WelviNixResponseModel
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.checkout.responses.ChangeDeliveryPayload
import app.signup3.PagerFocusEffect

/**
 * Shared lambda body selected by [kind]:
 * - 0: builds an ERROR [ChangeDeliveryPayload] carrying the message and error code of [third]
 *   and wraps it in Resource.Error.
 * - otherwise: launches the pager effect in the scope given as [first].
 */
class ErrorResultSupplier(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException when the arguments do not match the kind, so
                // callers must pass them in exactly this order.
                val state = first as Ref.ObjectRef<ChangeDeliveryPayload?>
                val success = second as Resource<*>
                val failure = third as Resource<*>

                // The new payload replaces whatever the reference held, so the caller sees the
                // error state through the same reference after this returns.
                state.element = ChangeDeliveryPayload(
                    success.data as WelviNixResponseModel?,
                )
                (state.element as ChangeDeliveryPayload).dataState = DataState.ERROR
                (state.element as ChangeDeliveryPayload).message =
                    failure.message
                (state.element as ChangeDeliveryPayload).errorCode =
                    failure.errorCode


                // The response code, message and error code all come from failure and only the
                // payload data comes from success; the repository passes the same result as both.
                return Resource.Error(
                    failure.responseCode,
                    state.element,
                    failure.message,
                    failure.errorCode
                )
            }
            else -> {
                // The keyboard controller is handed to the effect as its focus manager, and launch
                // returns at once, so Unit comes back without waiting for the effect.
                val uiScope = first as CoroutineScope
                val isLoading = second as SoftwareKeyboardController
                val pagerState = third as PagerState
                uiScope.launch(
                    block = PagerFocusEffect(
                        focusManager = isLoading,
                        pagerState = pagerState
                    )
                )
                return Unit
            }
        }
    }
}
