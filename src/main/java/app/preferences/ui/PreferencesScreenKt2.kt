/*
 * Builds the shipment release preferences screen in Jetpack Compose. PreferencesContent reads
 * DeliveryInstructionsViewModel state on each composition and picks at most one of a loading
 * dialog, an error snackbar or handling of a submitted response. It then lays out a scrolling
 * column with the enrollment description, three fixed labels, an info link, a switch row and an
 * optional confirmation dialog, followed by the enrollment section. A terms consent dialog with a
 * locale-built URL appears while the view model's showTermsDialog is true. Both the system back
 * press and the top bar arrow go through refreshOnReturn, which leaves refresh flags on the
 * previous back stack entry before popping.
 */
@file:JvmName("PreferencesScreenKt2")
package app.preferences.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import app.sysator.DeliveryInstructionsViewModel
import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuPage as logProfileMenuEvent
import app.richtext.infoAnnotatedString
import app.richtext.infoInlineContent
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.accessibilityText
import app.support.accessibilityTextWithType as accessibilityTextWithRole
import app.support.accessibilityText as combinedAccessibilityText
import app.preferences.ui.contentColor as primaryTextColor
import app.preferences.ui.ConfirmationCheckbox as PreferenceSwitchRow
import theme.isDarkTheme
import tracing.TraceContext
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.ConfirmDialog as ConfirmationDialog
import app.ui.LoadingDialog
import app.ui.TermsConsentDialog
import app.ui.TermsDialogContent
import app.ui.theme2.AppColors
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the info link as underlined bold body text, with a link color chosen by the dark theme
 * check. A tap anywhere on the padded text calls viewModel.preferenceAction(). The test tag is the
 * text link prefix joined to the info link tag, so tests that look for the link depend on both
 * strings.
 */
@Composable
fun PreferenceScaffold(viewModel:DeliveryInstructionsViewModel){
    // The annotated string and the inline content map are created together and both passed to
    // Text, so any inline placeholders in the string are drawn in place.
    val infoText = infoAnnotatedString(stringResource(R.string.info_link_text))
    val infoDescription = accessibilityText(stringResource(R.string.info_link_description))
    val inlineContent = infoInlineContent()

    Text(
        text = infoText,
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_16),
                top = dimensionResource(R.dimen.margin_16),
                end = dimensionResource(R.dimen.margin_16)
            )
            .semantics {
                // Setting contentDescription makes screen readers announce infoDescription instead
                // of reading the annotated link text as it is laid out.
                contentDescription = infoDescription
            }
            .testTag(stringResource(R.string.tag_prefix_text_link) + stringResource(R.string.info_link_tag))
            .clickable { viewModel.preferenceAction() },
        inlineContent = inlineContent,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (isDarkTheme()) AppColors.linkTextDark else AppColors.linkTextLight,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    )
}

/**
 * Stacks the enrollment number row above a centered, underlined, text-only button. All of its
 * parameters pass straight through to EnrollmentNumberRow. The button's tap reuses the
 * navController, preferenceViewModel and caller's coroutineScope.
 */
