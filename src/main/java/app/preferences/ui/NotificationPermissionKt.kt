/*
 * Builds the Compose screens for notification preferences and routes the user through the
 * notification permission flow. The flow either asks for the POST_NOTIFICATIONS runtime permission
 * (API 33+ and not yet granted) or opens the app's notification settings through
 * createNotificationSettingsIntent. Every result path re-reads
 * NotificationManagerCompat.areNotificationsEnabled and feeds that back into state.
 * NotificationSetupScreen keeps the enabled flag, refreshes it on ON_RESUME and from both
 * launchers, and shows either the preference content or an enable-notifications page whose button
 * sets a request flag. On the next composition that flag runs RequestNotificationPermission. When
 * notifications are on, no channel is blocked and the Play services check returns 0, an FCM token
 * fetch is followed by a notification list reload in the view model.
 */
@file:JvmName("NotificationPermissionKt")
package app.preferences.ui

import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.sysator.PreferenceViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.launch
import app.support.dpToSp
import app.support.joinWithUnderscore as formatText
import app.ui.AppScaffold as BaseWrapper
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

/**
 * NotificationPermission Composable
 * Shows an empty state when no preferences are found
 */
@Composable
fun NotificationsEmptyState() {
    // The heading prefix string and the title are combined into one TalkBack message, which is
    // then set on the icon's semantics alongside the contentDescription parameter.
    val headerMessage = TalkBackMessage.talkBackHeaderMessage(
        stringResource(R.string.this_is_heading),
        stringResource(R.string.no_preferences_found_title),
    )
    // The tint depends only on the theme check: onSurfaceDark in dark theme, onSurface otherwise.
    Icon(
        painter = painterResource(id = R.drawable.ic_no_preferences_found_50),
        contentDescription = formatText(stringResource(R.string.no_preferences_found_content_description)),
        tint = if (DarkThemeChecker.isDarkTheme())
            AppColors.onSurfaceDark
        else
            AppColors.onSurface,
        modifier = Modifier
            .semantics { contentDescription = headerMessage }
            .testTag(stringResource(R.string.tag_empty_state_image))
    )
}

/**
 * NotificationSettingsLink Composable
 * Shows the settings link to navigate to notification settings
 */
@Composable
fun NotificationSettingsLink(
    context: Context,
    notificationPermissionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // One settings string serves as the visible link word, the annotation tag and the annotation
    // value.
    val settings = stringResource(R.string.settings)
    // Screen readers get the app-name prefix and the settings word as a single description, rather
    // than the two styled spans separately.
    val fullSettingsAppName = "${stringResource(R.string.settings_app_name)} $settings"
    val annotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(color = if (DarkThemeChecker.isDarkTheme()) AppColors.linkTextOnDark else AppColors.onSurface)
        ) {
            // The prefix carries its own trailing space, so the underlined settings word that
            // follows is separated without extra handling.
            append("${stringResource(R.string.settings_app_name)} ")
        }
        // The annotation is pushed just before the underlined settings span, so that span carries
        // the tag.
        pushStringAnnotation(tag = settings, annotation = settings)
        withStyle(
            style = SpanStyle(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.onSurfaceDark else AppColors.onSurface,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(settings)
        }
    }
    // This label is attached as the state description, announcing the text as a link next to its
    // content description.
    val linkDescription = stringResource(R.string.this_is_link)

    // The onClick lambda ignores the tap offset, so a tap anywhere in the text, prefix included,
    // launches the notification settings intent through the caller's launcher.
    ClickableText(
        text = annotatedString,
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.normal_padding), bottom = dimensionResource(id = R.dimen.small_padding), start = dimensionResource(id = R.dimen.normal_padding), end = dimensionResource(id = R.dimen.normal_padding))
            .semantics { contentDescription = fullSettingsAppName }
            .semantics { stateDescription = linkDescription }
            .testTag(stringResource(R.string.tag_notification_settings_link)),
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(id = R.dimen.link_text_size)),
            lineHeight = dpToSp(dimensionResource(id = R.dimen.text_line_height))
        ),
        onClick = { notificationPermissionLauncher.launch(createNotificationSettingsIntent(context)) }
    )
}


/**
 * DefaultEmptyPlaceholder Composable
 * Shows a default placeholder when no notifications are available
 */
