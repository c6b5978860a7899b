/*
 * Serves as the content lambda for a lazy-list item. Each call ignores the item scope, composer
 * and int arguments and draws emailSection with the held emails, navigation controller, model and
 * coroutine scope.
 */
package app.sylerix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.email.EmailModel
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
class LazyItemContent(
    private val navController: NavController,
    private val model: PreferencesDataModel,
    private val scope: CoroutineScope,
    private val emails: MutableList<EmailModel>,
    private val viewModel: LoginViewModel
): (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, composer: Composer, p3: Int) {
        // The user preference is read from the view model at each invocation, so recomposition
        // picks up its latest value.
        emailSection(emails = emails, navController = navController, model = model, userDataPreference = viewModel.userDataPreference.value, scope = scope)
    }
}
