/*
 * Builds the onboarding preferences screen: step cards, device permission switches, a progress
 * card and a save button, all driven by flows on OnboardingViewModel. PreferencesContent collects
 * that state, works out which step cards to show and with what status, and sends card clicks,
 * switch toggles and activity results back to the view model. Tapping the notifications card sets
 * a local flag that PermissionRequest turns into a permission request, and the result goes to the
 * view model. NotificationSection reports the outcome through the caller's snackbar callback. Back
 * press and the button both leave through refreshOnResume, which passes data to the previous back
 * stack entry before popping.
 */
package onboarding2

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import app.onboarding.DevicePermissionUiModel
import app.onboarding.NotificationBulkUpdateUiState
import app.onboarding.OnBoardingItem
import app.onboarding.OnboardingStatus
import app.onboarding.OnboardingStep
import app.onboarding.trackPreferencesScreen
import app.ui.AppScaffold
import app.ui.LoadingDialog
import app.ui.theme2.AppColors
import cards.AppCard as ClickableCard
import coil3.compose.k_2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import evtazo.ui.addSpacer as VerticalSpace
import onboarding3.OnboardingViewModel
import app.ui.RequestNotificationPermission
import app.support.joinWithUnderscore as contentDescriptionOf
import app.support.dpToSp
import theme.isDarkTheme

@Composable
fun PermissionList(
    permissions: List<DevicePermissionUiModel>,
    onTogglePermission: (DevicePermissionUiModel, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        permissions.forEachIndexed { index, permission ->
            PermissionItem(
                permission = permission,
                onToggle = onTogglePermission
            )

            // Puts a spacer between rows but not after the last one, so three permissions get two
            // spacers.
            if (index != permissions.lastIndex) {
                VerticalSpace(2131165318, Modifier)
            }
        }
    }
}

@Composable
fun PreferencesLogo() {

    // The outer box is clipped to a circle at one size, and the image inside is centred at its own
    // width and height.
    Box(
        modifier = Modifier
            .size(dimensionResource(2131165274))
            .clip(CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = 2131231185),
            contentDescription = contentDescriptionOf(stringResource(2131826684)),
            modifier = Modifier
                .width(dimensionResource(2131165275))
                .height(dimensionResource(2131165275)),
        )
    }
}
@Composable
fun NotificationSection(
    viewModel: OnboardingViewModel,
    notificationState: NotificationBulkUpdateUiState,
    showSnackBar: (String, SnackbarDuration, message: String) -> Unit
) {
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the LaunchedEffect coroutine below.
    val enabledText = stringResource(R.string.notifications_enabled)
    val disabledText = stringResource(R.string.notifications_consent_disabled)

    // Keyed on the success value, so the effect runs again only when that value changes. A null
    // value means no result yet and shows nothing.
    LaunchedEffect(notificationState.success) {
        val success = notificationState.success ?: return@LaunchedEffect
        // Chooses the enabled text for true and the disabled text for false, and passes an empty
        // third argument.
        showSnackBar(if (success) enabledText else disabledText, SnackbarDuration.Short, "")
        viewModel.clearNotificationResult()
    }
    if (notificationState.isLoading){
        LoadingDialog(onDismiss = {
        })
    }
}



@Composable
private fun PermissionRequest(
    needRequestNotification: Boolean,
    onRequested: (Boolean) -> Unit,
    permission: Boolean?,
    onResult: (Boolean) -> Unit,
    viewModel: OnboardingViewModel,
    context: Context
) {

    if (needRequestNotification) {

        // Only from Android 13 (TIRAMISU) on is notification permission asked for at runtime. On
        // older versions the result is reported as granted straight away and the request flag is
        // lowered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RequestNotificationPermission(
                onResult = onResult,
                onRequested = { onRequested(false) },
            )
        } else {
            // Pre-13: treat as true (no permission needed)
          onResult(true)
            onRequested(false)
        }
    }

    // The null check means the "notifications" permission is sent to the view model only once a
    // result has arrived. The caller sets it back to null before each request, so the key changes
    // even when two requests in a row return the same value.
    LaunchedEffect(permission) {
        if (permission != null) {
            viewModel.updatePermission(context, "notifications", permission)
        }
    }

}

