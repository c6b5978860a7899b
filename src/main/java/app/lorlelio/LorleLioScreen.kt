/*
 * Renders the communication preferences screen in Jetpack Compose and connects it to a
 * LorleLioStore and a PreferenceCallbacks object, which hold its state and act on it.
 * LorleLioScreen starts the fetch and watches country and language changes. It also makes back
 * navigation check for unsaved edits and lays out the form. On each recomposition
 * handlePreferenceResponse reads the store's state and does one of three things: it copies a
 * fetched response into the opt-in and channel toggles, it reacts to a save result, or it reacts
 * to an error. The form composables read and write MutableState held by the store, so flipping a
 * checkbox recomposes every section that reads it. Saving starts in SaveButton, which checks the
 * toggles and then calls resetLanguageIfChanged to build a language_country code for
 * callbacks.onSave.
 */
package app.lorlelio

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import tracking.EventTracker as AnalyticsEvents
import buttons.ButtonStyle as ButtonType
import app.dialog.UnsavedChangesDialog
import app.dropdown.CustomDropDownText
import app.globalization.GlobalizationEvent
import app.lambda.LorleLioStore
import app.lambda.CountryDropdownState
import app.lambda.PreferenceCallbacks
import app.lambda.ToggleState
import app.legal.openPrivacyNotice
import app.login.ui3.buildLinkText
import app.support.AutomationStrings
import app.support.ErrorMessageTables
import app.support.LocaleConfig
import app.support.dpToSp
import app.tags.CommPrefsTags
import app.alerts.buildInlineContent as linkInlineContent
import app.lorlelio.LorleLioTracker as CommPrefsAnalytics
import theme.isDarkTheme
import app.ui.AppButton
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.LoadingDialog
import app.ui.theme2.AppColors
import app.ui.theme2.appSpacing
import app.ui.theme2.appTypography
import app.util.StringChecks
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

/**
 * Entry composable for the screen. Every parameter has a default, so it can be called with no
 * arguments. The default showSnackBar ignores its message, duration and status string, so nothing
 * is shown unless a caller supplies one.
 */
@Composable
fun LorleLioScreen(
    navController: NavHostController = rememberNavController(),
    store: LorleLioStore = LorleLioStore(),
    callbacks: PreferenceCallbacks = PreferenceCallbacks(),
    globalization: GlobalizationEvent = GlobalizationEvent(),
    showSnackBar: (String, SnackbarDuration, String) -> Unit = { _, _, _ -> },
) {
    // Controls whether the unsaved-changes dialog is shown. It uses remember rather than
    // rememberSaveable, so it starts again at false whenever this composable enters composition
    // anew.
    val displayConfirmation = remember { mutableStateOf(false) }

    // Reads a GlobalCountry stored under "selected_country" in the current back stack entry's
    // saved state. It is null when there is no entry, no handle or no value under that key. The
    // value is read on every recomposition, but the fetch effect below only sees the value from
    // its first launch.
    val country = navController.currentBackStackEntry?.savedStateHandle?.get<GlobalCountry>("selected_country")
    // Captured here so the language dropdown's selection and dismiss handlers can clear focus.
    val focusManager = LocalFocusManager.current
    // The same context feeds the preference fetch and the API error-message lookup in
    // handlePreferenceResponse.
    val context = LocalContext.current
    // Country currently reported by the callbacks. It is the key of the effect that calls
    // store.onCountryChanged, so a different value restarts that effect.
    val selectedCountry = callbacks.countrySupplier()
    val countryDropDownState = store.countryDropdownState
    // Passed to fetchPreferences. Because it is held by rememberSaveable, its value survives
    // configuration changes and saved-state restoration.
    val countryInitialized = rememberSaveable { mutableStateOf(false) }

    // ── Lifecycle & State ──

    LaunchedEffect(Unit) {
        // Keyed on Unit, so the fetch runs once each time the screen enters composition. It
        // captures the country read on that first composition, and later changes to the
        // saved-state entry do not trigger another fetch.
        store.fetchPreferences(context, globalization, country, callbacks, countryInitialized)
    }

    // Handle back press
    BackHandler {
        // System back calls the same helper as the top bar's back arrow. Both paths therefore open
        // the dialog instead of leaving while anyPrefModified is true.
        onBackPressed(store.anyPrefModified, displayConfirmation, navController)
    }

    // Re-runs whenever a different country-to-language map is stored in the dropdown state. Each
    // run passes the current country and dropdown state to onLanguagesLoaded.
    LaunchedEffect(countryDropDownState.value.countryLanguageMap.value) {
        callbacks.onLanguagesLoaded(selectedCountry, countryDropDownState.value)
    }
    // Runs on the first composition and again each time countrySupplier returns a country that
    // differs from the previous key.
    LaunchedEffect(selectedCountry) {
        store.onCountryChanged(selectedCountry, callbacks)
    }

    // ── UI ──
    AppScaffold(
        topBar = {
            LorleLioTopBar(
                onBackClick = { onBackPressed(store.anyPrefModified, displayConfirmation, navController) }
            )
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The whole form scrolls as one column. Horizontal padding comes from a dimension
            // resource, and the response handler below sits inside the same column.
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(2131165318))
            ) {
                // Form sections
                LorleLioForm(
                    store = store,
                    callbacks = callbacks,
                    navController = navController,
                    showSnackBar = showSnackBar,
                    clearFocus = { focusManager.clearFocus() }
                )
                // Placed inside the column, so it is composed again on every recomposition of the
                // form. The LoadingDialog and the LaunchedEffects it emits only live while their
                // branch stays in composition.
                handlePreferenceResponse(
                    store = store,
                    callbacks = callbacks,
                    showSnackBar = showSnackBar,
                    navController = navController,
                    context = context,
                )
            }
        }
        // Drawn after the Box, so the dialog sits above the form. Confirming hands the nav
        // controller to store.onDiscardConfirmed, and cancelling calls store.onDiscardCancelled.
        if (displayConfirmation.value) {
            UnsavedChangesDialog(
                navController,
                displayConfirmation,
                { store.onDiscardConfirmed(navController) },
                { store.onDiscardCancelled() }
            )
        }
    }
}

