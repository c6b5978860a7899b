/*
 * Builds an onboarding screen that asks the user to turn on notifications, enrolls their delivery
 * alerts for push delivery, and then sends them to home or to tracking details. The filled button
 * only sets a shared requestPermission flag. OnboardingScreen sees that flag on the next
 * recomposition and clears it; on API 33 and up it launches the permission request or notification
 * settings, while older versions submit enrollment at once. A permission result, or a permission
 * already held on API 33 and up, runs checkNotificationChannels, which fetches a messaging token
 * and calls submitEnrollmentAlerts. That call sets enrollmentRequested, and HandleAlertState
 * navigates away once the enrollment state stops loading.
 */
@file:JvmName("WelcomeScreens")

package app.ui.lambdas

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavController
import sms.PhoneCodeLists
import buttons.ButtonStyle
import app.di.LogHelper
import app.sysator.PreferenceViewModel
import app.emailalerts.update.EmailAlertViewModel
import app.preferences.ui.createNotificationSettingsIntent as notificationSettingsIntent
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.ColorHelper
import theme.DarkThemeChecker
import app.ui.AppButton
import app.ui.AppScaffold
import app.ui.LoadingDialog
import app.ui.theme2.AppColors
import app.util.StringChecks
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.messaging.FirebaseMessaging
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentRequestInformation
import com.galberio.mobile.android.preferences.userpreference.model.AlertDestination

@Composable
fun HeaderText() {
    // The automation id is the header string passed through AutomationStrings and applied via
    // semantics, while the testTag modifier below adds a second tag with a suffix built from other
    // strings.
    val automationId = AutomationStrings.joinWithUnderscore(stringResource(2131820979))
    val text = stringResource(2131820979)
    val style = MaterialTheme.typography.bodyLarge.copy(
        textAlign = TextAlign.Center,
        lineHeight = ColorHelper.dpToSp(dimensionResource(2131165450))
    )
    // Text colour follows the theme: lightModeText in light mode and contrastColor in dark mode.
    // BodyText uses the same rule, so both text blocks always match.
    val color = if (!DarkThemeChecker.isDarkTheme()) AppColors.lightModeText else AppColors.contrastColor
    val start = dimensionResource(2131165390)
    val end = dimensionResource(2131165390)
    // heightIn reserves a minimum height, so a short header still takes at least that much
    // vertical space above the body text.
    val modifier = Modifier
        .padding(start = start, top = dimensionResource(2131165315), end = end)
        .heightIn(min = dimensionResource(2131165317))
        .semantics { testTag = automationId }
    Text(
        text = text,
        modifier = modifier.testTag(AutomationStrings.appendSuffix(stringResource(2131821043), stringResource(2131826271))),
        color = color,
        style = style
    )
}

@Composable
fun WelcomeImage() {
    // Reading LocalConfiguration here means the image height below is worked out again from the
    // current screen height whenever the configuration changes, for example after rotation.
    val configuration = LocalConfiguration.current
    val automationId = AutomationStrings.joinWithUnderscore("")
    val painter = painterResource(2131231321)
    val description = stringResource(2131821046)
    // The image height is 55% of the screen height: an 800dp-tall screen gives 440dp and a 360dp
    // landscape height gives 198dp, which is why OnboardingScreen lets the column scroll in
    // landscape.
    val modifier = Modifier
        .padding(top = dimensionResource(2131165378), bottom = dimensionResource(2131165318))
        .height((configuration.screenHeightDp * 0.55).dp)
        .width(dimensionResource(2131165933))
        .semantics { testTag = automationId }
    Image(
        painter = painter,
        contentDescription = description,
        modifier = modifier.testTag(AutomationStrings.appendSuffix(stringResource(2131821046), stringResource(2131826253)))
    )
    LogHelper.logMessage("Welcome Image is https://www.parcel-carrier.example/assets/resources/webcontent/", AppConfig.welcomeImageName)
}

@Composable
fun BodyText() {
    val automationId = AutomationStrings.joinWithUnderscore(stringResource(2131820980))
    val text = stringResource(2131820980)
    // Starts from displayMedium but overrides size, weight, spacing, alignment and line height, so
    // only the remaining properties of that style, such as the font family, still apply.
    val baseStyle = MaterialTheme.typography.displayMedium
    val letterSpacing = ColorHelper.dpToSp(dimensionResource(2131166018))
    val fontSize = ColorHelper.dpToSp(dimensionResource(2131165273))
    // Uses the same line-height dimension as HeaderText, which keeps line spacing even across the
    // two text blocks.
    val lineHeight = ColorHelper.dpToSp(dimensionResource(2131165450))
    val style = baseStyle.copy(
        fontSize = fontSize,
        fontWeight = FontWeight.W400,
        letterSpacing = letterSpacing,
        textAlign = TextAlign.Center,
        lineHeight = lineHeight
    )
    val color = if (!DarkThemeChecker.isDarkTheme()) AppColors.lightModeText else AppColors.contrastColor
    val modifier = Modifier
        .semantics { testTag = automationId }
        .padding(start = dimensionResource(2131165390), end = dimensionResource(2131165390))
    Text(
        text = text,
        modifier = modifier.testTag(AutomationStrings.appendSuffix(stringResource(2131820981), stringResource(2131826271))),
        color = color,
        style = style
    )
}

