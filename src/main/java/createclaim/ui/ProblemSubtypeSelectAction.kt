package createclaim.ui

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype

/**
 * A problem subtype menu entry's click (ProblemSubtypeMenu): closes the menu, then hands the
 * entry's [subtype] to [onSelected].
 */
class ProblemSubtypeSelectAction(
    private val onSelected: (ProblemSubtype) -> Unit,
    private val subtype: ProblemSubtype,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
        onSelected(subtype)
    }
}
