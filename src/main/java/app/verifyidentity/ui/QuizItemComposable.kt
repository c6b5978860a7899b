/*
 * Renders the trailing submit area: a padded Box holding an ActionButton aligned to its bottom
 * center. The button's click action is a SubmitQuizAction built from the quiz state, view model
 * and enrollment number.
 */
package app.verifyidentity.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import jaldanix.GetJaldaNixState
import jaldetor.JaldaNixViewModel
import androidx.navigation.NavHostController
/**
 * Last item of the quiz list: the submit button.
 */
class QuizItemComposable(
    val navController: NavHostController,
    val quizState: GetJaldaNixState,
    val viewModel: JaldaNixViewModel,
    val enrollmentNumber: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(modifier = Modifier.padding(vertical = dimensionResource(2131165390))) {
            // All three inputs are remember keys, so a new action is built only when one of them
            // changes. Other recompositions reuse the same instance.
            val onSubmit = remember(quizState, viewModel, enrollmentNumber) {
                SubmitQuizAction(quizState, viewModel, enrollmentNumber)
            }
            ActionButton(
                navController,
                Modifier.align(Alignment.BottomCenter),
                onSubmit
            )
        }
    }
}
