/*
 * Renders the claim-details screen: remembers a LoadClaimDetailsEffect built from the view model
 * and claim-details state, hands it to Effects.e keyed on Unit, then draws ClaimDetailsContent
 * from the state's current value, the view model and the navigation controller.
 */
package claims.details.ui

import androidx.compose.runtime.Composer
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import androidx.navigation.NavHostController
import F0.U_2 as Effects
import androidx.compose.runtime.MutableState
import actions3.ClaimsViewModel

class ClaimDetailsContentLambda(
    @JvmField val viewModel: ClaimsViewModel,
    @JvmField val claimDetailsState: MutableState<ClaimDetails>,
    @JvmField val actions: NavHostController
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 (changed = 6 gives 6 and 3 = 2) and
        // the composer may skip.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-593411301)
            val claimsViewModel = viewModel
            val viewModelChanged = composer.changedInstance(claimsViewModel)
            var effect = composer.rememberedValue()
            val mutableState = claimDetailsState
            // Recreate the loading effect only when the view model instance changes
            if (viewModelChanged || effect == Composer.Empty) {
                effect = LoadClaimDetailsEffect(claimsViewModel, mutableState, null)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceGroup()
            Effects.e(composer, Unit, effect as Function2<*, *, *>)
            // Reading mutableState.value here makes a new ClaimDetails value recompose this body.
            ClaimDetailsContentHelper.ClaimDetailsContent(mutableState.value, claimsViewModel, actions, composer, 0)
        }
    }
}
