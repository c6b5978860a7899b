/*
 * Builds the terms-and-agreement screen in Compose: a header, two notice texts, a country row that
 * opens the agreement, a WebView that loads the agreement page, and an agree checkbox with a
 * proceed button. TermsScreen reads its agreement flags from a hilt-provided ToggleState. Ticking
 * the row calls toggle. The filled button either launches acceptTerms on NotificationListState or
 * asks ToggleState to show the agreement dialog. TermsLaunchEffects wraps this by finishing the
 * activity on back, sending one analytics view event, and deriving language and country codes from
 * the app locale for the scaffold content. Most elements carry tags built by AutomationStrings,
 * with testTagsAsResourceId exposing them to UI automation.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package app.ui.lambdas

import address.TermsUrlResolver
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.Logger2
import app.settings.NotificationListState
import app.settings.ToggleState
import app.support.Analytics
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.LocaleConfig
import app.support.dpToSp
import app.ui.AppButton
import app.ui.ConfirmDialog as ConfirmationDialog
import app.ui.LoadingDialog
import buttons.ButtonStyle as ButtonVariant
import app.ui.ThemedScaffoldHelper.showThemedScaffold
import app.ui.text.annotatedStringResource
import theme.DarkThemeChecker as AppTheme
import app.ui.theme2.AppColors
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shows one line of small link-coloured text, placed beside the checkmark icon in TermsScreen once
 * the agreement is confirmed; it sets both a semantics testTag and a modifier testTag.
 */
@Composable
fun ContinueButton() {
    val semanticsTag = AutomationStrings.joinWithUnderscore("")
    Text(text = stringResource(2131826807),
        modifier = Modifier
            .padding(start = dimensionResource(2131165394))
            .semantics { testTag = semanticsTag }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131826819), stringResource(2131826271))),
        color = AppColors.linkBlue,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Lays out the agree row, the confirmed checkmark row, the proceed button and the optional
 * agreement dialog, all driven by flags held in ToggleState; navController, context and country
 * are only forwarded to acceptTerms.
 */
@Composable
fun TermsScreen(navController: androidx.navigation.NavController, context: Context?, coroutineScope: CoroutineScope, isTablet: Boolean, country: Country?) {
    // Both view models come from hiltViewModel, so they are scoped to the current
    // ViewModelStoreOwner and keep their state across recompositions.
    val settingsViewModel: ToggleState = hiltViewModel()
    val notificationViewModel: NotificationListState = hiltViewModel()
    val agreeTestTag = AutomationStrings.appendSuffix(stringResource(2131826798), stringResource(2131826244))
    val dialogTitleTestTag = AutomationStrings.joinWithUnderscore(stringResource(2131824079))
    val dialogMessageTestTag = AutomationStrings.joinWithUnderscore(stringResource(2131826796))
    val dialogButtonTestTag = AutomationStrings.joinWithUnderscore(stringResource(2131824475))
    val checkmarkDescription = AutomationStrings.joinWithUnderscore("")
    Column(modifier = Modifier
        .padding(start = dimensionResource(2131165390), top = dimensionResource(2131165274), end = dimensionResource(2131165390))
        .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three flags are read once per composition, and the rows, the button callback and the
        // dialog check below all use these copies.
        val agreePref = settingsViewModel.agreeChecked.value
        val agreementDialogVisible = settingsViewModel.agreementDialogVisible.value
        val isAgreementConfirmed = settingsViewModel.agreementConfirmed.value
        // The whole row is toggleable with Role.Checkbox, so a tap on the text or the box flips
        // the flag through toggle; the Checkbox inside gets no click handler of its own, so the
        // row handles the tap alone.
        Row(modifier = Modifier
            .testTag(AutomationStrings.appendSuffix(stringResource(2131825427), ""))
            .fillMaxWidth()
            .toggleable(
                value = agreePref,
                role = Role.Checkbox,
                onValueChange = { settingsViewModel.toggle(it) }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // agreePref sets the tick, while isAgreementConfirmed only picks the checkbox and text
            // colours.
            SwitchItem(agreePref, isAgreementConfirmed, agreeTestTag)
            DescriptionText(isAgreementConfirmed, isTablet)
        }
        // The checkmark row animates in and out with the confirmed flag and is not composed while
        // that flag is false.
        AnimatedVisibility(visible = isAgreementConfirmed) {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color.Unspecified leaves the drawable's own colours untouched instead of tinting
                // it.
                Icon(painter = painterResource(2131231391),
                    contentDescription = checkmarkDescription,
                    modifier = Modifier
                        .testTag(AutomationStrings.appendSuffix(stringResource(2131826819), stringResource(2131826252))),
                    tint = Color.Unspecified,
                )
                ContinueButton()
            }
        }
        // The lambda argument is what runs on tap; its branch uses agreePref as read in this
        // composition.
        AppButton(
            stringResource(2131826800),
            Modifier
                .padding(start = dimensionResource(2131165398), top = dimensionResource(2131165398), end = dimensionResource(2131165398), bottom = dimensionResource(2131165318))
                .semantics { testTagsAsResourceId = true }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131826799), stringResource(2131826242))),
            ButtonVariant.FILLED,
            {
                // Without the ticked checkbox the user is asked to agree first
                if (agreePref) {
                    // acceptTerms runs in the scope passed in by the caller, so it is cancelled
                    // with that scope and not with this Column; a null context or country is
                    // passed on unchanged.
                    coroutineScope.launch {
                        notificationViewModel.acceptTerms(context, country, navController)
                    }
                } else {
                    settingsViewModel.showAgreementDialog()
                }
            },
            painterResource(2131231406)
        )
        // The dialog stays in composition only while the flag is set; its trailing lambda calls
        // dismissAgreementDialog, which clears the flag and removes the dialog on the next
        // composition.
        if (agreementDialogVisible) {
            ConfirmationDialog(
                stringResource(2131824079),
                stringResource(2131826815),
                dialogTitleTestTag,
                dialogMessageTestTag,
                dialogButtonTestTag,
                AutomationStrings.appendSuffix(stringResource(2131824082), stringResource(2131826251)),
                AutomationStrings.appendSuffix(stringResource(2131824082), stringResource(2131826271)),
                AutomationStrings.appendSuffix(stringResource(2131824081), stringResource(2131826242))
            ) {
                settingsViewModel.dismissAgreementDialog()
            }
        }
    }
}

