/*
 * Lays out the notification preferences screen in a padded, vertically scrollable column. It first
 * consumes a one-shot email refresh request from the saved state. It then shows the setup card
 * while not loading, followed by the enrollment updates section, a system notification settings
 * link, the email updates section and the preferences card. isLoading and emailUpdateFlag are
 * shared state objects handed to child composables. The lazily created emailUpdated state carries
 * the refresh signal into EmailUpdatesScreen.
 */
package app.preferences.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.SavedStateHandle
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.sysator.PreferenceViewModel
import androidx.navigation.NavHostController
import app.ui.theme2.AppColors
import kotlin.Lazy
import androidx.activity.compose.ManagedActivityResultLauncher
import coil3.compose.k_2
import kotlinx.coroutines.CoroutineScope
import theme.DarkThemeChecker

/**
 * Saved-state key that is read, and cleared below, to trigger an email list refresh.
 */
private const val KEY_EMAIL_LIST_REFRESH_REQUIRED = "isEmailListRefreshRequired"

/**
 * preferencesRepository holds the NavHostController and is passed first to
 * EnrollmentUpdatesScreen, EmailUpdatesScreen and PreferencesCard.
 */
class NotificationPreferencesContent(
    val savedStateHandle: SavedStateHandle,
    val isLoading: MutableState<Boolean>,
    val preferencesRepository: NavHostController,
    val preferencesData: PreferencesDataModel,
    val enrollmentUpdates: EnrollmentUpdatesResponse,
    val viewModel: PreferenceViewModel,
    val emailUpdateFlag: MutableState<Boolean>,
    val context: Context,
    val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val emailUpdatedState: Lazy<MutableState<Boolean>>,
    val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = k_2.c(Modifier.padding(paddingValues))) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(2131165318))
            ) {
                // If the saved state requests an email list refresh, mark the email list as updated and clear the request.
                val emailUpdated = emailUpdatedState.value
                // This runs during composition, so it is re-checked on every recomposition.
                // Removing the key after use makes each request fire only once.
                if (savedStateHandle.contains(KEY_EMAIL_LIST_REFRESH_REQUIRED)){
                    val emailListRefreshRequired = savedStateHandle.get<Any>(KEY_EMAIL_LIST_REFRESH_REQUIRED)
                    // Only a Boolean true matches. A stored false or a non-Boolean value is
                    // neither acted on nor removed, so it stays in the handle.
                    if(emailListRefreshRequired == true){
                        emailUpdated.value = true
                        savedStateHandle.remove<Any>(KEY_EMAIL_LIST_REFRESH_REQUIRED)
                    }
                }
                // The setup card is shown only while isLoading is false.
                if (!isLoading.value) {
                    // Uses the same light and dark surface colors that the enrollment cards use
                    // for their borders.
                    val cardColor =
                        if (DarkThemeChecker.isDarkTheme()) AppColors.surfaceDark else AppColors.surfaceLight
                    Card(
                        colors = CardDefaults.cardColors(containerColor = cardColor),
                        elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(2131165861)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(2131165318))
                    ) {
                        // emailUpdateFlag is the same state object passed to
                        // EnrollmentUpdatesScreen below, so both see one shared flag.
                        NotificationSetupContent(emailUpdateFlag, viewModel, coroutineScope)
                    }
                }
                // isLoading is passed as the state object, not its value, so this section reads
                // the live loading flag that also hides the setup card.
                EnrollmentUpdatesScreen(
                    preferencesRepository,
                    preferencesData,
                    enrollmentUpdates,
                    viewModel.userPreferenceRef.value,
                    isLoading,
                    emailUpdateFlag,
                    currentComposer,
                    0
                )
                // The launcher comes from the caller, so any result of the activity this link
                // starts reaches the caller's registered callback.
                NotificationSettingsLink(context, activityLauncher)
                // Receives emailUpdated, which the saved-state check above may have just set to
                // true.
                EmailUpdatesScreen(
                    preferencesRepository,
                    preferencesData,
                    emailUpdated,
                    enrollmentUpdates,
                    viewModel.userPreferenceRef.value
                )
                // Like the sections above, this reads the user preference value current at this
                // composition.
                PreferencesCard(
                    preferencesRepository,
                    preferencesData,
                    enrollmentUpdates,
                    viewModel.userPreferenceRef.value
                )
            }
        }
    }
}
