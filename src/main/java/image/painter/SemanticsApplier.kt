package image.painter

import o1.E_2
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsApplier(val type: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (type) {
            // Only type 1 selects testTagsAsResourceId; every other value, including 0, goes to E_2.d.
            1 -> receiver.testTagsAsResourceId = true
            else -> E_2.d(receiver)
        }
    }
}
