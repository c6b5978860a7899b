/*
 * Dispatches on actionId to one of four unrelated actions, casting the stored payload and the
 * argument to the types that branch expects, so a mismatched pair throws a cast exception. Ids 0,
 * 1 and any other id return Unit, while id 2 returns a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package actions

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewModelScope
import app.fws.ship.CancelShipmentCoroutine
import app.fws.ship.LabelDownloadViewModel
import app.pellenor.PelleNorViewModel
import com.squareup.wire.WireField
import com.squareup.wire.KotlinConstructorBuilder
import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest
import kotlinx.coroutines.launch
import o1.E_2 as SemanticsHelper
/**
 * Function that runs one of several unrelated actions, chosen by [actionId].
 */
internal class ActionLambda(private val actionPayload: Any, private val actionId: Int) : Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        return when (actionId) {
            0 -> {
                val viewModel = actionPayload as LabelDownloadViewModel
                val request = arg1 as CancelShipmentRequest
                // Launching on viewModelScope ties the cancel request to the view model's
                // lifetime; invoke returns Unit before it finishes.
                viewModel.viewModelScope.launch { CancelShipmentCoroutine(viewModel, request)() }
                Unit
            }
            1 -> {
                SemanticsHelper.i(actionPayload as String, arg1 as SemanticsPropertyReceiver)
                Unit
            }
            // Returns the builder's value for the payload field rather than Unit.
            2 -> (arg1 as KotlinConstructorBuilder<*, *>).get(actionPayload as WireField)
            else -> {
                // Every id other than 0, 1 or 2, negatives included, lands here.
                val focusState = arg1 as FocusState
                (actionPayload as PelleNorViewModel).onUserNameFocusChanged(focusState)
                Unit
            }
        }
    }

}