@Composable
fun NavigationLink(permissionRequested: MutableState<Boolean>?, navController: NavController, source: String?) {
    // The automation id joins the link label and a second string with a space before
    // AutomationStrings formats it.
    val automationId = AutomationStrings.joinWithUnderscore(stringResource(2131824413) + " " + stringResource(2131826242))
    val text = stringResource(2131824413)
    val style = MaterialTheme.typography.titleMedium
    val paddedModifier = Modifier.padding(
        horizontal = dimensionResource(2131165318),
        vertical = dimensionResource(2131165318)
    )
    val taggedModifier = paddedModifier
        .semantics { testTag = automationId }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(2131826242)))
        .fillMaxWidth()
    Text(
        text = text,
        modifier = taggedModifier.clickable {
            // Clears any pending permission request before leaving, so the permission flow cannot
            // launch during navigation. A null holder is skipped by the safe call and only the
            // navigation runs.
            permissionRequested?.value = false
            navigateToHome(navController, source)
        },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = style
    )
}

@Composable
fun IconRow(navController: NavController, source: String?) {
    // Background and tint swap with the theme: dark mode draws an iconAccent circle with a
    // contrastColor glyph, and light mode draws an iconBackgroundLight circle with an iconAccent
    // glyph.
    val background = if (DarkThemeChecker.isDarkTheme()) AppColors.iconAccent else AppColors.iconBackgroundLight
    // A full-width row with Arrangement.End pins the single icon to the trailing edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(2131165318)),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Circular background drawn behind the padded, clickable icon
        val iconModifier = Modifier
            .height(20.dp)
            .width(20.dp)
            .drawBehind { drawCircle(color = background) }
            .padding(dimensionResource(2131165665))
            .clickable { navigateToHome(navController, source) }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(2131826242)))
        // Unlike NavigationLink, tapping this icon does not reset the requestPermission flag; it
        // only navigates.
        Icon(
            painter = painterResource(2131231354),
            contentDescription = stringResource(2131821261),
            modifier = iconModifier,
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.contrastColor else AppColors.iconAccent
        )
    }
}

