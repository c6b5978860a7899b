/*
 * Renders the delete-profile screen in Compose and reacts to the state of the delete request.
 * DeleteProfileRoute reads the view model's delete state on each composition, reports a page event
 * when it enters composition, and builds a themed scaffold whose top bar pops the back stack.
 * Inside the scaffold, HandleDeleteProfileState picks a loading, error or success branch and shows
 * a snackbar, popping back on success. Below a divider, DeleteProfileContent reads the user name
 * from the view model, lays out the heading, name and description texts with accessibility
 * descriptions, and then composes DeleteProfileScreen; the layout scrolls vertically only in
 * landscape.
 */
@file:JvmName("DeleteProfileScreenKt2")

package app.deleteprofile

import app.moremenu.actions.reportProfileMenuEvent
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.viewModelScope
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import unnamed.ComposeTestTags as AutomationModifiers
import kotlinx.coroutines.launch
import profile.api.DeleteProfileState
import app.tracking.details.ButtonRenderers
import app.support.AutomationStrings
import app.support.ColorHelper
import app.support.ErrorMessageTables
import theme.DarkThemeChecker
import app.ui.LoadingDialog
import app.ui.ThemedScaffoldHelper
import app.household2.TopToolBar
import app.coroutines2.DeleteProfileViewModel
import app.coroutines2.ProfileUserNameLambda

@Composable
fun DeleteProfileRoute(
    navController: androidx.navigation.NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    viewModel: DeleteProfileViewModel,
) {
    val context = LocalContext.current

    // With a Unit key the block runs once on entering composition, and the returned
    // SnackbarDismissCallback is disposed when the route leaves composition.
    DisposableEffect(Unit) {
        SnackbarDismissCallback()
    }

    // Reading the value here means each recomposition passes the latest delete state down to
    // HandleDeleteProfileState.
    val deleteProfileState = viewModel.deleteStateState.value

    // The Unit key sends the report once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        reportProfileMenuEvent(
            viewModel.userPreferenceState.value,
            "Profile Menu (known): Personal Information - Delete Profile Page"
        )
    }

    ThemedScaffoldHelper.showThemedScaffold(
        topAppBar = {
            TopToolBar(
                label = stringResource(2131822338),
                imageHeader = painterResource(2131231332),
                title = AutomationStrings.joinWithUnderscore(
                    stringResource(2131821146)
                ),
                searchContentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131822338)),
                backContentDescription = stringResource(2131821144),
                helpContentDescription = stringResource(2131822331),
                onBackClick = { navController.popBackStack() }
            )
        },
        content = { padding ->
            Column {
                // State handling is composed before the layout, so its dialog and snackbar effects
                // react to the same state that this composition read.
                HandleDeleteProfileState(deleteProfileState, showSnackBar, context, viewModel, navController)
                HorizontalDivider(
                    color = if (!DarkThemeChecker.isDarkTheme()) AppColors.divider else AppColors.dividerDark,
                    thickness = dimensionResource(R.dimen.settings_horizontal_divider_height)
                )
                // The scaffold padding is applied last in the chain, so the content clears the top
                // bar.
                val paddingModifier = Modifier.lanvoTroWhitelist().then(V0_2.c).padding(padding)

                // In landscape the content is made scrollable
                if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // rememberScrollState keeps the scroll position across recompositions while
                    // the screen stays in landscape.
                    Column(paddingModifier.verticalScroll(rememberScrollState())) {
                        DeleteProfileContent(navController, viewModel)
                    }
                } else {
                    Column(paddingModifier) {
                        DeleteProfileContent(navController, viewModel)
                    }
                }
            }
        }
    )
}

/**
 * Branches are checked in order: loading beats an error code, which beats the success check; for
 * example, loading true with errorCode "E1" shows only the dialog.
 */
