/*
 * Adapts one view option into a no-argument callback that hands the option's button to the click
 * handler.
 */
package app.home

import com.galberio.mobile.android.tracking.home.model.FromMeViewButton
import com.galberio.mobile.android.tracking.home.model.FromMeViewOption

class FromMeViewClickAction(
    val onButtonClick: (FromMeViewButton) -> Unit,
    val option: FromMeViewOption
): () -> Unit {
    override fun invoke() {
        onButtonClick(option.button)
    }
}