// ─── Sub-Composables ───────────────────────────────────────────────

@Composable
fun handlePreferenceResponse(
    store: LorleLioStore,
    callbacks: PreferenceCallbacks,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController,
    context: Context,
) {
    // The branches are checked in order, and only the first match runs: loading, then a fetch
    // response, then a save response, then an error code. For example, a state with both response
    // and errorCode set only handles the response while isLoading is false.
    if (store.state.value.isLoading) {
        // onDismiss does nothing, so the dialog stays until isLoading turns false and this branch
        // leaves composition.
        LoadingDialog(onDismiss = { })
    } else if (store.state.value.response != null) {
        // A response can arrive without a channel. That case is handled by the else branch as a
        // fetch error.
        val channel = store.state.value.response?.channel
        if (channel != null) {
            val marketingContentList = channel.marketingContentList
            // Locale codes arrive as "en-US" or "en_US"
            val localeParts = channel.ctryLangCode
                ?.takeUnless { it.isBlank() }
                ?.let { code -> code.split(if (!code.contains("-")) "_" else "-").map { it.trim() } }
            // The code is split on "-" when it contains one, otherwise on "_", so "en-US" and
            // "en_US" both give ["en", "US"]. A one-part code such as "en" has no index 1, so the
            // country falls back to "US". A null or blank code falls back to "US" and "en".
            callbacks.onCountryCodeChanged(localeParts?.getOrNull(1) ?: "US")
            callbacks.onLanguageCodeChanged(localeParts?.getOrNull(0) ?: "en")
            // Fetched values are applied only while no preference has been modified. This stops a
            // recomposition with the same response from overwriting the user's edits. An empty or
            // null list leaves the toggles as they are.
            if (!marketingContentList.isNullOrEmpty() && !store.anyPrefModified.value) {
                // The master opt-in becomes true if at least one entry has optInd "01". Null
                // entries, and entries with any other optInd, count as not opted in.
                store.marketingOptIn.value = marketingContentList.any { it?.optInd == "01" }
                for (content in marketingContentList) {
                    if (content != null) {
                        // Each non-null entry sets exactly one toggle to whether its optInd is
                        // "01". Type codes other than the four below are ignored. If two entries
                        // share a code, the later one in the list wins.
                        val optedIn = content.optInd == "01"
                        // Content type codes map to the two channel toggle states
                        when (content.contentTypeCode) {
                            "07" -> store.firstChannel.value.isSelected.value = optedIn
                            "08" -> store.secondChannel.value.isSelected.value = optedIn
                            "09" -> store.firstChannel.value.isExpanded.value = optedIn
                            "10" -> store.secondChannel.value.isExpanded.value = optedIn
                        }
                    }
                }
            }
            // Sent whenever the response has a channel, including when the toggles were left alone
            // because the user had already modified them.
            AnalyticsEvents.event("Communication preferences - Fetch API Success").send()
        } else {
            AnalyticsEvents.event("Communication preferences - Fetch API Error").send()
            // Without a channel, only the country code is set, to the app locale's country. The
            // language code keeps its previous value.
            callbacks.onCountryCodeChanged(LocaleConfig.appLocale.country)
        }
        // Called at the end of both fetch branches. The save and error branches below make the
        // same call once they have scheduled their own work.
        callbacks.onResponseHandled()
    } else if (store.state.value.updateResponse != null) {
        // Resolved during composition because stringResource is a composable call and cannot run
        // inside the coroutine below.
        val successMessage = stringResource(2131826238)
        // Keyed on Unit, so the snackbar and the back-stack pop happen once while this branch
        // stays composed, not on every recomposition.
        LaunchedEffect(Unit) {
            showSnackBar(successMessage, SnackbarDuration.Short, "success")
            navController.popBackStack()
        }
        callbacks.onResponseHandled()
    } else if (StringChecks.hasText(store.state.value.errorCode)) {
        // The code is looked up in ErrorMessageTables with the screen's context. The empty-string
        // fallback applies only when errorCode is null.
        val errorMessage = store.state.value.errorCode?.let { ErrorMessageTables.getApiErrorMessage(context, it) } ?: ""
        LaunchedEffect(Unit) {
            AnalyticsEvents.event("Communication preferences - Save Error").send()
            showSnackBar(errorMessage, SnackbarDuration.Short, "failed")
        }
        callbacks.onResponseHandled()
    }
}