@Composable
fun FilledButton(modifier: Modifier, requestPermission: MutableState<Boolean>) {
    val automationId = AutomationStrings.joinWithUnderscore(stringResource(2131820980))
    val top = dimensionResource(2131165390)
    val buttonModifier = modifier
        .padding(
            start = dimensionResource(2131165318),
            top = top,
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        )
        .semantics { testTag = automationId }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131821044), stringResource(2131826242)))
    // The click only sets requestPermission. The request itself runs in OnboardingScreen on the
    // following recomposition, which is why the shared state is passed in rather than a launcher.
    AppButton(
        text = stringResource(2131820980),
        modifier = buttonModifier,
        buttonStyle = ButtonStyle.FILLED,
        icon = painterResource(2131231406),
        onClick = { requestPermission.value = true }
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OnboardingScreen(
    navController: NavController,
    preferenceViewModel: PreferenceViewModel,
    enrollmentViewModel: EmailAlertViewModel,
    source: String?
) {
    BackHandler(enabled = false) {}
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val screenHeight = configuration.screenHeightDp.toFloat()
    // Portrait gives the column exactly the screen height in dp. Landscape fills the available
    // size, and the scaffold content adds vertical scrolling because a 55%-height image plus text
    // may not fit.
    val screenModifier = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Modifier.fillMaxSize()
    } else {
        Modifier.fillMaxWidth().height(screenHeight.dp)
    }
    // requestPermission is the one-shot trigger set by the button, and enrollmentRequested marks a
    // submitted enrollment that HandleAlertState turns into navigation. remember keeps both across
    // recompositions.
    val requestPermission = remember { mutableStateOf(false) }
    val notificationsEnabled = remember { mutableStateOf(false) }
    val enrollmentRequested = remember { mutableStateOf(false) }
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        notificationsEnabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
    // The result map is ignored. Whether the permission was granted or denied, the flag is cleared
    // and checkNotificationChannels runs, and that function stops on its own when notifications
    // are off.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        requestPermission.value = false
        checkNotificationChannels(context, navController, preferenceViewModel, enrollmentRequested, source)
    }
    val sdkInt = Build.VERSION.SDK_INT
    // If the permission is already granted on API 33 and up, the channel check runs at first
    // composition without any tap. Keying LaunchedEffect on Unit stops it from repeating on later
    // recompositions.
    if (sdkInt >= 33 && rememberPermissionState("android.permission.POST_NOTIFICATIONS").status.isGranted) {
        LaunchedEffect(Unit) {
            requestPermission.value = false
            checkNotificationChannels(context, navController, preferenceViewModel, enrollmentRequested, source)
        }
    }
    // The flag is reset before acting, so each button press triggers one request; left true, the
    // flow would launch again on every recomposition.
    if (requestPermission.value) {
        requestPermission.value = false
        if (sdkInt >= 33) {
            requestNotificationPermission(context, settingsLauncher, permissionLauncher)
        } else {
            // Below API 33 there is no runtime notification permission, so enrollment is sent
            // directly with the token held by enrollmentViewModel. This skips the Play services
            // and channel checks in checkNotificationChannels.
            submitEnrollmentAlerts(preferenceViewModel, enrollmentRequested, enrollmentViewModel.pushToken.value)
        }
    }
    // Preferences load once while the screen stays composed, and submitEnrollmentAlerts later
    // iterates preferenceViewModel.preferencesData.
    LaunchedEffect(Unit) {
        preferenceViewModel.loadPreferences(context)
    }
    AppScaffold(topBar = {}) {
        val contentModifier = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenModifier.verticalScroll(rememberScrollState())
        } else {
            screenModifier
        }
        Column(modifier = contentModifier) {
            IconRow(navController, source)
            LogoImage(Modifier)
            WelcomeImage()
            HeaderText()
            BodyText()
            FilledButton(Modifier.fillMaxWidth(), requestPermission)
            // The link receives requestPermission, unlike the icon row, so it can cancel a pending
            // request before navigating.
            NavigationLink(requestPermission, navController, source)
        }
        // These two run on each recomposition of the scaffold content, so the loading dialogs and
        // the post-enrollment navigation follow the view model's state.
        LoadingOverlay(preferenceViewModel)
        HandleAlertState(preferenceViewModel, enrollmentRequested, navController, source)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun requestNotificationPermission(
    context: Context,
    settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) {
    if (Build.VERSION.SDK_INT >= 33) {
        val permissionState = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
        // Ask the system once; otherwise send the user to the notification settings
        if (!permissionState.status.isGranted && !permissionState.status.shouldShowRationale) {
            // The outcome of this launch arrives in permissionLauncher's callback in
            // OnboardingScreen, which then runs checkNotificationChannels.
            permissionLauncher.launch(arrayOf("android.permission.POST_NOTIFICATIONS"))
        } else {
            // This branch is reached when the permission is already granted or a rationale should
            // be shown. Its result lands in settingsLauncher, whose callback only rereads whether
            // notifications are enabled.
            settingsLauncher.launch(notificationSettingsIntent(context))
        }
    } else {
        settingsLauncher.launch(notificationSettingsIntent(context))
    }
}

@Composable
fun LoadingOverlay(preferenceViewModel: PreferenceViewModel) {
    val state = preferenceViewModel.preferencesState.value
    // The empty dismiss callback means a dismiss request changes nothing here; the dialog is
    // composed only while isLoading is true.
    if (state.isLoading) {
        LoadingDialog(onDismissRequest = {})
    }
}

@Composable
fun HandleAlertState(
    preferenceViewModel: PreferenceViewModel,
    enrollmentRequested: MutableState<Boolean>,
    navController: NavController,
    source: String?
) {
    // While enrollment is loading, a dialog shows and navigation waits. Once loading ends and a
    // submission was flagged, the flag is cleared before navigating, so the move to home happens
    // once per submission.
    val state = preferenceViewModel.enrollmentState.value
    if (state.isLoading) {
        LoadingDialog(onDismissRequest = {})
    } else if (enrollmentRequested.value) {
        enrollmentRequested.value = false
        navigateToHome(navController, source)
    }
}

@Composable
fun LogoImage(modifier: Modifier) {
    val paddedModifier = modifier.padding(top = dimensionResource(2131165927))
    // ContentScale.Fit keeps the logo's aspect ratio inside its bounds, and the tint is
    // logoTintDark in dark mode and contrastColor otherwise.
    Image(
        painter = painterResource(2131231334),
        contentDescription = stringResource(2131821041),
        modifier = paddedModifier,
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(
            if (DarkThemeChecker.isDarkTheme()) AppColors.logoTintDark else AppColors.contrastColor
        )
    )
}

