/*
 * Builds the lazy list content for the additional options flow as a single item whose body depends
 * on the current step in userState. The navigation controller, event handler and callbacks are
 * handed on to the chosen step's screen. Steps not listed add an empty item.
 */
package app.shipping

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarDuration
import app.additionaloptions.AdditionalOptionsUserEvent
import app.additionaloptions.AdditionalOptionsUserState
import kotlinx.coroutines.Job
import androidx.navigation.NavHostController
class LazyColumnContent(
    val navController: NavHostController,
    val viewModel: AdditionalOptionsUserEvent,
    val userState: AdditionalOptionsUserState,
    val onClick: () -> Job,
    val onClickWithParam: (String, SnackbarDuration, String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(ls: LazyListScope) {
        ls.item {
            // Shows the screen for the current step; other steps show nothing.
            when (userState.additionalOption.step) {
                1 -> ScreenContent(onClickWithParam, userState, viewModel, navController)
                // Step 2 reuses the step 1 screen but asks it to require a week of the month.
                2 -> ScreenContent(
                    onValueChange = onClickWithParam,
                    userState = userState,
                    viewModel = viewModel,
                    navController = navController,
                    requireWeekOfMonth = true
                )

                // onClick reaches only the review step.
                3 -> ReviewContent(userState, viewModel, onClick)
                4 -> pollContent(userState, viewModel)
                // Step 7 passes 0 as the first argument to showScreen.
                7 -> showScreen(0, navController, viewModel, userState, onClickWithParam)
            }
        }
    }

}