@Composable
fun EnrollmentSection(enrollmentNo:String,navController: NavController, viewModel: DeliveryInstructionsViewModel, detailText:String, secondaryDetailText:String, preferenceViewModel: PreferenceViewModel,coroutineScope: CoroutineScope){
    Column {
        EnrollmentNumberRow(enrollmentNo, navController, viewModel, detailText, secondaryDetailText, preferenceViewModel, coroutineScope)

        // The spoken description and the visible label come from the same string resource, so
        // changing that resource changes both.
        val buttonDescription = combinedAccessibilityText(stringResource(R.string.enrollment_button_text))
        val buttonLabel = stringResource(R.string.enrollment_button_text)
        Text(
            text = buttonLabel,
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.enrollment_button_top_padding),
                    bottom = dimensionResource(R.dimen.enrollment_button_bottom_padding)
                )
                .clickable {
                    // Padding comes before clickable in the chain, so the top and bottom padding
                    // is not part of the tap area. The fillMaxWidth after it makes the whole row
                    // width tappable.
                    viewModel.onEnrollmentAction(coroutineScope, preferenceViewModel, navController)
                }
                .fillMaxWidth()
                .semantics {
                    contentDescription = buttonDescription
                }
                .testTag(stringResource(R.string.tag_prefix_button) + stringResource(R.string.enrollment_button_tag)),
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                color = primaryTextColor(),
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Main screen composable. Effects log the page view and intercept back, and a `when` on view model
 * state drives the overlays. The scaffold body holds the content columns and the terms dialog. It
 * recomposes whenever the view model values it reads change, so the branches below are evaluated
 * again on every pass.
 */
@Composable
fun PreferencesContent(
    navController: NavController,
    context: Context,
    viewModel: DeliveryInstructionsViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    detailText: String,
    secondaryDetailText: String,
    fallbackEnrollmentDescription: String,
    preferencesData: PreferencesDataModel?,
    preferenceViewModel: PreferenceViewModel) {

    // The scope belongs to this composition, so coroutines started through it by the enrollment
    // action are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    DisposableEffect(Unit) {
        onDispose { }
    }

    // Sends the system back press through the same refreshOnReturn path as the top bar arrow, so
    // the previous screen gets the refresh flags either way.
    BackHandler {
        refreshOnReturn(viewModel, navController)
    }

    // Keyed on Unit, so the page view is logged once each time the screen enters composition and
    // not on recomposition. It uses whatever userDataPreference holds at that moment.
    LaunchedEffect(Unit) {
        logProfileMenuEvent(
            preferenceViewModel.userDataPreference.value,
            "Profile Menu (known): My Preferences - Shipment Release Page"
        )
    }

    // Read on every composition and handed to EnrollmentSection.
    val enrollmentNo = viewModel.getEnrollmentNumber()

    val state = viewModel.deliveryStateView.value
    // The first true branch wins: loading takes priority over error, and error over a pending
    // submission. For example, loading=true with error=true shows only the loading dialog. If none
    // match, nothing extra is drawn.
    when {

        state.loading -> {
            // The dismiss handler is empty, so a dismiss request from the dialog changes no state
            // here; it stays until loading becomes false.
            LoadingDialog(onDismissRequest = {
            })

        }

        state.error -> {
            // Keyed on Unit inside the branch, so the snackbar is shown once while the error
            // branch stays composed. It fires again only if the branch leaves and then re-enters
            // composition. A null errorMessage falls back to the generic error string.
            LaunchedEffect(Unit) {
                val message = state.errorMessage ?: context.getString(R.string.generic_error_message)
                showSnackBar(message, SnackbarDuration.Short, "")
            }
        }

        // Reached only when neither loading nor error is set. If no response has arrived yet, the
        // flag stays set and this branch waits for a later pass.
        viewModel.submittingFlag -> {
            state.brineRenResponse?.let {
                // The flag is cleared during composition before the response is handled, so later
                // passes skip this branch until the flag is set again. HandleBrineRenResponse is
                // therefore composed only in the pass that first sees the response.
                viewModel.submittingFlag = false
                HandleBrineRenResponse(
                    it,
                    navController,
                    showSnackBar,
                    stringResource(R.string.driver_instruction_message)
                )
            }

        }

    }

    // The top bar's back arrow calls refreshOnReturn, matching the BackHandler above. The title
    // string serves as both the visible title and, wrapped, its spoken description.
    AppScaffold(
        topBar = {
            val backIcon = painterResource(R.drawable.ic_back_arrow)
            val title = stringResource(R.string.shipment_release_title)
            val backDescription = accessibilityText(stringResource(R.string.navigate_back_description))
            val titleDescription = accessibilityText(stringResource(R.string.shipment_release_title))
            val navigationTag = stringResource(R.string.shipment_release_top_bar_tag)
            val titleTag = stringResource(R.string.tag_prefix_title) + stringResource(R.string.shipment_release_top_bar_tag)
            AppTopBar(
                navigationContentDescription = backDescription,
                titleContentDescription = titleDescription,
                navigationIcon = backIcon,
                title = title,
                onNavigationClick = { refreshOnReturn(viewModel, navController) },
                navigationTestTag = navigationTag,
                titleTestTag = titleTag
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // SpaceBetween puts the first inner column at the start and the enrollment column at
            // the end. The whole column scrolls when its content is taller than the space left by
            // the scaffold padding.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Built once and shared by both description branches, so the spoken label is the
                // same whether or not data is loaded.
                val enrollmentDescriptionLabel =
                    accessibilityText(stringResource(R.string.enrollment_description_content_description))
                Column {
                    // Without loaded preferences data, the caller's fallback description is shown
                    // instead. Both Text branches use the same padding, semantics, test tag and
                    // style, so tests find the description the same way in either case.
                    if (preferencesData != null) {
                        val enrollmentDescription =
                            preferencesData.getEnrollmentsInfoResponse.enrollmentDescription
                        Text(
                            text = enrollmentDescription,
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(R.dimen.margin_16),
                                    top = dimensionResource(R.dimen.enrollment_description_top_padding),
                                    end = dimensionResource(R.dimen.margin_16)
                                )
                                .semantics {
                                    contentDescription = enrollmentDescriptionLabel
                                }
                                .testTag(stringResource(R.string.tag_prefix_title) + stringResource(R.string.enrollment_description_tag)),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = primaryTextColor(),
                                fontWeight = FontWeight.Bold
                            )
                        )
                    } else {
                        Text(
                            text = fallbackEnrollmentDescription,
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(R.dimen.margin_16),
                                    top = dimensionResource(R.dimen.enrollment_description_top_padding),
                                    end = dimensionResource(R.dimen.margin_16)
                                )
                                .semantics {
                                    contentDescription = enrollmentDescriptionLabel
                                }
                                .testTag(stringResource(R.string.tag_prefix_title) + stringResource(R.string.enrollment_description_tag)),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = primaryTextColor(),
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }

                    //Preference Row Type One start
                    PreferenceRowOne()

                    //Preference Row Type Two start
                    PreferenceRowTwo()


                    //Preference Row Type Three start
                    PreferenceRowThree()

                    // The info link is placed after the three fixed labels and before the switch
                    // row.
                    PreferenceScaffold(viewModel)

                    // Positional arguments to the aliased ConfirmationCheckbox: the checked state,
                    // the label, whether it is enabled, the change callback and the view model.
                    // Toggling only reports the new value to onShipmentReleaseChanged; the shown
                    // checked state comes back from the view model.
                    PreferenceSwitchRow(
                        viewModel.shipmentReleaseChecked.value,
                        stringResource(R.string.shipment_release_switch_label),
                        viewModel.shipmentReleaseEnabled.value,
                        { checked -> viewModel.onShipmentReleaseChanged(checked) },
                        viewModel
                    )

                    // The dialog is composed only while showConfirmationDialog is true. Its
                    // onConfirm, the only handler passed, asks the view model to dismiss it.
                    val showConfirmation = viewModel.showConfirmationDialog.value
                    val dialogTitleDescription = accessibilityText(stringResource(R.string.confirmation_dialog_title))
                    val dialogMessageDescription = accessibilityText(stringResource(R.string.confirmation_dialog_message))
                    val emptyDescription = accessibilityText("")
                    if (showConfirmation) {
                        // The three labeled accessibility values pair a label string with a role
                        // prefix (title, text, button), the same prefixes used to build test tags
                        // on this screen.
                        ConfirmationDialog(
                            stringResource(R.string.confirmation_dialog_title),
                            stringResource(R.string.confirmation_dialog_message),
                            dialogTitleDescription,
                            dialogMessageDescription,
                            emptyDescription,
                            accessibilityTextWithRole(
                                stringResource(R.string.confirmation_dialog_title_label),
                                stringResource(R.string.tag_prefix_title)
                            ),
                            accessibilityTextWithRole(
                                stringResource(R.string.confirmation_dialog_message_label),
                                stringResource(R.string.tag_prefix_text)
                            ),
                            accessibilityTextWithRole(
                                stringResource(R.string.confirmation_dialog_button_label),
                                stringResource(R.string.tag_prefix_button)
                            ),
                            onConfirm = { viewModel.dismissConfirmationDialog() }
                        )
                    }
                }
                // Wrapping the enrollment section in its own column makes it the last child, so
                // SpaceBetween places it after the other content.
                Column {
                    EnrollmentSection(enrollmentNo, navController, viewModel, detailText, secondaryDetailText, preferenceViewModel, coroutineScope)
                }
            }
        }

        // Computed on every composition, even while the terms dialog is hidden.
        val termsDescription = accessibilityText(stringResource(R.string.terms_dialog_description))
        if (viewModel.showTermsDialog.value) {
            // Country is lowercased with Locale.ROOT so the result does not depend on the device
            // locale's casing rules. For example, country "US" with language "en" gives the path
            // "us/en", appended to webBaseUrl before the fixed legal terms page path.
            val country = AppConfig.localeFor(AppConfig.locale).country.lowercase(Locale.ROOT)
            val localePath = country + "/" + LocaleConfig.resolveLocale(AppConfig.locale).language
            val termsUrl = AppConfig.webBaseUrl + localePath + "/support/shipping-support/legal-terms-conditions.page"
            val termsTitle = stringResource(R.string.terms_dialog_title)
            val termsSubtitle = stringResource(R.string.terms_dialog_subtitle)
            val termsLinkText = stringResource(R.string.terms_dialog_link_text)
            val termsAcceptText = stringResource(R.string.terms_dialog_accept)
            val termsTitleLabel = accessibilityTextWithRole(
                stringResource(R.string.terms_dialog_title_label),
                stringResource(R.string.tag_prefix_title)
            )
            val termsSubtitleLabel = accessibilityTextWithRole(
                stringResource(R.string.terms_dialog_subtitle_label),
                stringResource(R.string.tag_prefix_title)
            )
            val termsMessageLabel = accessibilityTextWithRole(
                stringResource(R.string.terms_dialog_message_label),
                stringResource(R.string.tag_prefix_text)
            )
            val termsDeclineText = stringResource(R.string.terms_dialog_decline)
            val termsCheckboxText = stringResource(R.string.terms_dialog_checkbox)
            // Arguments are positional, so their order has to match the TermsDialogContent
            // parameters. Swapping two labels of the same type would still compile.
            val content = TermsDialogContent(
                termsTitle,
                termsSubtitle,
                termsLinkText,
                termsAcceptText,
                termsDescription,
                termsTitleLabel,
                termsSubtitleLabel,
                termsMessageLabel,
                termsCheckboxText,
                termsDeclineText
            )
            // The three callbacks in turn open the terms URL with this context, record acceptance
            // and close the dialog.
            TermsConsentDialog(
                content,
                { viewModel.openTermsLink(context, termsUrl) },
                { viewModel.acceptTerms() },
                { viewModel.dismissTermsDialog() }
            )
        }
    }
}