/**
 * Body text with a caller-supplied color, content description and test tag. Font size and line
 * height come from dimension resources converted with dpToSp, so they follow the resource values
 * rather than the typography defaults.
 */
@Composable
@JvmName("DisplayText")
fun DisplayText(
    displayText: String,
    contentdesc: String,
    displayTextTestTag: String,
    color: Color,
) {
    val style = MaterialTheme.typography.bodyLarge.copy(
        color = color,
        fontSize = dpToSp(dimensionResource(2131165862)),
        lineHeight = dpToSp(dimensionResource(2131165276)),
    )
    Text(
        text = displayText,
        modifier = Modifier
            .padding(top = dimensionResource(2131166002), bottom = dimensionResource(2131165318))
            .semantics { contentDescription = contentdesc }
            .testTag(displayTextTestTag),
        style = style,
    )
}

/**
 * Card with a resource title above the given text. Its border color switches between the light and
 * dark card-border colors, following isDarkTheme.
 */
@Composable
fun DescriptionText(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(2131165390))
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            border = if (!isDarkTheme()) {
                BorderStroke(dimensionResource(2131166000), AppColors.CardBorder)
            } else {
                BorderStroke(dimensionResource(2131166000), AppColors.CardBorderDark)
            },
        ) {
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(2131165318),
                    end = dimensionResource(2131165318)
                )
            ) {
                // One description is computed here and applied to both the title and the body
                // text, so accessibility services announce the same description for each.
                val contentTag = AutomationStrings.joinWithUnderscore(stringResource(2131822114))
                val title = stringResource(2131822713)
                Text(
                    text = title,
                    modifier = k_2.c(
                        Modifier
                            .padding(top = dimensionResource(2131165318))
                            .semantics { contentDescription = contentTag }
                            .testTag(AutomationStrings.appendSuffix(stringResource(2131822761), stringResource(2131826254)))
                    ),
                    color = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165450)),
                    ),
                )
                Text(
                    text = text,
                    modifier = k_2.b(Modifier)
                        .padding(bottom = dimensionResource(2131165317))
                        .semantics { contentDescription = contentTag }
                        .testTag(AutomationStrings.appendSuffix(stringResource(2131822733), stringResource(2131826254))),
                    color = if (isDarkTheme()) AppColors.TextSecondaryDark else AppColors.TextSecondary,
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165450)),
                    ),
                )
            }
        }
    }
}

/**
 * Marketing opt-in checkbox followed by everything below it in the form: the info row, the channel
 * sections or the disabled text, the privacy section and the save button.
 */