@Composable
fun DefaultEmptyPlaceholder() {
    // The same heading-message pattern as NotificationsEmptyState, built from the no-results title
    // instead.
    val headerMessage = TalkBackMessage.talkBackHeaderMessage(
        stringResource(R.string.this_is_heading),
        stringResource(R.string.notification_hub_no_results_found_title),
    )
    // The tint switches to iconAccent in light theme, unlike the no-preferences icon, which uses
    // onSurface.
    Icon(
        painter = painterResource(id = R.drawable.ic_notifications_93),
        contentDescription = formatText(""),
        tint = if (DarkThemeChecker.isDarkTheme())
            AppColors.onSurfaceDark
        else
            AppColors.iconAccent,
        modifier = Modifier
            .semantics { contentDescription = headerMessage }
            .testTag(stringResource(R.string.tag_empty_state_image))
    )
}

/**
 * RequestNotificationPermission Composable
 * Requests notification permission based on Android version
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun RequestNotificationPermission(
    context: Context,
    notificationPermissionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    multiplePermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) {
    // POST_NOTIFICATIONS exists as a runtime permission only from API 33, so older versions skip
    // straight to the settings screen.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // For Android 13+ (API 33+), request POST_NOTIFICATIONS permission
        val postNotificationsPermissionState =
            rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS)

        // The branches are checked in order: granted first, then rationale. Only a permission that
        // is neither granted nor flagged for rationale reaches the system permission dialog.
        when {
            // Even with the permission granted, notifications can still be switched off in
            // settings, so this branch opens the settings screen instead of returning.
            postNotificationsPermissionState.status.isGranted -> {
                // Permission is granted - navigate to settings
                notificationPermissionLauncher.launch(createNotificationSettingsIntent(context))
            }

            // Once rationale is required, the user has already declined at least once, and this
            // branch sends them to settings rather than asking again.
            postNotificationsPermissionState.status.shouldShowRationale -> {
                // Rationale required - navigate to settings
                notificationPermissionLauncher.launch(createNotificationSettingsIntent(context))
            }

            else -> {
                // Request permission
                multiplePermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            }
        }
    } else {
        // For Android 12 and below, directly navigate to settings
        notificationPermissionLauncher.launch(createNotificationSettingsIntent(context))
    }
}

/**
 * NotificationHintText Component
 *
 * This composable displays instructional text above the notification list in the app.
 * It supports accessibility by providing a content description.
 */
@Composable
fun NotificationHintText(
    modifier: Modifier
) {
    // The formatted version of the hint is used only as the accessibility description. The visible
    // text below shows the raw string.
    val text = formatText(stringResource(id = R.string.preference_hint_text_new))

    val talkbackMessageNotification = stringResource(id = R.string.preference_hint_text_new)
    // The heading label is applied as the state description, so TalkBack announces the hint as a
    // heading.
    val headingDescription = stringResource(id = R.string.this_is_heading)

    Text(
        text = talkbackMessageNotification,
        style = MaterialTheme.typography.titleMedium.copy(
            lineHeight = dpToSp(dimensionResource(id = R.dimen.text_line_height)),
            fontSize = dpToSp(dimensionResource(id = R.dimen.hint_text_size)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.onSurfaceDark else AppColors.iconAccent,
        ),
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.content_padding_horizontal_new))
            .semantics {
                contentDescription = text
            }
            .semantics { stateDescription = headingDescription }
            .testTag(stringResource(R.string.tag_notification_hint_text)),
    )
}

/**
 * Handles notification permission request flow and manages permission states
 * This composable encapsulates the logic for requesting notification permissions
 * and managing the permission request flow separately from the UI
 */
@Composable
fun NotificationPermissionEffect(
    onPermissionChecked: (Boolean) -> Unit,
    onRequestConsumed: () -> Unit
) {
    // The context is captured for the launcher callbacks and for building the settings intent.
    val context = LocalContext.current

    // A granted runtime permission counts only if app notifications are also enabled. For example,
    // isGranted true with notifications switched off in settings reports false.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionChecked(isGranted && NotificationManagerCompat.from(context).areNotificationsEnabled())
        // The request is marked consumed only after the result is reported, so the caller sees the
        // checked value before clearing its trigger.
        onRequestConsumed()
    }

    // The settings activity's result code is ignored. The enabled state is re-read from the system
    // when the user returns.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // This reports whatever the user left in the settings screen, whether or not they changed
        // anything.
        onPermissionChecked(NotificationManagerCompat.from(context).areNotificationsEnabled())
        onRequestConsumed()
    }

    // The constant key makes the request run once each time this effect enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        // The runtime dialog is used only on API 33+ when the permission is not yet granted. Every
        // other case, including older versions and an already granted permission, opens the
        // notification settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            notificationPermissionLauncher.launch(createNotificationSettingsIntent(context))
        }
    }
}