/**
 * Fixed delivery options label with the text prefix test tag. Its extra top padding comes from its
 * own dimension, which sets it apart from the description above.
 */
@Composable
fun PreferenceRowOne(){
    val optionsLabel = accessibilityText(stringResource(R.string.delivery_options))
    Text(
        text = stringResource(R.string.delivery_options),
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_16),
                top = dimensionResource(R.dimen.delivery_options_top_padding),
                end = dimensionResource(R.dimen.margin_16)
            )
            .semantics {
                contentDescription = optionsLabel
            }
            .testTag(stringResource(R.string.tag_prefix_text) + stringResource(R.string.delivery_options_tag)),
        style = MaterialTheme.typography.bodyMedium.copy(color = primaryTextColor())
    )
}

/**
 * Fixed gate label using the same padding, semantics and tag pattern as the other rows.
 */
@Composable
fun PreferenceRowTwo(){
    val gateLabel = accessibilityText(stringResource(R.string.gate))
    Text(
        text = stringResource(R.string.gate),
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_16),
                top = dimensionResource(R.dimen.margin_16),
                end = dimensionResource(R.dimen.margin_16)
            )
            .semantics {
                contentDescription = gateLabel
            }
            .testTag(stringResource(R.string.tag_prefix_text) + stringResource(R.string.gate_tag)),
        style = MaterialTheme.typography.bodyMedium.copy(color = primaryTextColor())
    )
}

