/*
 * Builds the banner's accessibility semantics from the current value of the banner state. The
 * subDescriptionContentDesc resource is resolved to a string through the context and passed with
 * the receiver to SemanticsHelper.i. SemanticsHelper2.d is then applied; both aliases name the
 * same class.
 */
package app.home

import android.content.Context
import app.support.ResourceUtils
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures
import o1.E_2 as SemanticsHelper
import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.MutableState

/**
 * Sets the banner's sub description as its label and merges its descendants.
 */
internal class WhatsNewBannerSemantics(
    private val bannerState: MutableState<WhatsNewBannerFeatures>,
    private val context: Context
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The state is read on each call, so the label follows the latest banner value.
        val contentDesc = ResourceUtils.getStringResource(
            context,
            bannerState.value.subDescriptionContentDesc
        )
        SemanticsHelper.i(contentDesc, semantics)
        SemanticsHelper2.d(semantics)
    }
}