/**
 * Renders the enrollment updates top bar, plus a full-width divider in dark theme only. Its back
 * press updates the preferences action stack and then pops the navigation back stack.
 */
@Composable
fun EnrollmentUpdatesScreen(
    navController: NavHostController,
    viewModel: PreferenceViewModel,
    preFransHomeGetResponseModel: EnrollmentUpdatesResponse?,
    preferencesDataModel: PreferencesDataModel?,
    paperlessBackToolTip: String?
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        BaseTopBar(
            icon = painterResource(id = R.drawable.ic_paperless_documents),
            subtitleContentDescription = stringResource(id = R.string.you_are_enrolled_for_paperless_documents),
            centerButtonTextTitle = formatText(stringResource(id = R.string.enrollment_updates_screen_title)),
            centerButtonSubtitle = formatText(stringResource(id = R.string.you_are_enrolled_for_paperless_documents)),
            backTooltipText = stringResource(id = R.string.enrollment_updates_screen_back),
            iconContentDescription = stringResource(id = R.string.you_are_enrolled_for_paperless_documents_cd),
            onPressBack = {
                preferencesDataModel?.actionStack?.apply {
                    // The action-stack update needs both the model's actionStack and an entry for
                    // the current bottom-nav route. If either is null, the back press only pops
                    // the back stack.
                    this[getBottomNavGraphRoute()]?.apply {
                        refreshBack(PreviousState.PREFERENCES)
                    }
                }
                navController.popBackStack()
            }
        )
        // The divider is drawn only in dark theme. Light theme shows the top bar without a
        // separator.
        if (DarkThemeChecker.isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(id = R.dimen.pretrip_home_divider_divide_dark),
                color = AppColors.dividerColor
            )
        }
    }
}

/**
 * NotificationSetupScreen Composable
 * Displays the notification setup screen and handles the notification permission flow
 */