@Composable
fun MarketingSection(
    store: LorleLioStore,
    callbacks: PreferenceCallbacks,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    Column(modifier = k_2.c(Modifier)) {
        val titleTag = AutomationStrings.joinWithUnderscore(stringResource(2131825195))
        val checkboxTag = AutomationStrings.appendSuffix(stringResource(2131825195), stringResource(2131826244))
        val optInTag = AutomationStrings.joinWithUnderscore(stringResource(2131827068))
        val optInTestTag = AutomationStrings.appendSuffix(stringResource(2131827068), stringResource(2131826246))
        // Marked as a heading for accessibility. Its test tag and content description are both
        // derived from the same title string.
        Text(
            text = stringResource(2131825195),
            modifier = Modifier
                .semantics { heading() }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131825195), stringResource(2131826251)))
                .semantics { contentDescription = titleTag },
            color = if (!isDarkTheme()) AppColors.Primary else AppColors.White,
            style = MaterialTheme.typography.headlineSmall.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(2131165450)),
            ),
        )

        // The whole row is toggleable with Role.Checkbox, so a tap anywhere on the row flips the
        // opt-in once. The new value is written to the store before onMarketingOptInChanged is
        // notified.
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(2131165318), end = dimensionResource(2131166002))
                .toggleable(
                    value = store.marketingOptIn.value,
                    role = Role.Checkbox,
                    onValueChange = {
                        store.marketingOptIn.value = it
                        callbacks.onMarketingOptInChanged(it)
                    }
                )
        ) {
            // onCheckedChange is null, so the checkbox takes no clicks of its own. It only mirrors
            // store.marketingOptIn while the row handles input.
            Checkbox(
                checked = store.marketingOptIn.value,
                onCheckedChange = null,
                modifier = Modifier
                    .semantics { }
                    .testTag(checkboxTag),
                enabled = true,
                colors = CheckboxDefaults.colors(
                    checkedColor = if (!isDarkTheme()) AppColors.CheckboxChecked else AppColors.CheckboxCheckedDark,
                    checkmarkColor = AppColors.White,
                ),
            )
            Text(
                text = stringResource(2131827068),
                modifier = Modifier
                    .padding(start = dimensionResource(2131166002))
                    .semantics { contentDescription = optInTag }
                    .testTag(AutomationStrings.appendSuffix(optInTestTag, stringResource(2131826254))),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!isDarkTheme()) AppColors.TextSecondary else AppColors.White,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165435)),
                ),
            )
        }
        SectionDivider()
        // Shown or hidden by store.infoVisible, which does not depend on the opt-in value.
        AnimatedVisibility(visible = store.infoVisible.value) {
            InfoRow()
        }
        // The channel sections and the disabled text use opposite conditions, so once the value
        // settles exactly one of them is visible. While the enter and exit animations run, both
        // can be on screen briefly.
        AnimatedVisibility(visible = store.marketingOptIn.value) {
            Column {
                FirstChannelSection(callbacks, store)
                SecondChannelSection(callbacks, store)
            }
        }
        AnimatedVisibility(visible = !store.marketingOptIn.value) {
            MarketingDisabledText()
        }
        // The privacy section and the save button are shown whatever the opt-in value.
        PrivacySection()
        SaveButton(
            store = store,
            callbacks = callbacks,
            showSnackBar = showSnackBar
        )
    }
}

/**
 * Builds the form from top to bottom: page title, description card, country selector, language
 * dropdown, divider and marketing section. All of its state comes from store and callbacks.
 */
@Composable
fun LorleLioForm(
    store: LorleLioStore,
    callbacks: PreferenceCallbacks,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    clearFocus: () -> Unit,
) {
    Column(modifier = k_2.c(Modifier).padding(top = dimensionResource(2131165378))) {
        // Page title & description
        SectionTitle(
            title = stringResource(2131822776),
            contentdesc = stringResource(2131822756)
        )

        // The card body shows store.language, the same value that resetLanguageIfChanged later
        // passes as the first argument of onSave.
        DescriptionText(text = store.language)

        // Country selector
        CountrySelector(
            country = callbacks.countrySupplier(),
            openSearchScreen = { callbacks.openCountrySearch(navController) }
        )

        // Language dropdown
        LanguageDropdown(
            countryDropDownState = store.countryDropdownState,
            lorleLioAnalyticsUtil = store.sessionGuard,
            onLanguageSelected = { language ->
                callbacks.onLanguageChanged(language)
                clearFocus()
            },
            onDismiss = { clearFocus() }
        )

        SectionDivider()
        // showSnackBar is passed down because the save button inside the marketing section uses it
        // to report a save attempt that has nothing selected.
        MarketingSection(store, callbacks, showSnackBar)
    }
}

/**
 * Resource text above the privacy notice link. The text color resource switches with the dark
 * theme.
 */
@Composable
fun PrivacySection() {
    val contentDesc = stringResource(2131824313)
    val testTag = stringResource(2131824394)
    Column {
        val text = stringResource(2131824399)
        val style = MaterialTheme.typography.bodyLarge.copy(
            color = colorResource(if (isDarkTheme()) 2131099822 else 2131100253),
            fontSize = dpToSp(dimensionResource(2131165862)),
            lineHeight = dpToSp(dimensionResource(2131165276)),
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(top = dimensionResource(2131166002), bottom = dimensionResource(2131165318))
                .semantics { contentDescription = contentDesc }
                .testTag(testTag),
            style = style,
        )
        NoticeRow()
    }
}