/**
 * Fixed package handling label. The resource names are used as they stand, and the test tag is the
 * text prefix joined to its own tag string.
 */
@Composable
fun PreferenceRowThree() {
    val packageLabel = accessibilityText(stringResource(R.string.package_handleing))
    Text(
        text = stringResource(R.string.package_handleing),
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_16),
                top = dimensionResource(R.dimen.margin_16),
                end = dimensionResource(R.dimen.margin_16)
            )
            .semantics {
                contentDescription = packageLabel
            }
            .testTag(stringResource(R.string.tag_prefix_text) + stringResource(R.string.package_handleing_tag)),
        style = MaterialTheme.typography.bodyMedium.copy(color = primaryTextColor())
    )
}

/**
 * Shared exit path for the system back press and the top bar arrow. It passes refresh flags to the
 * screen underneath through that entry's savedStateHandle, ends the current trace and then pops.
 */
fun refreshOnReturn(viewModel: DeliveryInstructionsViewModel, navController: NavController) {
    val isRefreshRequired = viewModel.isRefreshRequired
    if (isRefreshRequired.value) {
        // Only ever writes true. If refresh is not required, this key is left unchanged, including
        // any true value set earlier.
        navController.previousBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", true)
    }
    // Always written, so the previous screen sees both true and false outcomes. With no previous
    // entry, the safe calls skip both writes but the pop below still runs.
    navController.previousBackStackEntry?.savedStateHandle?.set("isRefreshRequiredOnBackPressed", isRefreshRequired.value)
    // If getInstance returns null, ending the trace is skipped and navigation still continues.
    TraceContext.getInstance()?.endTrace()
    // The flags are written before popping because `previousBackStackEntry` refers to a different
    // entry once the pop has happened.
    navController.popBackStack()
}