/**
 * Both the row and its trailing icon call openAgreement with the same country and languageCode,
 * either of which may be null.
 */
@Composable
fun CountryRow(country: Country?, languageCode: String?) {
    // The context is captured here because LocalContext can only be read in composable code, not
    // inside the click lambdas.
    val context = LocalContext.current
    Row(modifier = Modifier
        .padding(start = dimensionResource(2131165390), top = dimensionResource(2131165391))
        .clickable(onClickLabel = stringResource(2131826797)) {
            TermsUrlResolver.openAgreement(context, country, languageCode)
        }
        .semantics { testTagsAsResourceId = true }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131823204), stringResource(2131826255))),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val countryTestTag = AutomationStrings.joinWithUnderscore(stringResource(2131826811))
        Text(text = stringResource(2131826810),
            modifier = Modifier
                .semantics { testTag = countryTestTag }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131823205), stringResource(2131826271))),
            color = if (AppTheme.isDark()) AppColors.countryTextDark else AppColors.countryText,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
        )
        // This icon has its own clickable nested inside the row's clickable; the inner one takes
        // taps on the icon, so one tap opens the agreement once.
        Icon(painter = painterResource(2131231509),
            contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826811)),
            modifier = Modifier
                .padding(start = dimensionResource(2131165429))
                .clickable { TermsUrlResolver.openAgreement(context, country, languageCode) }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131823205), stringResource(2131826252))),
            tint = if (AppTheme.isDark()) AppColors.countryTextDark else AppColors.countryText,
        )
    }
}

/**
 * Enabling JavaScript on the WebView needs the SetJavaScriptEnabled lint check to be suppressed.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun TermsWebView(isTablet: Boolean, country: Country?, languageCode: String?) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    // The height is a fraction of the screen height in dp: for an 800dp screen, a phone in
    // portrait gets 800 × 0.6 = 480dp and a tablet in landscape gets 800 × 0.25 = 200dp.
    val modifierHeight = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        (screenHeight * if (isTablet) 0.25 else 0.35)
    } else {
        (screenHeight * if (isTablet) 0.5 else 0.6)
    }
    // Remembered so the flag survives recomposition; only the WebViewClient below clears it.
    val isLoading = remember { mutableStateOf(true) }
    // The factory runs only when the view is first created, so loadUrl is not repeated on
    // recomposition. With no update block, a later change of country or languageCode does not
    // reload the page.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // Writing this state recomposes the function and removes the loading
                        // dialog; if onPageFinished fires again, it just sets false again.
                        isLoading.value = false
                    }
                }
                loadUrl(TermsUrlResolver.agreementUrlFor(country, languageCode))
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(modifierHeight.toFloat().dp)
            .padding(start = dimensionResource(2131165318), top = dimensionResource(2131165318), end = dimensionResource(2131165318))
    )
    // Show loading indicator until the page has finished
    if (isLoading.value) {
        LoadingDialog({})
    }
    // Keyed on Unit, so the screen log is written once each time this composable enters
    // composition.
    LaunchedEffect(Unit) {
        Logger2.forScreen("License Agreement Screen").log()
    }
}

/**
 * Picks the tag, text and colour of the agree description from the confirmed flag, the device kind
 * and the theme, and takes its bottom padding from orientation.
 */
