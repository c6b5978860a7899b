package app.claims.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import o1.E_2
import app.pickup.PickUpLocationViewModel

/**
 * Shared single-argument callback; [kind] selects the behaviour:
 * 0 sets the loading flag of the view model,
 * 1 sets a semantics property from the held string,
 * anything else dispatches a packing material text change as a claim event.
 */
class ClaimFieldHandler(
    private val obj: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Each kind fixes the types of obj and p0; passing another type throws ClassCastException.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val viewModel = obj as PickUpLocationViewModel
                val isLoading = p0 as Boolean

                viewModel.isLoading.value = isLoading
            }

            1 -> E_2.i(obj as String, p0 as SemanticsPropertyReceiver)

            else -> {
                // The unchecked cast is only verified when the callback is called with the event.
                val callback = obj as Function1<CreateClaimEvent, Unit>
                val value = p0 as String

                callback.invoke(CreateClaimEvent.DamagePackingMaterialOtherChanged(value = value))
            }
        }
    }
}
