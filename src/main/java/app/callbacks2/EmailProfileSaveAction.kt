/*
 * Handles the save click on the email profile screen by starting coroutines in the given scope. A
 * tracking call is launched only when the source screen is ADD_EMAIL_PROFILE. Every source screen
 * then launches VerificationContinuation with the entered email, the enabled flag as forceSubmit,
 * and the navigation and preference objects.
 */
package app.callbacks2

import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.SourceScreenName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import membership.emailedit.EmailEditViewModel

/**
 * Email Profile Screen on SaveClick action
 */
internal class EmailProfileSaveAction(
    private val sourceScreen: SourceScreenName,
    private val coroutineScope: CoroutineScope,
    private val enabled: Boolean,
    private val viewModel: EmailEditViewModel,
    private val emailInput: InputWrapper,
    private val preferencesModel: PreferencesDataModel?,
    private val navController: androidx.navigation.NavHostController
) : () -> Unit {
    override fun invoke() {
        when (sourceScreen) {
            SourceScreenName.ADD_EMAIL_PROFILE -> {
                coroutineScope.launch { emailContinueTrackingSuspend(viewModel) }
            }

            else -> {}
        }
        // Launched as a separate coroutine, so it does not wait for the tracking call to finish.
        coroutineScope.launch(
            block = VerificationContinuation(
                forceSubmit = enabled,
                viewModel = viewModel,
                inputWrapper = emailInput,
                preferences = preferencesModel,
                navigator = navController,
                sourceScreen = sourceScreen
            )
        )
    }
}