@Composable
fun PreferencesContent(
    viewModel: OnboardingViewModel,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, message: String) -> Unit,
    onBack: (() -> Unit)?,
    onClickSave: (() -> Unit)?
) {
    val context = LocalContext.current
    val activity = context as? Activity
    val preferenceList by viewModel.onboardingSteps.collectAsState()
    val devicePermissions = viewModel.devicePermissions.collectAsState()
    val progressState = viewModel.onboardingProgress.collectAsState()
    val notificationState by viewModel.notificationUiState.collectAsState()
    val userDataPreference: UserDataPreference = viewModel.userDataPreference.value
    val completedSteps by viewModel.completedSteps.collectAsState()
    val refreshRequired = viewModel.refreshRequired.collectAsState()
    // Results from other screens come in through the current back stack entry's saved state under
    // "from_onboard".
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    val fromOnboardFlow = savedStateHandle?.getStateFlow<OnboardingStep?>("from_onboard", null)
    // Falls back to an empty state when there is no back stack entry
    val fromOnboard: State<OnboardingStep?> =
        fromOnboardFlow?.collectAsState() ?: remember { mutableStateOf(null) }

    LaunchedEffect(Unit) {
        trackPreferencesScreen(userDataPreference)
    }

    // Runs again when the total step count or the loading flag changes, and not when other parts
    // of the progress state change.
    LaunchedEffect(progressState.value.totalSteps, progressState.value.isLoading) {
        viewModel.onProgressChanged(progressState.value, userDataPreference)
    }

    // Marks the returned step as completed, then clears the saved key so the same result is not
    // handled a second time. Clearing it changes the value back to null, which the early return
    // ignores.
    LaunchedEffect(fromOnboard.value) {
        val step = fromOnboard.value ?: return@LaunchedEffect
        viewModel.onStepCompleted(step)
        savedStateHandle?.set<OnboardingStep?>("from_onboard", null)
    }

    // Steps that were already completed when the screen was first shown
    val initialCompletedSteps = remember { progressState.value.completedSteps }

    LaunchedEffect(Unit) {
        viewModel.loadPreferences()
    }

    // Reloads device permissions on every resume, so changes made outside the app, such as in
    // system settings, show up when the user returns.
    LifecycleResumeEffect(Unit) {
        viewModel.refreshDevicePermissions(context, devicePermissions.value)
        onPauseOrDispose { }
    }

    val pendingPermission = remember { mutableStateOf<DevicePermissionUiModel?>(null) }
    // A per-permission counter map shared by the launchers and the view model. It is emptied
    // whenever the settings screen returns.
    val requestAttempts = remember { mutableMapOf<String, Int>() }

    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        viewModel.refreshDevicePermissions(context, devicePermissions.value)
        requestAttempts.clear()
    }
    // The launcher reports only whether access was granted. The permission it refers to is taken
    // from pendingPermission, which the toggle callback sets just before it calls the view model.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val permission = pendingPermission.value
        if (permission != null) {
            viewModel.onPermissionResult(permission, granted, activity, requestAttempts, settingsLauncher)
        }
        viewModel.refreshDevicePermissions(context, devicePermissions.value)
    }

    // Items without a step pass through unchanged. A step that was complete at first composition
    // but is missing from completedSteps is dropped. Otherwise the status is Done if either source
    // lists the step, and Pending if neither does. Example: a step found only in the progress
    // state's completed set becomes Done.
    val items = preferenceList.mapNotNull { item ->
        val step = item.step
        if (step != null) {
            val completed = progressState.value.completedSteps.contains(step)
            val initiallyCompleted = initialCompletedSteps.contains(step)
            val done = completedSteps.contains(step)
            if (initiallyCompleted && !done) {
                null
            } else {
                val status = when {
                    done -> OnboardingStatus.Done
                    completed -> OnboardingStatus.Done
                    else -> OnboardingStatus.Pending
                }
                item.copy(status = status)
            }
        } else {
            item
        }
    }

    // Picks the button and progress label by total step count: 150 takes the first branch, 50 the
    // second, and 10 the last, because 10 is not greater than 10.
    val labelRes = when {
        progressState.value.totalSteps >= 100 -> 2131824483
        progressState.value.totalSteps > 10 -> 2131824486
        else -> 2131824485
    }

    // The request flag and the last permission result are local state shared between the
    // notifications card and PermissionRequest.
    val (needRequestNotification, onNeedRequestNotificationChange) = remember { mutableStateOf(false) }
    val (notificationPermission, onNotificationPermissionResult) = remember { mutableStateOf<Boolean?>(null) }

    val notificationsEnabled = viewModel.notificationsEnabled.value
    val showPreferences = viewModel.showPreferences.collectAsState()
    // The "preferences" card is shown only when showPreferences is true, and the "notifications"
    // card only while notifications are not yet enabled. Every other card is always kept.
    val visibleItems = remember(items, notificationsEnabled, showPreferences.value) {
        items.filter { item ->
            when (item.id) {
                "preferences" -> showPreferences.value
                "notifications" -> !notificationsEnabled
                else -> true
            }
        }
    }

    // System back takes the same exit path as the button, so the previous entry gets the same
    // results.
    BackHandler {
        refreshOnResume(viewModel, navController, refreshRequired.value)
    }

    AppScaffold(
        topBar = { PreferencesLogo() },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(visibleItems) { item ->
                    NotificationItemCard(item = item) {
                        // Resets the last result to null before raising the request flag, so
                        // PermissionRequest's effect fires again even if the new result matches
                        // the old one.
                        if (item.id == "notifications") {
                            onNotificationPermissionResult(null)
                            onNeedRequestNotificationChange(true)
                        } else {
                            viewModel.onItemClick(item, userDataPreference, navController)
                        }
                    }
                }
                // The permission list is one extra item after the step cards, so it scrolls with
                // them inside the weighted LazyColumn.
                item {
                    PermissionList(
                        permissions = devicePermissions.value,
                        onTogglePermission = { permission, enabled ->
                            pendingPermission.value = permission
                            viewModel.onTogglePermission(permission, enabled, context, permissionLauncher, settingsLauncher)
                        },
                    )
                }
            }
            // Progress is totalSteps divided by 100, so 40 steps fill the bar to 0.4.
            AvatarImage(labelRes, progressState.value.totalSteps / 100f, Modifier.padding(horizontal = 16.dp))
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = {
                    refreshOnResume(viewModel, navController, refreshRequired.value)
                    onClickSave?.invoke()
                },
            ) {
                Text(text = stringResource(labelRes))
            }
        }
    }

    if (progressState.value.isLoading) {
        LoadingDialog(onDismiss = {
        })
    }

    // Placed after the scaffold, outside the layout, because it draws nothing itself and only
    // starts the request and forwards its result.
    PermissionRequest(
        needRequestNotification = needRequestNotification,
        onRequested = onNeedRequestNotificationChange,
        permission = notificationPermission,
        onResult = onNotificationPermissionResult,
        viewModel = viewModel,
        context = context,
    )
    NotificationSection(viewModel, notificationState, showSnackBar)
}

