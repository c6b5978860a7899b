/*
 * Acts on the option index in the view model's bottomNavIndexCopy snapshot. It then navigates or
 * dismisses the filter banner, resets the shared bottomNavIndex state to -1, and reports the
 * matching SuggestionAction with the source screen. A Logger2 click trace is started and ended
 * immediately.
 */
package app.home

import app.account3.HomeViewModel
import app.home2.SuggestionAction
import app.nav.Logger2
import app.support.AppConfig
import androidx.navigation.NavHostController
import com.galberio.mobile.android.util.SourceScreenName

/**
 * Option 0 opens the what's new screen, option 1 dismisses all suggestions.
 */
internal class SuggestionOptionsHandler(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController,
    private val sourceScreen: SourceScreenName
) {
    suspend operator fun invoke() {
        // The snapshot decides the branch, while state is the mutable holder written afterwards.
        val bottomNavIndexCopy = viewModel.bottomNavIndexCopy.value
        val state = viewModel.bottomNavIndex
        // Any index other than 0 or 1, including -1, does nothing.
        when (bottomNavIndexCopy) {
            0 -> {
                val whatsNewScreen = AppConfig.whatsNewScreen()
                navController.navigate(whatsNewScreen)
                // The value -1 matches neither branch, so it marks no option as selected.
                state.intValue = -1
                viewModel.sendSuggestionAction(SuggestionAction.EXPLORE_ALL, sourceScreen)
                Logger2.start("Suggested for you - Options - Explore all features click").end()
            }
            1 -> {
                viewModel.dismissFilterBanner()
                state.intValue = -1
                viewModel.sendSuggestionAction(SuggestionAction.DISMISS_ALL, sourceScreen)
                Logger2.start("Suggested for you - Options - Dismiss all click").end()
            }
        }
    }
}