@Composable
fun DescriptionText(isConfirmed: Boolean, isTablet: Boolean) {
    val configuration = LocalConfiguration.current
    val testTag = if (!isTablet) {
        AutomationStrings.appendSuffix(stringResource(2131826798), stringResource(2131826271))
    } else {
        AutomationStrings.appendSuffix(stringResource(2131826792), stringResource(2131826271))
    }
    // On a tablet, a second string resource is appended after a newline; a phone shows only the
    // first.
    val descriptionText = if (!isTablet) stringResource(2131826795) else stringResource(2131826795) + "\n" + stringResource(2131826337)
    val textStyle = MaterialTheme.typography.bodyMedium.copy()
    // The colour is textPrimary when light and unconfirmed, linkBlue when light and confirmed,
    // linkBlueDark when dark and unconfirmed, and linkBlue when dark and confirmed.
    val textColor = if (!AppTheme.isDark() && !isConfirmed) AppColors.textPrimary
        else if (!AppTheme.isDark() && isConfirmed) AppColors.linkBlue
        else if (AppTheme.isDark() && !isConfirmed) AppColors.linkBlueDark
        else AppColors.linkBlue
    Text(text = descriptionText,
        modifier = Modifier
            .padding(start = dimensionResource(2131165659), bottom = (if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionResource(2131165659) else dimensionResource(2131165435)))
            .semantics { testTagsAsResourceId = true }
            .testTag(testTag),
        color = textColor,
        style = textStyle
    )
}

/**
 * Title text whose font size and line height come from dimension resources passed through dpToSp,
 * so they follow the dimension values.
 */
@Composable
fun TermsHeader() {
    val configuration = LocalConfiguration.current
    val headerTestTag = AutomationStrings.joinWithUnderscore(stringResource(2131826808))
    val headerStyle = MaterialTheme.typography.headlineSmall.copy(
        fontSize = dpToSp(dimensionResource(2131165273)),
        fontWeight = FontWeight.Bold,
        lineHeight = dpToSp(dimensionResource(2131165444))
    )
    // The top padding resource is chosen by orientation; the side paddings are the same in both.
    Text(text = stringResource(2131826808),
        modifier = Modifier
            .padding(start = dimensionResource(2131165390), top = (if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionResource(2131165318) else dimensionResource(2131165383)), end = dimensionResource(2131165390))
            .semantics { testTagsAsResourceId = true }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131826338), stringResource(2131826251)))
            .semantics { testTag = headerTestTag },
        color = if (!AppTheme.isDark()) AppColors.textPrimary else AppColors.textPrimaryDark,
        style = headerStyle
    )
}

/**
 * Resolves a string resource, passes it through annotatedStringResource, and shows the result with
 * a line height taken from a dimension resource.
 */
@Composable
fun TermsNotice() {
    val noticeTestTag = AutomationStrings.joinWithUnderscore(stringResource(2131826816))
    Text(text = annotatedStringResource(stringResource(2131826816)),
        modifier = Modifier
            .padding(start = dimensionResource(2131165390), top = dimensionResource(2131165391), end = dimensionResource(2131165390))
            .semantics { testTag = noticeTestTag }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131826798), stringResource(2131826271))),
        color = if (!AppTheme.isDark()) AppColors.textPrimary else AppColors.textPrimaryDark,
        style = MaterialTheme.typography.bodyLarge.copy(lineHeight = dpToSp(dimensionResource(2131165450)))
    )
}

/**
 * Same layout and style as TermsNotice; only the text resource and the top padding resource
 * differ.
 */