/**
 * Language picker whose items and selected value come from the shared dropdown state. The expanded
 * flag belongs to this composable and is handed to CustomDropDownText, which can change it.
 */
@Composable
fun LanguageDropdown(
    countryDropDownState: MutableState<CountryDropdownState>,
    lorleLioAnalyticsUtil: CommPrefsAnalytics,
    onLanguageSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Read on every recomposition, so storing a new countryLanguageList in the state refreshes the
    // items.
    val languageList = countryDropDownState.value.countryLanguageList.value

    // Analytics trigger when the dropdown opens
    val expanded = remember { mutableStateOf(false) }
    // Fires each time expanded becomes true, so every opening of the dropdown runs the action
    // registered under the language dropdown tag. If no action is registered under that tag, the
    // safe call does nothing.
    LaunchedEffect(expanded.value) {
        if (expanded.value) {
            lorleLioAnalyticsUtil.actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_LANGUAGE_DROPDOWN_TAG]?.invoke()
        }
    }

    Box(
        modifier = k_2.c(Modifier.padding(top = dimensionResource(2131165435)))
    ) {
        // The properties object is rebuilt on every recomposition, so items and selectedValue
        // always reflect the current dropdown state.
        val dropdownProps = CustomDropDownTextProperties()
        // The list is copied into a fresh array on each recomposition.
        dropdownProps.items = languageList.toTypedArray()
        dropdownProps.label = stringResource(2131823650)
        dropdownProps.placeholder = AutomationStrings.joinWithUnderscore(stringResource(2131823650))
        dropdownProps.selectedValue = countryDropDownState.value.selectedLanguage.value
        // Selections are handled by the lambda passed to CustomDropDownText below, not through
        // this property.
        dropdownProps.onItemSelected = { }

        CustomDropDownText(
            dropdownProps,
            expanded,
            { language ->
                onLanguageSelected(language)
                // Closes the dropdown after the caller's handler has run. Because expanded goes
                // back to false, the analytics effect fires again the next time the dropdown
                // opens.
                expanded.value = false
            },
            { onDismiss() }
        )
    }
}

/**
 * The whole bordered column is clickable and only calls openSearchScreen; it never changes the
 * country itself. A null country shows an empty name.
 */
@Composable
fun CountrySelector(country: GlobalCountry?, openSearchScreen: () -> Unit) {
    val countryKey = AutomationStrings.joinWithUnderscore(stringResource(2131820925))
    Column(
        modifier = k_2.c(
            Modifier
                .border(
                    dimensionResource(2131166000),
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    RoundedCornerShape(dimensionResource(2131165394))
                )
                .fillMaxWidth()
                .padding(bottom = dimensionResource(2131166002))
                .clickable { openSearchScreen() }
        )
    ) {
        Row(
            modifier = k_2.c(Modifier),
            horizontalArrangement = Arrangement.Absolute.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so screen readers skip the icon and rely on the texts
            // beside it.
            Icon(
                painter = painterResource(2131231514),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = appSpacing().iconInset,
                        top = appSpacing().iconInset,
                        end = dimensionResource(2131166002)
                    ),
                tint = if (isDarkTheme()) Color.White else AppColors.Primary,
            )
            Column {
                Text(
                    text = stringResource(2131822187),
                    modifier = Modifier
                        .padding(top = dimensionResource(2131166002))
                        .fillMaxWidth()
                        .padding(start = appSpacing().textInset)
                        .semantics { contentDescription = countryKey }
                        .testTag(AutomationStrings.appendSuffix(stringResource(2131820925), stringResource(2131826254))),
                    color = colorResource(if (isDarkTheme()) 2131099822 else 2131100253),
                    style = appTypography().titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(2131165660)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453)),
                    ),
                )
                // Uses the same content description and test tag as the label above, so both texts
                // are announced and found the same way.
                Text(
                    text = country?.displayName ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = appSpacing().textInset, bottom = dimensionResource(2131165664))
                        .semantics { contentDescription = countryKey }
                        .testTag(AutomationStrings.appendSuffix(stringResource(2131820925), stringResource(2131826254))),
                    color = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
                    style = appTypography().titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453)),
                    ),
                )
            }
        }
    }
}

/**
 * Title, explanatory text and the two consent checkboxes bound to store.firstChannel. The
 * checkboxes write straight into that MutableState.
 */
