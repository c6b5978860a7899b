package app.profile3

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.account.AccountUserEvent
import app.account.PreferenceDataState
import app.account.ResultState
import app.screen.compose.DataState
import app.session.SessionHandler
import app.support.AppConfig
import app.ui.AppButton
import buttons.ButtonStyle
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.Job
import app.di.AppComponent
import app.di.InjectingApplication
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.profile.userprofile.model.DeleteMyProfileResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.coroutineScope

/* The account screen's plain pieces: what UserPreferencesScreen calls and nothing else draws. */

@Composable
fun SectionHeader(title: String, contentDescription: String, modifier: Modifier = Modifier) {
    Text(
        title,
        modifier.fillMaxWidth().semantics { heading(); this.contentDescription = contentDescription },
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
fun ProfileCard(
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Card(modifier.fillMaxWidth().let { if (isClickable) it.clickable(onClick = onClick) else it }) { content() }
}

@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    title: String,
    contentDescription: String = title,
    onClick: () -> Unit,
    trailingContent: @Composable () -> Unit = {},
) {
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp).semantics { this.contentDescription = contentDescription }) {
        Text(title, Modifier.weight(1f))
        trailingContent()
    }
}

@Composable
fun AccountHeader(
    isLoggedIn: Boolean,
    profileName: String,
    navController: NavController,
    onCreateProfile: () -> Unit,
    onRefresh: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        if (isLoggedIn) {
            Text(profileName, Modifier.clickable(onClick = onRefresh), style = MaterialTheme.typography.headlineSmall)
        } else {
            AppButton(stringResource(R.string.profile_information), Modifier, ButtonStyle.FILLED, onCreateProfile)
        }
    }
}

/**
 * The hub's account settings, one row for each action its call passes: the profile's name and
 * address, another address, the e-mail address and sign-out for a signed-in user, and back.
 */
@Composable
fun AccountSettingsSection(
    isLoggedIn: Boolean,
    onProfileInformation: () -> Unit,
    onAddAddress: () -> Unit,
    onSignOut: () -> Unit,
    onBack: () -> Unit,
    onAddEmail: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        InfoRow(title = stringResource(R.string.profile_information), onClick = onProfileInformation)
        if (isLoggedIn) {
            InfoRow(title = stringResource(R.string.common_add_address_label), onClick = onAddAddress)
            InfoRow(title = stringResource(R.string.add_email_address), onClick = onAddEmail)
            InfoRow(title = stringResource(R.string.str_logout), onClick = onSignOut)
        }
        InfoRow(title = stringResource(R.string.back), onClick = onBack)
    }
}

@Composable
fun DeliveryPreferencesSection(
    isEligibleCountry: Boolean,
    hasDeliveryAddress: Boolean,
    isLoggedIn: Boolean,
    onDeliveryPreferences: () -> Unit,
    onNotifications: () -> Unit,
) {
    if (isLoggedIn && !hasDeliveryAddress && isEligibleCountry) {
        InfoRow(title = stringResource(R.string.add_delivery_preferences), onClick = onDeliveryPreferences)
    } else {
        InfoRow(title = stringResource(R.string.quick_action_delivery_preferences), onClick = onDeliveryPreferences)
    }
    InfoRow(title = stringResource(R.string.notifications), onClick = onNotifications)
}

@Composable
fun AppVersionFooter(bundleVersion: String, onClick: () -> Unit, showBundleVersion: Boolean) {
    val version = stringResource(R.string.version_info_version_text) + " " + AppConfig.appVersion
    Text(
        if (showBundleVersion) "$version ($bundleVersion)" else version,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp),
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
fun AddEnrollmentCard(onClick: () -> Unit, isEligible: Boolean) {
    ProfileCard(Modifier.padding(top = 8.dp), onClick = onClick) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.add_address_card_item_title))
            if (isEligible) Text(stringResource(R.string.add_address_card_item_description))
        }
    }
}

