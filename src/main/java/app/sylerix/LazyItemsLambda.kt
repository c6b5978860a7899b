/*
 * Renders one email card per lazy-list index. invoke looks up the email at index p2 and passes it
 * to emailCard along with that index and the shared navigation controller, model, syleRix list,
 * coroutine scope and login view model. The composer and last int are not forwarded.
 */
package app.sylerix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.email.EmailModel
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
class LazyItemsLambda (
    private val emails: MutableList<EmailModel>,
    private val navController: NavController,
    private val model: PreferencesDataModel,
    private val syleRix: MutableList<DeliveryAlert>,
    private val scope: CoroutineScope,
    private val viewModel: LoginViewModel
): (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Int, composer: Composer, p5: Int) {
        // p2 must be a valid position in emails; an index past its end throws before any card is
        // drawn.
        val email = emails[p2]
        emailCard(
            navController = navController, model = model, syleRix = syleRix, index = p2, scope = scope, viewModel = viewModel, email = email
        )
    }
}