@Composable
fun NotificationSetupScreen(
    navController: NavHostController,
    preferenceViewModel: PreferenceViewModel,
    prefViewModel: PreferencesDataModel?,
    savedStateHandle: SavedStateHandle,
    preferencesData: EnrollmentUpdatesResponse?,
    preferencesBackTooltip: String?,
    lifecycleOwner: LifecycleOwner? = LocalLifecycleOwner.current

) {
    LaunchedEffect(Unit) {}

    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The state is seeded once from the system. After that it changes only through the two
    // launcher callbacks and the ON_RESUME observer.
    var isNotificationPermissionGranted by remember {
        mutableStateOf(
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        )
    }

    // The button sets this flag, and the composition below consumes it to run
    // RequestNotificationPermission.
    var permissionRequestState by remember { mutableStateOf(false) }

    // This is the last-resort button label, used when the remote button text is null or empty and
    // the remote terms value does not select the push-notification label.
    val defaultButtonText by lazy { "Accept" }

    // On return from the settings screen, the result code is ignored and the enabled state is
    // re-read.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        isNotificationPermissionGranted = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    // The value becomes true only when the result map holds true for POST_NOTIFICATIONS. A missing
    // key or a denial gives false.
    val multiplePermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        isNotificationPermissionGranted = permissions[Manifest.permission.POST_NOTIFICATIONS] == true
    }

    // Refresh when notifications are enabled and no channel is blocked
    if (isNotificationPermissionGranted && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
        // The enabled flag is checked again against the system, since the state variable may lag
        // behind a change made outside the app.
        val notificationManager = NotificationManagerCompat.from(context)
        if (notificationManager.areNotificationsEnabled()) {
            // A channel with IMPORTANCE_NONE counts as blocked. An empty channel list passes this
            // check.
            if (notificationManager.notificationChannels.none { channel -> channel.importance == NotificationManager.IMPORTANCE_NONE }) {
                // The notification list reload is chained to a successful token fetch. On failure,
                // only the exception message, or an empty string, is logged.
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { preferenceViewModel.getNotificationList("Notification") }
                    .addOnFailureListener { Log.e("Permission observe: ", it.message.orEmpty()) }
            }
        }
    }

    // Update the permission state when the screen resumes
    DisposableEffect(lifecycleOwner) {
        // Returning from system settings or any other screen fires ON_RESUME, so changes made
        // outside the launchers still update the enabled state.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                isNotificationPermissionGranted = NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }
        // With a null lifecycleOwner, no observer is registered and only the launchers update the
        // state.
        lifecycleOwner?.lifecycle?.addObserver(observer)
        // The observer is removed when the effect leaves composition or when lifecycleOwner
        // changes, because it is the effect's key.
        onDispose { lifecycleOwner?.lifecycle?.removeObserver(observer) }
    }

    // Request the permission only when explicitly triggered
    if (permissionRequestState) {
        // The flag is cleared before the request runs, so one button press leads to one pass
        // through RequestNotificationPermission.
        permissionRequestState = false
        RequestNotificationPermission(
            context = context,
            notificationPermissionLauncher = notificationPermissionLauncher,
            multiplePermissionLauncher = multiplePermissionLauncher
        )
    }

    // The list is loaded once when the screen enters composition, regardless of permission state.
    LaunchedEffect(Unit) {
        preferenceViewModel.getNotificationList("Notification")
    }

    // The system back button repeats the top bar's back behaviour, so both paths update the action
    // stack before popping.
    BackHandler(enabled = true) {
        prefViewModel?.actionStack?.apply {
            this[getBottomNavGraphRoute()]?.apply {
                // The route entry is marked with PREFERENCES as its previous state before
                // navigation leaves this screen.
                refreshBack(PreviousState.PREFERENCES)
            }
        }
        navController.popBackStack()
    }

    /** Top bar configuration */
    BaseWrapper(
        topBar = {
            EnrollmentUpdatesScreen(
                navController = navController,
                viewModel = preferenceViewModel,
                preFransHomeGetResponseModel = preferencesData,
                preferencesDataModel = prefViewModel,
                paperlessBackToolTip = preferencesBackTooltip
            )
        }
    ) { paddingValues ->
        val emailUpdateFlag = remember { mutableStateOf(false) }
        // The state is wrapped in lazy and passed to the preferences content together with
        // emailUpdateFlag.
        val emailUpdated = remember { lazy { mutableStateOf(false) } }
        // Notifications allowed: the alert cards (e-mail, text) and the settings link; else the permission page.
        if (isNotificationPermissionGranted) {
            // NotificationPreferencesContent returns a composable function, which is invoked
            // immediately with the scaffold padding.
            NotificationPreferencesContent(
                savedStateHandle, preferenceViewModel.isLoading, navController, prefViewModel ?: PreferencesDataModel(),
                preferencesData ?: EnrollmentUpdatesResponse(), preferenceViewModel, emailUpdateFlag, context,
                notificationPermissionLauncher, emailUpdated, scope
            )(paddingValues)
            // Returning here skips the whole permission page below, so the two layouts are never
            // shown together.
            return@BaseWrapper
        }
        // The button and description test tags are built from this tag plus a suffix.
        val originalTestTag = Tags.NotificationPermissionTag.tag
        // A null response or terms field falls back to an empty string before being passed to
        // getNotificationStateFromRemoteValue.
        val termsAcceptBooleanRemote = preferencesData?.termsAndCondition ?: ""

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_space_new)))

            /* Notification message*/
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxSize()
            ) {

                // The fallback runs only when the remote description is null. A non-null empty
                // remote description stays empty and hides the text.
                val remoteNotification =
                    preferencesData?.enrollmentNotificationDescription
                        ?: kotlin.run {
                            when {
                                // With no remote description, getNotificationStateFromRemoteValue
                                // picks between the default push info string and an empty string.
                                getNotificationStateFromRemoteValue(termsAcceptBooleanRemote) -> context.getString(
                                    R.string.push_notification_default_info
                                )
                                else -> ""
                            }
                        }

                // Display notification description from remote response
                if (remoteNotification.isNotEmpty()) {
                    // The visible text and its content description share the same string.
                    Text(
                        text = remoteNotification,
                        style = text5(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(start = dimensionResource(id = R.dimen.normal_padding), end = dimensionResource(id = R.dimen.normal_padding))
                            .testTag(originalTestTag + "_description")
                            .fillMaxWidth()
                            .semantics {
                                contentDescription = "$remoteNotification"
                            }
                    )
                }
            }

            // The orientation is read from the current configuration, so rotating the device
            // recomposes with the new size.
            val isPortrait = androidx.compose.ui.platform.LocalConfiguration.current.orientation ==
                android.content.res.Configuration.ORIENTATION_PORTRAIT
            // In portrait the image takes half the screen height, for example 800dp tall gives
            // 400dp. In landscape it is fixed at 130dp.
            val targetImageHeight: Dp =
                if (isPortrait) {
                    (androidx.compose.ui.platform.LocalConfiguration.current.screenHeightDp * 0.5f).dp
                } else {
                    130.dp
                }

            // The drawable and the color filter are both chosen by the theme check.
            val options = Option.fromResource(
                if (DarkThemeChecker.isDarkTheme()) {
                    R.drawable.ic_notifications_on_hub_92
                } else {
                    R.drawable.ic_notification_on_dark_bg
                },
                colorFilter = if (DarkThemeChecker.isDarkTheme()) {
                    AppColors.onSurfaceDark
                } else {
                    AppColors.onSurface
                }
            )

            // The description is the enable-notification title followed by the word "image".
            val imageDescription = "${stringResource(R.string.enable_notification_title)} image"
            Board.Image(
                option = options,
                size = targetImageHeight,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        contentDescription = imageDescription
                    }
            )

            /* Enable notifications button */
            val buttonRemoteText = preferencesData?.getEnableNotificationButtonText()
            // Unlike the description, the button text falls back on an empty remote value as well
            // as a null one, because of takeIf.
            LargeScaleButton(
                buttonText = buttonRemoteText?.takeIf { it.isNotEmpty() }
                    ?: kotlin.run {
                        when {
                            // The same remote terms check as the description decides whether the
                            // fallback label is the push-notification string or defaultButtonText.
                            getNotificationStateFromRemoteValue(termsAcceptBooleanRemote) ->
                                context.getString(R.string.enable_push_notification_button)

                            else ->
                                defaultButtonText
                        }
                    },
                testTag = "${originalTestTag}_button",
                icon = CustomIcon(
                    id = R.drawable.ic_notifications_off_101,
                    id2 = R.drawable.ic_notifications_on_101
                ),
                onTrigger = {
                    preferenceViewModel.clearData()
                    //  Request for notification permission and preference modal.
                    val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    val hasValidChannel = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
                    val shouldNavigateToSetting =
                        areNotificationsEnabled && hasValidChannel && NotificationManagerCompat.from(context)
                            .areNotificationsEnabled() && NotificationManagerCompat.from(context)
                            .notificationChannels
                            .none { it.importance == NotificationManager.IMPORTANCE_NONE }
                    if (shouldNavigateToSetting) {
                        // Here the refresh runs when everything is enabled. Otherwise the else
                        // branch re-runs the permission or settings flow.
                        scope.launch {
                            // This path is reached only when notifications are enabled, the Play
                            // services check returns 0 and no channel is blocked. The list is
                            // reloaded after a successful token fetch. Any other state sets
                            // permissionRequestState, which re-runs the permission or settings
                            // flow on the next composition.
                            FirebaseMessaging.getInstance().token
                                .addOnSuccessListener { preferenceViewModel.getNotificationList("Notification") }
                                .addOnFailureListener { Log.e("Permission observe: ", it.message.orEmpty()) }
                        }
                    } else {
                        // Reset permission state before launching a new request
                        permissionRequestState = false
                        // Trigger the permission request
                        permissionRequestState = true
                    }
                }
            )

            // A dark-theme-only divider closes the permission page, matching the one under the top
            // bar.
            if (DarkThemeChecker.isDarkTheme()) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = AppColors.dividerColor,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Finds the hosting activity by walking up the context wrappers
 */
fun Context.findActivity(): Activity? {
    // A context that is already an Activity ends the search.
    if (this is Activity) {
        return this
    }
    if (this is ContextWrapper) {
        // Wrappers are unwrapped one level at a time. For example, a ContextThemeWrapper around an
        // Activity returns that Activity on the second call.
        return baseContext.findActivity()
    }
    // Any context that is neither an Activity nor a wrapper, such as the application context,
    // yields null.
    return null
}

/**
 * Creates an intent that opens the app's notification settings
 */
fun createNotificationSettingsIntent(context: Context): Intent {
    // The intent carries only an action and extras, with no explicit component, so the system
    // resolves the settings screen.
    val intent = Intent()
    // The action targets the per-app notification settings page.
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    if (context.findActivity() == null) {
        // Starting an activity from a context with no Activity behind it needs
        // FLAG_ACTIVITY_NEW_TASK. The flag is added only in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // Package and uid extras together with the platform package extra
    intent.putExtra("app_package", context.packageName)
    intent.putExtra("app_uid", context.applicationInfo.uid)
    // This extra uses the same package name as the string-keyed extra above.
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    return intent
}
