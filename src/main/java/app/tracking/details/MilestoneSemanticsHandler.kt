/*
 * Sets the content description to the prefix, a hyphen and the milestone's description, read when
 * the semantics block runs; for example, prefix Row and description Delivered give Row-Delivered.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone

/**
 * Semantics block that sets "prefix-milestone description" as the content description.
 */
class MilestoneSemanticsHandler(
    private val prefix: String,
    private val milestone: Milestone
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val milestoneEvent = milestone.milestoneDescription
        receiver.contentDescription = prefix + "-" + milestoneEvent
    }
}
