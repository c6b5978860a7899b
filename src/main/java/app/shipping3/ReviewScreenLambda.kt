/*
 * Composable lambda that shows LoginComposables with the nav host, the review state and the label,
 * unless Compose says it may skip.
 */
package app.shipping3

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.payment.shipping.ReviewAndPayInitialUserState

class ReviewScreenLambda(
    val host: NavHostController,
    val viewModel: ReviewAndPayInitialUserState,
    val label: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // changed = 2 with a skipping composer skips; 0 or 3 draws.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            LoginComposables(host, viewModel, label, composer, 0)
        }
    }
}