@Composable
fun TermsNoticeDetails() {
    val noticeTestTag = AutomationStrings.joinWithUnderscore(stringResource(2131826817))
    Text(text = annotatedStringResource(stringResource(2131826817)),
        modifier = Modifier
            .padding(start = dimensionResource(2131165390), top = dimensionResource(2131165315), end = dimensionResource(2131165390))
            .semantics { testTag = noticeTestTag }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131826798), stringResource(2131826271))),
        color = if (!AppTheme.isDark()) AppColors.textPrimary else AppColors.textPrimaryDark,
        style = MaterialTheme.typography.bodyLarge.copy(lineHeight = dpToSp(dimensionResource(2131165450)))
    )
}

/**
 * Draws the checkbox for the agree row; passing null for onCheckedChange leaves the tick to follow
 * the checked argument set by the parent toggleable.
 */
@Composable
fun SwitchItem(checked: Boolean, isConfirmed: Boolean, testTag: String) {
    val modifier = Modifier
        .semantics { testTagsAsResourceId = true }
        .testTag(testTag)
    // When confirmed, only the unchecked colour is overridden; otherwise the checked colour
    // follows the theme and the checkmark uses textPrimaryDark.
    val colors = if (isConfirmed) {
        CheckboxDefaults.colors(uncheckedColor = AppColors.linkBlue)
    } else {
        CheckboxDefaults.colors(
            checkedColor = if (!AppTheme.isDark()) AppColors.checkboxChecked else AppColors.checkboxCheckedDark,
            checkmarkColor = AppColors.textPrimaryDark
        )
    }
    Checkbox(checked = checked,
        onCheckedChange = null,
        modifier = modifier,
        enabled = true,
        colors = colors
    )
}

/**
 * Sets up back handling, one analytics view event and the locale-derived country, then shows the
 * country and agreement content inside a light-themed scaffold.
 */
@Composable
fun TermsLaunchEffects(navController: androidx.navigation.NavController, context: Context?, startupViewModel: NotificationListState) {
    // BackHandler(true) always takes the back press; if the context is not an Activity, the cast
    // gives null and the press does nothing.
    val activity = LocalContext.current as? Activity
    val coroutineScope = rememberCoroutineScope()
    BackHandler(true) {
        activity?.finish()
    }
    LaunchedEffect(Unit) {
        // The preference is read once when the effect starts, so later changes do not update the
        // tracked values.
        val userDataPreference: UserDataPreference = startupViewModel.userDataPreference.value
        val loginStatus = userDataPreference.loginStatus
        // Any login status other than LoggedOut is sent as 4 and LoggedOut as 1; the affiliation
        // flag is 1 only for the two MyChoice statuses; the environment is PRODUCTION only on an
        // exact baseUrl match; a null app locale is sent as "en_US".
        Analytics.trackView(
            "App Welcome - Terms and Conditions Screen",
            mapOf(
                "tealium_id" to "AppWelcome/TermsAndConditions",
                "screen_title" to "App Welcome - Terms and Conditions Screen",
                "event_id" to "view",
                "system_event" to "screen",
                "content_group" to "AppWelcome",
                "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage,
                "WT.z_upsLocale" to (AppConfig.upsLocale ?: "en_US"),
                "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST",
                "myups_login_state" to if (loginStatus != LoginStatus.LoggedOut) 4 else 1,
                "product_affiliation_mychoice" to if (loginStatus == LoginStatus.LoggedInMyChoice || loginStatus == LoginStatus.LoggedInSocialMyChoice) 1 else 0,
                "site_indicator" to "Acme Beta Native Android",
                "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
            )
        )
    }

    // Locale.ROOT makes the uppercasing independent of the device locale; for example, language
    // "en" and country "us" become "EN" and "US".
    val locale = LocaleConfig.toLocale(AppConfig.appLocale)
    val languageCode = locale.language.uppercase(Locale.ROOT)
    val countryCode = locale.country.uppercase(Locale.ROOT)
    val selectedCountry = startupViewModel.countryFor(context, countryCode)
    val isEULAWaiverCountry = selectedCountry.isEULAWaiverCountry

    app.ui.theme2.AppTheme(darkTheme = false) {
        // A null context falls back to LocalContext.current, and the scope from
        // rememberCoroutineScope is cancelled when this composable leaves composition.
        showThemedScaffold(topBar = {}, content = CountryEulaContent(selectedCountry, languageCode, isEULAWaiverCountry, navController, context ?: LocalContext.current, coroutineScope) as @Composable (PaddingValues) -> Unit)
    }
    // Keyed on Unit, as the effect in TermsWebView, so the screen log runs once per entry into
    // composition, not on every recomposition of TermsLaunchEffects.
    LaunchedEffect(Unit) {
        Logger2.forScreen("License Agreement Screen").log()
    }
}
