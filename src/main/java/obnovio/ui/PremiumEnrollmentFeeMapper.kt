/*
 * Packs three no-argument actions into one function object, chosen by selector and fed by two
 * captured values whose types depend on that selector. Selector 0 runs an acknowledge callback and
 * then raises a navigation flag. Selector 1 launches DelayedLabelLambdaG on a scope with a sheet
 * state. Any other value builds an error fee state and returns a Resource.Error. Callers must pair
 * each selector with matching captured types, because a mismatch fails at the casts or at first
 * use.
 */
package obnovio.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.synorio.DelayedLabelLambdaG
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeResponse
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import premium.enrollment.PremiumEnrollmentFeeState

class PremiumEnrollmentFeeMapper(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    // The selector decides which of the captured actions runs.
    override fun invoke(): Any? =
        when (selector) {
            0 -> {
                val onAcknowledge = first as () -> Unit
                val isNavigation = second as MutableState<Boolean>
                // The callback runs before the flag flips, so it sees the flag still false.
                onAcknowledge.invoke()
                isNavigation.value = true
                Unit
            }

            1 -> {
                val scope = first as CoroutineScope
                val dialogState = second as SheetState
                scope.launch(block = DelayedLabelLambdaG(dialogState))
                Unit
            }

            else -> {
                val uiState = first as Ref.ObjectRef<DataStateHolder?>
                val resource = second as Resource<PremiumEnrollmentFeeResponse?>
                // The new state is placed in the shared ref before being marked ERROR, so whoever
                // holds the ref sees the error-flagged state.
                uiState.element = PremiumEnrollmentFeeState(resource.data)
                uiState.element?.setDataState(DataState.ERROR)

                // An empty error list falls back to an Errors with empty code and message, while a
                // null list leaves firstError null.
                val firstError = resource.data?.response?.errors?.let { errors ->
                    if (errors.size > 0) errors[0] else Errors("", "")
                }

                var errorCode = resource.errorCode
                // Only an empty, non-null errorCode is replaced by the first error's code; a null
                // errorCode stays null.
                if (errorCode != null && errorCode.isEmpty()) {
                    errorCode = firstError?.code
                }
                var errorMessage = resource.message
                // Only a null message takes the first error's message; an empty message is kept as
                // it is.
                if (errorMessage == null) {
                    errorMessage = firstError?.message
                }

                // Returned as the result of invoke, with the error-flagged state as its data.
                Resource.Error(
                    data = uiState.element,
                    message = errorMessage,
                    errorCode = errorCode
                )
            }
        }
}