@Composable
fun FirstChannelSection(
    callbacks: PreferenceCallbacks,
    store: LorleLioStore,
) {
    Column {
        SectionTitle(
            title = stringResource(2131824315),
            contentdesc = stringResource(2131824313)
        )
        val testTag = AutomationStrings.appendSuffix(stringResource(2131824314), stringResource(2131826271))
        DisplayText(
            displayText = stringResource(2131824316),
            contentdesc = stringResource(2131824316),
            displayTextTestTag = testTag,
            color = if (isDarkTheme()) AppColors.White else AppColors.Primary,
        )
        ConsentCheckboxes(store.firstChannel, callbacks)
    }
}

/**
 * Top bar whose navigation icon calls onBackClick. The title and its content description come from
 * the same string resource. In dark theme a divider is drawn under the bar.
 */
@Composable
fun LorleLioTopBar(onBackClick: () -> Unit) {
    Column {
        val backIcon = painterResource(2131231331)
        val titleDescription = stringResource(2131822053)
        val title = stringResource(2131822053)
        val titleTag = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
        val backDescription = stringResource(2131822051)
        val backTestTag = stringResource(2131821144)
        AppTopBar(
            testTag = titleTag,
            title = title,
            navigationIcon = backIcon,
            contentDescription = titleDescription,
            onNavigationClick = { onBackClick() },
            navigationContentDescription = backDescription,
            navigationTestTag = backTestTag,
        )
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.OutlineDark,
            )
        }
    }
}

/** The privacy notice link, opened with the current context. */
@Composable
fun NoticeRow() {
    NoticeRow(LocalContext.current)
}

/**
 * Underlined link text. A click anywhere on it calls openPrivacyNotice with the given context, and
 * onClickLabel gives accessibility services a name for that action.
 */
@Composable
fun NoticeRow(context: Context) {
    val contentTag = AutomationStrings.joinWithUnderscore(stringResource(2131825183))
    // One string resource feeds the link text, its inline content, the content description and the
    // test tag.
    val noticeText = buildLinkText(stringResource(2131825183))
    val inlineContent = linkInlineContent(stringResource(2131825183))

    Text(
        text = noticeText,
        modifier = Modifier
            .padding(end = dimensionResource(2131165318))
            .semantics { contentDescription = contentTag }
            .clickable(onClickLabel = stringResource(2131827052)) {
                openPrivacyNotice(context)
            }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131825183), stringResource(2131826255))),
        inlineContent = inlineContent,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.LinkDark else AppColors.Link,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            textDecoration = TextDecoration.Underline,
            lineHeight = dpToSp(dimensionResource(2131165450)),
        ),
    )
}

/**
 * Shown in place of the channel sections while marketing is opted out. Its content description
 * repeats its text.
 */
@Composable
fun MarketingDisabledText() {
    val contentDesc = stringResource(2131824947)
    Text(
        text = stringResource(2131824947),
        modifier = Modifier
            .padding(top = dimensionResource(2131166002), bottom = dimensionResource(2131166002))
            .semantics { contentDescription = contentDesc }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131824947), stringResource(2131826254))),
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDarkTheme()) AppColors.TextPrimary else AppColors.White,
            fontSize = dpToSp(dimensionResource(2131165980)),
            lineHeight = dpToSp(dimensionResource(2131165449)),
        ),
    )
}

/**
 * Checks the toggles before saving. If the user is opted in and neither toggle of either channel
 * is on, a "failed" snackbar is shown and nothing is saved. Otherwise resetLanguageIfChanged runs
 * and calls onSave. When the opt-in is off, the save always goes ahead.
 */
@Composable
fun SaveButton(
    store: LorleLioStore,
    callbacks: PreferenceCallbacks,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    // Resolved during composition because stringResource cannot be called inside onClick.
    val noSelectionMessage = stringResource(2131825643)
    val buttonText = stringResource(2131825440)
    val modifier = Modifier
        .padding(top = dimensionResource(2131165378), bottom = dimensionResource(2131165378))
        .testTag(AutomationStrings.appendSuffix(stringResource(2131825462), stringResource(2131826242)))
    val icon = painterResource(2131231406)
    val contentDesc = AutomationStrings.appendSuffix(stringResource(2131825462), stringResource(2131826252))
    val testTag = AutomationStrings.appendSuffix(stringResource(2131825462), stringResource(2131826254))
    AppButton(
        text = buttonText,
        modifier = modifier,
        type = ButtonType.FILLED,
        onClick = {
            if (store.marketingOptIn.value && isUnchanged(store.firstChannel) && isUnchanged(store.secondChannel)) {
                showSnackBar(noSelectionMessage, SnackbarDuration.Short, "failed")
            } else {
                // For example, when opted in with only secondChannel.isExpanded on,
                // isUnchanged(secondChannel) is false, so this save branch runs.
                resetLanguageIfChanged(callbacks, store)
            }
        },
        icon = icon,
        contentDescription = contentDesc,
        testTag = testTag,
    )
}