@Composable
fun HandleDeleteProfileState(
    deleteProfileState: DeleteProfileState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    viewModel: DeleteProfileViewModel,
    navController: androidx.navigation.NavController
) {
    when {
        deleteProfileState.loading -> {
            // The dismiss callback is empty, so a dismiss request does nothing and the dialog
            // stays until loading turns false.
            LoadingDialog({})
        }

        // Null, empty and whitespace-only codes fall through to the success branch.
        !deleteProfileState.errorCode.isNullOrBlank() -> {
            // Keyed on Unit, the snackbar is shown once while this branch stays composed; if the
            // branch leaves and returns, it runs again.
            LaunchedEffect(Unit) {
                val error = ErrorMessageTables.getApiErrorMessage(context, deleteProfileState.errorCode)
                showSnackBar(error, SnackbarDuration.Short, "failed")
            }
        }

        else -> {
            // Success needs the response code to equal viewModel.successCode; a null response or
            // any other code shows nothing.
            if (deleteProfileState.deleteMyProfileResponse?.responseCode == viewModel.successCode) {
                // The string is resolved here because stringResource is composable and cannot be
                // called inside the effect's coroutine.
                val message = stringResource(id = R.string.profile_menu_delete_profile_success)
                LaunchedEffect(Unit) {
                    showSnackBar(message, SnackbarDuration.Short, "success")
                    // The snackbar callback is called before popping, so the message is handed off
                    // before the screen leaves.
                    navController.popBackStack()
                }
            }
        }
    }
}

@Composable
fun DeleteProfileContent(
    navController: androidx.navigation.NavController,
    viewModel: DeleteProfileViewModel
) {
    // These descriptions are computed before layout and assigned as contentDescription on the
    // matching texts below.
    val profileDoohHeader = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.profile_delete_screen_label)
    )

    viewModel.viewModelScope.launch(block = ProfileUserNameLambda(viewModel))
    val userName = viewModel.userName.value
    val profileUserNameDooh = AutomationStrings.joinWithUnderscore(userName)

    val profileDeleteDescriptionDooh = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.profile_delete_description)
    )

    // The annotated string from ButtonRenderers becomes the text of the description Text further
    // down.
    val deleteMyProfileBtn = ButtonRenderers.toAnnotatedString(
        stringResource(id = R.string.profile_delete_description)
    )

    // mergeDescendants = true groups the heading and user name into one accessibility node, while
    // each child still sets its own contentDescription.
    Column(
        coil3.compose.k_2.c(Modifier)
            .padding(top = dimensionResource(R.dimen.default_padding_small),
                start = dimensionResource(R.dimen.default_padding_small), end = dimensionResource(R.dimen.default_padding_small))
            .semantics(mergeDescendants = true) {}
            .testTag(AutomationStrings.appendSuffix(stringResource(R.string.email_text_hint), ""))
    ) {
        Text(
            text = stringResource(id = R.string.profile_delete_screen_label),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimary,
            style = MaterialTheme.typography.titleMedium.copy(fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.main_heading6)),
                lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.main_heading7))),
            modifier = AutomationModifiers.describedBy(2131826254, stringResource(2131826848),
                Modifier.lanvoTroWhitelist().semantics(mergeDescendants = false) {
                    contentDescription = profileDoohHeader
                })
        )

        Text(
            text = userName,
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondary,
            style = MaterialTheme.typography.titleMedium.copy(fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.main_heading)),
                lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.main_heading2))),
            modifier = AutomationModifiers.describedBy(2131826271, userName,
                Modifier.lanvoTroMask().semantics(mergeDescendants = false) {
                    contentDescription = profileUserNameDooh
                })
        )
    }

    // This Text sits outside the Column above, so the caller's Column places it below the heading
    // group.
    Text(
        text = deleteMyProfileBtn,
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimary,
        style = MaterialTheme.typography.bodyLarge.copy(fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.main_heading_font_size)),
            lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.main_heading7))),
        modifier = AutomationModifiers.describedBy(2131826271, stringResource(2131822332),
            Modifier.lanvoTroWhitelist().padding(top =
            dimensionResource(R.dimen.default_padding_small),
                start = dimensionResource(R.dimen.default_padding_small),
                end = dimensionResource(R.dimen.default_padding_small)).semantics(mergeDescendants = false) {
                contentDescription = profileDeleteDescriptionDooh
            })
    )

    // DeleteProfileScreen is composed after the texts, so it appears beneath them in the caller's
    // Column.
    DeleteProfileScreen(navController, viewModel)
}
