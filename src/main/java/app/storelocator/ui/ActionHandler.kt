/*
 * Dispatches one invoke call on the fixed kind, casting payload and the argument to the types that
 * branch needs; a mismatched pair fails with a ClassCastException. Every branch returns Unit
 * except kind 1.
 */
package app.storelocator.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.claims.upload.CreateClaimViewModel
import app.coroutines2.DeleteProfileViewModel
import app.droplocation.DeadLineRow
import app.support.DayAndTimes
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class ActionHandler(
    val payload: Any,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // The cast checks only that payload is a List, so wrong element types fail later,
                // when a row reads its entry.
                val deadlines = payload as List<DayAndTimes>
                val scope = p1 as LazyListScope
                // The header goes in first, so list position 0 is the header and deadline i sits
                // at position i + 1.
                scope.item(content = EmptyStateLambda)
                scope.items(deadlines.size) { index ->
                    DeadLineRow(deadlines[index], false)
                }
                Unit
            }
            1 -> {
                val viewModel = payload as CreateClaimViewModel
                val introState = p1 as IntroState
                // Returns a new IntroState; only showHelpLongDialog changes, taken from string
                // index 5 of the view model's strings.
                introState.copy(
                    showHelpLongDialog = viewModel.strings.getString(5),
                )
            }
            2 -> {
                o1.E_2.i(payload as String, p1 as SemanticsPropertyReceiver)
                Unit
            }
            3 -> {
                // Adds each name and serializer pair from the holder's serialName2Serializer as a descriptor element,
                // in iteration order.
                val schemeHolder = payload as SealedClassSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                for ((name, serializer) in schemeHolder.serialName2Serializer) {
                    builder.element(name, serializer.descriptor)
                }
                Unit
            }
            else -> {
                // Every kind other than 0 to 3 lands here, for example kind 4 or 9.
                val viewModel = payload as DeleteProfileViewModel
                val isConfirmed = viewModel.isConfirmedState
                // Reads isConfirmedState but writes isConfirmed; confirming also sets isEnabled to
                // false, while unconfirming leaves isEnabled as it is.
                if(isConfirmed.value) {
                    viewModel.isConfirmed.value = false
                } else {
                    viewModel.isConfirmed.value = true
                    viewModel.isEnabled.value = false
                }
                Unit
            }
        }
    }
}