fun navigateToHome(navController: NavController, source: String?) {
    // For example, navigationSource "fromTrackCard" with a set tracking number opens that number's
    // details on the to-me tab. Any other source, or an unset number, falls through to the home
    // screen.
    if (AppConfig.navigationSource == "fromTrackCard" && StringChecks.isSet(AppConfig.trackingNumber)) {
        val detailsScreen = TrackDestination.TrackingDetailsScreen(
            AppConfig.trackingNumber,
            AppConfig.trackingSource,
            navigateTabType = "toMeTab",
            navigateFromToMeTab = true
        )
        // popUpTo(0) with inclusive clears the back stack, so going back does not return to
        // onboarding.
        navController.navigate(detailsScreen) { popUpTo(0) { inclusive = true } }
        // Resetting the source makes later calls go to home instead of reopening the same tracking
        // details.
        AppConfig.navigationSource = ""
        return
    }
    // The argument on the current back stack entry wins, and the source parameter is used only
    // when that argument is absent. The home screen's flag is true only when the value equals the
    // exact expected string.
    val storePassFlag = navController.currentBackStackEntry?.arguments?.getString("FROM_UPS_STORE_PASS_KEY") ?: source
    val home = HomeDestination.HomeScreen(
        null,
        null,
        null,
        storePassFlag == "FROM_UPS_STORE_PASS",
        null,
        false
    )
    navController.navigate(home) { popUpTo(0) { inclusive = true } }
}

fun checkNotificationChannels(
    context: Context,
    navController: NavController,
    preferenceViewModel: PreferenceViewModel,
    enrollmentRequested: MutableState<Boolean>,
    source: String?
) {
    // Each failed guard ends the function with no further action: Play services unavailable,
    // notifications disabled, or a channel set to IMPORTANCE_NONE. No enrollment is sent and no
    // navigation happens, so the user stays on this screen.
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            context,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        ) == ConnectionResult.SUCCESS
    ) {
        val notificationManager = NotificationManagerCompat.from(context)
        if (notificationManager.areNotificationsEnabled()) {
            // Only register for push alerts when no channel has been muted
            val blockedChannel = notificationManager.notificationChannels.firstOrNull {
                it.importance == NotificationManager.IMPORTANCE_NONE
            }
            if (blockedChannel == null) {
                // The token arrives asynchronously. On success enrollment is submitted with it; on
                // failure enrollment is skipped and the user goes straight home.
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { token ->
                        submitEnrollmentAlerts(preferenceViewModel, enrollmentRequested, token)
                    }
                    .addOnFailureListener { navigateToHome(navController, source) }
            }
        }
    }
}

fun submitEnrollmentAlerts(
    preferenceViewModel: PreferenceViewModel,
    enrollmentRequested: MutableState<Boolean>,
    pushToken: String?
) {
    val pushAlertTypes = PhoneCodeLists.codesGroupOne
    // Mutates the loaded delivery alerts in place: every alert whose type is in
    // PhoneCodeLists.codesGroupOne gains a push destination, and the same mutated list is then sent in the
    // request. Calling this twice adds the destination twice.
    for (alert in preferenceViewModel.preferencesData.value.getEnrollmentsInfoResponse.syleRix) {
        // With three loaded alerts of which two have types in codesGroupOne, those two gain one
        // destination each, the third is unchanged, and all three are sent.
        if (pushAlertTypes.contains(alert.type)) {
            // Each matching alert gets a new AlertDestination holding a one-entry token list; a
            // null token becomes an empty string rather than being dropped.
            val destination = AlertDestination(
                "05",
                "Android Push",
                listOf(pushToken ?: ""),
                false,
                "",
                AppConfig.alertLanguage
            )
            alert.alertDestinations += destination
        }
    }
    // The request wraps the list that was just mutated, so the added destinations are included
    // without building a separate copy.
    val information = EnrollmentRequestInformation(
        preferenceViewModel.enrollmentLocale(),
        preferenceViewModel.preferencesData.value.getEnrollmentsInfoResponse.syleRix
    )
    val request = EnrollmentAlertRequest(listOf("04", "05", "12"), information)
    preferenceViewModel.updateEnrollmentAlerts(request, false)
    // Setting the flag after the update call lets HandleAlertState navigate home once
    // enrollmentState is no longer loading.
    enrollmentRequested.value = true
}
