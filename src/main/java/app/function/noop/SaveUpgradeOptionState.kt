package app.function.noop

import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostResponseDataModel
import app.screen.compose.DataStateHolder as BaseState
/**
 * surePostData starts as an empty model rather than null; recomposeProperty stays null until set.
 */
data class SaveUpgradeOptionState(
    var surePostData: SurePostResponseDataModel? = SurePostResponseDataModel(),
    var recomposeProperty: Int? = null
) : BaseState() {
    /** The save request's state, under the name the package upgrade screen reads it by. */
    val requestState get() = dataState
}
