package app.shipping

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarDuration as n6_2
import app.additionaloptions.AdditionalOptionsUserEvent
import app.additionaloptions.AdditionalOptionsUserState
import kotlinx.coroutines.Job as UiResult
import androidx.navigation.NavHostController as NavController2
class LazyColumnContent(
    val navController: NavController2,
    val viewModel: AdditionalOptionsUserEvent,
    val userState: AdditionalOptionsUserState,
    val onClick: () -> UiResult,
    val onClickWithParam: (String, n6_2, String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(ls: LazyListScope) {
        ls.item {
            // Shows the screen for the current step; other steps show nothing.
            when (userState.additionalOption.step) {
                1 -> ScreenContent(onClickWithParam, userState, viewModel, navController)
                // Step 2 uses the same screen as step 1, but with requireWeekOfMonth set to true.
                2 -> ScreenContent(
                    onValueChange = onClickWithParam,
                    userState = userState,
                    viewModel = viewModel,
                    navController = navController,
                    requireWeekOfMonth = true
                )

                3 -> ReviewContent(userState, viewModel, onClick)
                4 -> pollContent(userState, viewModel)
                7 -> showScreen(0, navController, viewModel, userState, onClickWithParam)
            }
        }
    }

}
