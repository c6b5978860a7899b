/*
 * Sets semantics for the banner. It reads the sub-description content-description resource from
 * the banner state's current value at call time and resolves it to a string through ResourceUtils.
 * It passes that string with the receiver to o1.E_2.i, then sets testTagsAsResourceId so that test
 * tags are exposed as resource ids.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.support.ResourceUtils
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures

internal class WhatsNewSemantics2(
    private val bannerState: MutableState<WhatsNewBannerFeatures>,
    private val context: Context
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val subDescription2ContentDesc = this.bannerState.value.subDescription2ContentDesc
        o1.E_2.i(
            ResourceUtils.getStringResource(this.context, subDescription2ContentDesc),
            semantics
        )
        semantics.testTagsAsResourceId = true
    }
}
