package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.V0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.k_2

/**
 * Content lambda that shows the address summary for [label] inside a box.
 */
class LabeledBoxContent(
    private val visible: Boolean,
    private val label: String
) : @Composable (PaddingValues) -> Unit {

    /**
     * The PaddingValues receiver is not used; layout comes only from the modifiers.
     */
    @Composable
    override fun invoke(it: PaddingValues) {
        Box(
            modifier = k_2.c(Modifier)
                .then(V0_2.c)
        ) {
            // Header is emitted before the summary, so it is drawn first within the box.
            AddressComposables.SummaryBoxHeader()
            // The label is passed as the address text, and visibility controls the expanded state.
            MembershipComposables.AddressSummarySection(address = label, isExpanded = visible)
        }
    }
}