/**
 * Two checkboxes for one channel inside a bordered card. The first row edits state.isSelected and
 * the second edits state.isExpanded. The caller passes the store's MutableState, so writes go
 * straight into the channel state that handlePreferenceResponse and isUnchanged read.
 */
@Composable
fun ConsentCheckboxes(
    state: MutableState<ToggleState>,
    callbacks: PreferenceCallbacks,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131166002), bottom = dimensionResource(2131165318)),
            shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            border = if (!isDarkTheme()) {
                BorderStroke(dimensionResource(2131166000), AppColors.CardBorder)
            } else {
                BorderStroke(dimensionResource(2131166000), AppColors.CardBorderDark)
            },
        ) {
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(2131165318),
                    end = dimensionResource(2131166002)
                )
            ) {
                val contentTag = AutomationStrings.joinWithUnderscore(stringResource(2131822114))
                val firstCheckboxTag = AutomationStrings.appendSuffix(stringResource(2131822548), stringResource(2131826244))
                val secondCheckboxTag = AutomationStrings.appendSuffix(stringResource(2131823192), stringResource(2131826244))

                // Row-level toggle. The new value is written first and then reported to
                // onToggleChanged together with state.initialValue.
                Row(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(2131166002))
                        .toggleable(
                            value = state.value.isSelected.value,
                            role = Role.Checkbox,
                            onValueChange = {
                                state.value.isSelected.value = it
                                callbacks.onToggleChanged(it, state.value.initialValue)
                            }
                        )
                ) {
                    // onCheckedChange is null, so the row's toggleable handles the click and one
                    // tap changes the value only once.
                    Checkbox(
                        checked = state.value.isSelected.value,
                        onCheckedChange = null,
                        modifier = Modifier
                            .padding(top = dimensionResource(2131165318), end = dimensionResource(2131166002))
                            .semantics { }
                            .testTag(firstCheckboxTag),
                        enabled = true,
                        colors = CheckboxDefaults.colors(
                            checkedColor = if (!isDarkTheme()) AppColors.CheckboxChecked else AppColors.CheckboxCheckedDark,
                            checkmarkColor = AppColors.White,
                        ),
                    )
                    Text(
                        text = stringResource(2131822548),
                        modifier = Modifier
                            .padding(top = dimensionResource(2131165318))
                            .semantics { contentDescription = contentTag }
                            .testTag(AutomationStrings.appendSuffix(stringResource(2131822547), stringResource(2131826254))),
                        color = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
                        style = MaterialTheme.typography.titleSmall.copy(
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = FontWeight.Normal,
                            lineHeight = dpToSp(dimensionResource(2131165450)),
                        ),
                    )
                }
                // Both paddings are given the same dimension resource, replacing the defaults of
                // SectionDivider inside the card.
                SectionDivider(2131166002, 2131166002)
                // The second toggle writes isExpanded and reports only the new value, through
                // onBooleanChanged.
                Row(
                    modifier = Modifier.toggleable(
                        value = state.value.isExpanded.value,
                        role = Role.Checkbox,
                        onValueChange = {
                            state.value.isExpanded.value = it
                            callbacks.onBooleanChanged(it)
                        }
                    )
                ) {
                    Checkbox(
                        checked = state.value.isExpanded.value,
                        onCheckedChange = null,
                        modifier = Modifier
                            .padding(top = dimensionResource(2131165318), end = dimensionResource(2131166002))
                            .semantics { }
                            .testTag(secondCheckboxTag),
                        enabled = true,
                        colors = CheckboxDefaults.colors(
                            checkedColor = if (!isDarkTheme()) AppColors.CheckboxChecked else AppColors.CheckboxCheckedDark,
                            checkmarkColor = AppColors.White,
                        ),
                    )
                    Text(
                        text = stringResource(2131823192),
                        modifier = Modifier
                            .padding(top = dimensionResource(2131166002), bottom = dimensionResource(2131165318))
                            .semantics { contentDescription = contentTag }
                            .testTag(AutomationStrings.appendSuffix(stringResource(2131822547), stringResource(2131826254))),
                        color = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
                        style = MaterialTheme.typography.titleSmall.copy(
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = FontWeight.Normal,
                            lineHeight = dpToSp(dimensionResource(2131165450)),
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Icon and text row that share one color resource. Unlike the CountrySelector icon, this icon has
 * its own content description, so screen readers announce it.
 */
@Composable
fun InfoRow() {
    val contentDesc = stringResource(2131825642)
    Row(
        modifier = k_2.c(
            Modifier
                .padding(top = dimensionResource(2131166002), bottom = dimensionResource(2131165318))
                .fillMaxWidth()
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(2131231391),
            contentDescription = stringResource(2131822864),
            tint = colorResource(2131099779),
        )
        Text(
            text = stringResource(2131825642),
            modifier = Modifier
                .padding(start = dimensionResource(2131165394))
                .semantics { contentDescription = contentDesc }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131825612), stringResource(2131826254))),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = colorResource(2131099779),
                fontSize = dpToSp(dimensionResource(2131165862)),
                lineHeight = dpToSp(dimensionResource(2131165276)),
            ),
        )
    }
}

