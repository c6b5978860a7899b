/*
 * Renders the payment dialog with the user preference, two string resources and a callback that
 * opens the existing-account web view, keeping that callback stable across recompositions.
 */
package app.profile3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.payment.cards.PaymentDialog
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class PaymentOptionContent(
    val navigator: NavController,
    val userPreference: UserDataPreference,
    val scope: CoroutineScope,
    val cardName: String,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        PaymentDialog.Content(
            userPreference,
            stringResource(2131823729),
            stringResource(2131823719),
            remember(userPreference, scope, cardName, navigator) {
                // Rebuilt only when the user preference, scope, card name or navigator changes, so
                // PaymentDialog gets the same callback instance between recompositions.
                AddExistingAccountWebViewLambda(navigator, userPreference, scope, cardName)
            },
        )
    }
}
