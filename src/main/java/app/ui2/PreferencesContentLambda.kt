/*
 * Composable content passing a cached navigation action into
 * MembershipComposables.ConfirmationSection.
 */
package app.ui2

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

/**
 * Shows the confirmation section with a navigation action remembered for the captured values.
 */
class PreferencesContentLambda(
    private val enabled: Boolean,
    private val navigator: NavHostController,
    private val preferences: PreferencesDataModel?,
    private val isExpanded: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Keyed on all four values, so the same action instance survives recomposition until any
        // of them changes, and then a new one is built.
        val navigationAction = remember(enabled, navigator, preferences, isExpanded) {
            // isExpanded is passed positionally as the last argument, after the named ones.
            SignupPremiumNavigationAction(
                enabled = enabled,
                navController = navigator,
                preferencesDataModel = preferences,
                isExpanded
            )
        }
        MembershipComposables.ConfirmationSection(navigationAction)
    }
}