/**
 * Horizontal divider whose top and bottom padding are dimension resource ids, so callers pass ids
 * rather than Dp values. Thickness and the theme-dependent color are fixed.
 */
@Composable
fun SectionDivider(
    topPaddingRes: Int = 2131165390,
    bottomPaddingRes: Int = 2131165318,
) {
    HorizontalDivider(
        modifier = k_2.c(Modifier).padding(
            top = dimensionResource(topPaddingRes),
            bottom = dimensionResource(bottomPaddingRes)
        ),
        thickness = dimensionResource(2131166000),
        color = if (isDarkTheme()) AppColors.DividerDark else AppColors.Divider,
    )
}

/**
 * Unlike FirstChannelSection, this emits its children without a wrapping Column, so the Column
 * that MarketingSection opens around both sections lays them out.
 */
@Composable
fun SecondChannelSection(
    callbacks: PreferenceCallbacks,
    store: LorleLioStore,
) {
    SectionTitle(
        title = stringResource(2131825701),
        contentdesc = stringResource(2131825695)
    )
    val testTag = AutomationStrings.appendSuffix(stringResource(2131825696), stringResource(2131826271))
    DisplayText(
        displayText = stringResource(2131825702),
        contentdesc = stringResource(2131825702),
        displayTextTestTag = testTag,
        color = if (isDarkTheme()) AppColors.White else AppColors.Primary,
    )
    ConsentCheckboxes(store.secondChannel, callbacks)
}

/**
 * Heading text whose test tag is derived from contentdesc. contentdesc is not set as the semantics
 * description, so screen readers read the title itself.
 */
@Composable
fun SectionTitle(title: String, contentdesc: String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165861),
                top = dimensionResource(2131165861),
                end = dimensionResource(2131166002),
                bottom = dimensionResource(2131166002)
            )
            .testTag(AutomationStrings.appendSuffix(contentdesc, stringResource(2131826254)))
            .semantics { heading() },
        color = if (isDarkTheme()) AppColors.White else AppColors.Primary,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131166007)),
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(2131165453)),
        ),
    )
}

/**
 * Returns true only when both isSelected and isExpanded are false; it does not compare against
 * initialValue. For example, isSelected true with isExpanded false gives false.
 */
fun isUnchanged(state: State<ToggleState>): Boolean {
    return !(state.value.isSelected.value || state.value.isExpanded.value)
}

/**
 * When any preference has been modified, it opens the confirmation dialog and returns without
 * navigating. Otherwise it pops the back stack right away.
 */
fun onBackPressed(
    anyPrefModified: State<Boolean>,
    openDialogStatus: MutableState<Boolean>,
    navController: NavHostController,
) {
    if (anyPrefModified.value) {
        openDialogStatus.value = true
        return
    }
    navController.popBackStack()
}

/**
 * Builds the locale code for onSave from the dropdown state. The selected language label is looked
 * up in countryLanguageMap, and the result is joined with the selected country's code by "_".
 */
fun resetLanguageIfChanged(
    callbacks: PreferenceCallbacks,
    store: LorleLioStore,
) {
    // onSave is read once from callbacks and is given store.language as its first argument.
    val onSave = callbacks.onSave
    val language = store.language
    val dropdownState = store.countryDropdownState
    // Without a selected country the code defaults to "US". The language code is found by using
    // the selected display label as the key into countryLanguageMap.
    val countryCode = dropdownState.value.selectedCountry.value?.countryCode ?: "US"
    val languageCode = dropdownState.value.countryLanguageMap.value[dropdownState.value.selectedLanguage.value]
    // For example, a label mapped to "fr" with country code "CA" gives "fr_CA". The same label
    // with no selected country gives "fr_US", and a label missing from the map gives "en_CA".
    onSave(language, (languageCode ?: "en") + "_" + countryCode)
}