@Composable
private fun PermissionItem(
    permission: DevicePermissionUiModel,
    onToggle: (DevicePermissionUiModel, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.background
    )
    // Only the border colour follows the theme; the width comes from the same dimension in both
    // branches.
    val border = if (isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.DarkThemeCardBorder)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.LightThemeCardBorder)
    }
    Card(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = colors,
        border = border,
    ) {
        Row(
            modifier = modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(permission.titleRes)
                )
                Text(
                    text = stringResource(permission.descriptionRes)
                )
            }
            // The switch shows permission.isGranted and holds no state of its own. A toggle passes
            // the requested value to onToggle, and the switch changes only after the permission
            // list is reloaded.
            Switch(
                checked = permission.isGranted,
                onCheckedChange = { onToggle(permission, it) },
            )
        }
    }
}




@Composable
private fun AvatarImage(
    background: Int, default: Float, modifier: Modifier,
) {
    // The card is built with enabled set to false and an empty onClick, so it only displays the
    // label and progress.
    ClickableCard(
        modifier = k_2.c(
            modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(2131165980))
                .height(dimensionResource(2131165957))
        ),
        enabled = false,
        onClick = {},
    ) {
        Column {
            Text(text = stringResource(background))
            // The progress is passed as a lambda, which reads the current value each time the bar
            // is drawn.
            LinearProgressIndicator(
                progress = { default },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
@Composable
private fun NotificationItemCard(
    item: OnBoardingItem,
    onClick: () -> Unit,
) {
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.background
    )
    val border = if (isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.DarkThemeCardBorder)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.LightThemeCardBorder)
    }
    Card(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = colors,
        border = border,
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(item.titleRes),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = if (isDarkTheme()) AppColors.DarkThemeText else AppColors.LightThemeText,
                        fontSize = dpToSp(dimensionResource(2131165980)),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = dpToSp(dimensionResource(2131165449)),
                    ),
                )
                // The subtitle fades between the done and pending texts when the item's status
                // changes.
                AnimatedContent(
                    targetState = item.status,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "subtitle",
                ) { status ->
                    Text(
                        text = stringResource(
                            if (status == OnboardingStatus.Done) item.doneSubtitleRes else item.pendingSubtitleRes
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // The check icon appears only for Done. For Pending this slot is empty but still
            // animated, so the icon fades in when the step completes.
            AnimatedContent(
                targetState = item.status,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "badge",
            ) { status ->
                if (status == OnboardingStatus.Done) {
                    Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null)
                }
            }
        }
        // The action button shows only while the step is Pending, so a finished card cannot be
        // tapped again. Its label reuses the card title.
        AnimatedContent(
            targetState = item.status,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "cta",
        ) { status ->
            if (status == OnboardingStatus.Pending) {
                TextButton(onClick = onClick) {
                    Text(text = stringResource(item.titleRes))
                }
            }
        }
    }
}

/**
 * The saved state values are written to the previous back stack entry before popBackStack, so that
 * screen can read them once it is shown again.
 */
private fun refreshOnResume(viewModel: OnboardingViewModel, navController: NavController, showRefreshRequired: Boolean) {
    viewModel.repository.onScreenExit()
    // Only the first entry of preferencesData is passed back, and nothing is written when the list
    // is null or empty.
    val preferences: PreferencesDataModel? = viewModel.preferencesData?.firstOrNull()
    if (preferences != null) {
        navController.previousBackStackEntry?.savedStateHandle?.set("preferences", preferences)
    }
    // When a refresh is needed, two keys are set on the previous entry: a string under
    // "refresh_required" and a true flag under "isPrefDataRefreshRequired".
    if (showRefreshRequired) {
        navController.previousBackStackEntry?.savedStateHandle?.set("refresh_required", "refresh_user_account")
        navController.previousBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", true)
    }
    navController.popBackStack()
}
