/*
 * Adds one lazy-list item per milestone to a LazyListScope and renders each through MilestoneItem
 * with the shared arguments plus its index. As a Function1 over LazyListScope, an instance can be
 * passed wherever a lazy-list content lambda is expected.
 */
package app.tracking.details

import androidx.compose.foundation.lazy.LazyListScope
import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import app.tracking.dco.TrackingDetailsViewModel

class MilestoneRowContent(private val progress: Double, private val milestoneCount: Int, private val milestone: Milestone, private val trackingDetailsModel: TrackingDetailsModel, private val viewModel: TrackingDetailsViewModel) : Function1<LazyListScope, Unit> {
  override fun invoke(lazyListScope: LazyListScope) {
    // The count comes from milestone.numberOfMilestones, not from the milestoneCount field; when
    // it is zero, no items are added.
    lazyListScope.items(milestone.numberOfMilestones) { index ->
      MilestoneItem(progress, milestoneCount, milestone, trackingDetailsModel, viewModel, index)
    }
  }
}