/** One card a membership of the preferences; the card of [selectedIndex] is the open one. */
@Composable
fun MembershipCards(
    selectedIndex: Int,
    navController: NavController,
    userDataPreference: UserDataPreference,
    preferences: PreferencesDataModel?,
    onCardClick: () -> Unit,
    onEnrollmentSelected: (GetEnrollmentsResponse) -> Unit,
    isLoggedIn: Boolean,
) {
    val info = preferences?.getEnrollmentsInfoResponse ?: return
    ProfileCard(Modifier.padding(top = 8.dp), isClickable = isLoggedIn, onClick = onCardClick) {
        Column(Modifier.padding(16.dp)) {
            Text(userDataPreference.profileName, style = MaterialTheme.typography.titleMedium)
            Text(info.enrollmentNumber.orEmpty())
            info.deliveryAddress?.addressLine1?.let { Text(it) }
        }
    }
}

@Composable
fun AddEnrollmentSheet(
    scope: kotlinx.coroutines.CoroutineScope,
    closeBottomSheet: () -> Job,
    onMembership: () -> Unit,
    onAddEmail: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        InfoRow(title = stringResource(R.string.common_add_address_label), onClick = onMembership)
        InfoRow(title = stringResource(R.string.add_email_address), onClick = onAddEmail)
        InfoRow(title = stringResource(R.string.close), onClick = { closeBottomSheet() })
    }
}

@Composable
fun SignOutDialog(onSignOut: () -> Unit, onDeleteProfile: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.profile_logout)) },
        confirmButton = { TextButton(onClick = onSignOut) { Text(stringResource(R.string.str_logout)) } },
        dismissButton = {
            Row {
                TextButton(onClick = onDeleteProfile) { Text(stringResource(R.string.delete_profile_described_by)) }
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
            }
        },
    )
}

/** A failed preferences load shows the service's message. */
@Composable
fun PreferencesSnackbarEffect(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    preferenceState: ResultState<PreferenceDataState>,
    onboardingViewModel: Any?,
) {
    val data = preferenceState.data
    LaunchedEffect(data.dataState) {
        if (data.dataState == DataState.ERROR) showSnackBar(data.message.orEmpty(), SnackbarDuration.Short, "")
    }
}

@Composable
private fun ResultSnackbarEffect(showSnackBar: (String, SnackbarDuration, String) -> Unit, result: MutableState<String?>) {
    val message = result.value
    LaunchedEffect(message) {
        if (message != null) {
            showSnackBar(message, SnackbarDuration.Short, "")
            result.value = null
        }
    }
}

@Composable
fun UpdateResultSnackbarEffect(showSnackBar: (String, SnackbarDuration, String) -> Unit, result: MutableState<String?>, userEvent: AccountUserEvent) =
    ResultSnackbarEffect(showSnackBar, result)

@Composable
fun AddResultSnackbarEffect(showSnackBar: (String, SnackbarDuration, String) -> Unit, result: MutableState<String?>, userEvent: AccountUserEvent) =
    ResultSnackbarEffect(showSnackBar, result)

@Composable
fun RemoveResultSnackbarEffect(showSnackBar: (String, SnackbarDuration, String) -> Unit, result: MutableState<String?>, userEvent: AccountUserEvent) =
    ResultSnackbarEffect(showSnackBar, result)

/** Signs the member out: the session's token goes and the stored sign-in is cleared. */
suspend fun signOut(context: Context, userDataPreference: UserDataPreference) = coroutineScope {
    SessionHandler(this, DataStoreManager(context)).logout()
}

/** The version row: the app's version as a short message. */
fun showVersionInfo(context: Context) {
    Toast.makeText(context, AppConfig.appVersion, Toast.LENGTH_SHORT).show()
}

/**
 * Deletes the signed-in member's profile through the delete-profile screen's service; once the
 * service has deleted it, the stored user goes back to a signed-out one (as DeleteProfileViewModel).
 */
suspend fun deleteProfile(userDataPreference: UserDataPreference) {
    val repository = ((UpsApp.appContext as InjectingApplication).generatedComponent() as AppComponent).stateSnapshotService.get()
    repository.snapshot().collect { resource ->
        if (resource is Resource.Success<*> && (resource.data as DeleteMyProfileResponse?)?.responseCode == "0") {
            repository.saveUserDataPreference(UserDataPreference())
        }
    }
}
