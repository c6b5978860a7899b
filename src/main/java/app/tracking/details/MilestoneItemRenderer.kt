/*
 * Builds the content lambda for one lazy-list item, which stacks two milestone composables in a
 * Column. The lazy list supplies the index each time the lambda runs, while the other values are
 * fixed when the lambda is built.
 */
package app.tracking.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel

/**
 * Builds the content of one list item: the milestone item and the milestone row in a column.
 */
fun MilestoneItemRenderer(
    percent: Double,
    milestoneNumber: Int,
    milestone: Milestone,
    trackingDetails: TrackingDetailsModel,
    viewModel: TrackingDetailsViewModel
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    Column {
        milestoneNumber.milestoneItem(
            index,
            milestone
        )
        // Called after milestoneItem, so its content appears below it in the column.
        milestoneNumber.milestoneRow(
            index,
            milestone,
            percent,
            viewModel,
            trackingDetails
        )
    }
}
